package org.prilarex.model;

import static org.junit.Assert.assertEquals;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.serialize.EVSerializeFormat;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerializeTest {

    static Album sampleAlbum() {
        NewsItemList list = new NewsItemList();
        list.add(new NewsItem().setId("7").setTitle("a \"quoted\" title").setAudioSize(3000000L));
        list.add(new NewsItem().setId("8").setTitle("base_x_8"));
        return new Album().setId(3).setTitle("国内").setBeginMediaId(42L).setMediaList(list);
    }

    @Test
    public void standardJsonRoundTripGivesAnEqualModel() throws VModelException {
        Album album = sampleAlbum();
        String text = album.serialize(EVSerializeFormat.STANDARD_JSON);

        Album back = new Album();
        back.deserialize(EVSerializeFormat.STANDARD_JSON, text);

        assertEquals(album.toString(), back.toString());
        assertEquals(3000000L, back.getMediaList().get(0).getAudioSize());
        assertEquals(42L, back.getBeginMediaId());
        assertEquals(text, back.serialize(EVSerializeFormat.STANDARD_JSON));
    }
}
