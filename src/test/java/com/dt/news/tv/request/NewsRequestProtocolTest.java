/*
 * Tests NewsRequestProtocol in two layers. First it checks the parameter lists that buildParams
 * makes for protocols 1 to 5 and the models that parseResponse makes from literal JSON replies.
 * Then it checks a NewsClientManager that sends real HTTP requests to the local news server
 * started by StubNews.url(), or to a dead port. Each failing request is expected to surface as a
 * VCommException with code 0 and a fixed text.
 */
package com.dt.news.tv.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;
import com.dt.news.tv.data.VersionInfo;
import com.dt.news.tv.mobile.StubNews;

import java.util.ArrayList;

import org.junit.Test;
import org.prilarex.client.VClientConfig;
import org.prilarex.comm.VCommException;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class NewsRequestProtocolTest {

    private final NewsRequestProtocol protocol = new NewsRequestProtocol();

    /**
     * Joins entries as key=value; in list order, so each expected string checks both the values
     * and their order.
     */
    private static String params(ArrayList<VSKeyDictionaryEntry> list) {
        StringBuilder sb = new StringBuilder();
        for (VSKeyDictionaryEntry e : list) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void buildsEachProtocolsParameters() {
        // Protocol 1 with a null model yields a null list rather than an empty one.
        assertNull(protocol.buildParams(1, null));
        assertEquals("classId=2;", params(protocol.buildParams(2, new Album().setId(2))));
        Album page = new Album().setId(2).setPerPage(30).setBeginMediaId(120L).setEndMediaId(1L);
        assertEquals("classId=2;perPage=30;beginNewsId=120;endNewsId=1;", params(protocol.buildParams(2, page)));
        assertEquals("newsId=7;", params(protocol.buildParams(3, new NewsItem().setId("7"))));
        // Protocol 4 needs no model: with null it still sends the fixed classId=0 and perPage=50.
        assertEquals("classId=0;perPage=50;", params(protocol.buildParams(4, null)));
        assertEquals("version=1.0.3;", params(protocol.buildParams(5, new VersionInfo().setVersion("1.0.3"))));
    }

    @Test
    public void parsesEachProtocolsReply() throws VModelException {
        // One news entry shared by the protocol 2 and protocol 4 replies. The escaped mp3_time
        // must come out as 2:42, and filesize 1536 must come out as 1.5K, since 1536 / 1024 = 1.5.
        String item = "{\"id\":\"7\",\"title\":\"t\",\"titlepic\":\"p\",\"newstime\":\"2014-03-05 08:30:00\","
                + "\"record\":\"r.mp3\",\"mp3_time\":\"2\u203242\u2033\",\"filesize\":\"1536\"}";

        AlbumList classes = (AlbumList) protocol.parseResponse(1, "[{\"id\":4,\"title\":\"c\"}]");
        assertEquals(4, classes.get(0).getId());
        // A class with no image in the reply gets an empty icon, not null.
        assertEquals("", classes.get(0).getIcon());

        NewsItem news = ((NewsItemList) protocol.parseResponse(2, "[" + item + "]")).get(0);
        // newstime is split into a month-day part and an hour-minute part, and the seconds are
        // dropped.
        assertEquals("03-05", news.getDate());
        assertEquals("08:30", news.getTime());
        assertEquals("2:42", news.getAudioTime());
        assertEquals("1.5K", news.getAudioSizeStr());

        NewsItem content = (NewsItem) protocol.parseResponse(3,
                "{\"newstext\":\"x\",\"title\":\"t\",\"contentpic\":\"c\",\"befrom\":\"b\"}");
        assertEquals("b", content.getSource());

        // The combined reply turns one newsClass entry into three albums: one with id -1 at index
        // 0, one holding the newsList items at index 1, and the class itself at index 2.
        AlbumList both = (AlbumList) protocol.parseResponse(4,
                "{\"newsClass\":[{\"id\":4,\"title\":\"c\",\"image\":\"i\"}],\"newsList\":[" + item + "]}");
        assertEquals(3, both.count());
        assertEquals(-1, both.get(0).getId());
        assertEquals("7", both.get(1).getMediaList().get(0).getId());
        assertEquals("i", both.get(2).getIcon());

        VersionInfo version = (VersionInfo) protocol.parseResponse(5,
                "{\"version\":\"2\",\"url\":\"u\",\"context\":\"new\",\"type\":1}");
        assertEquals("new", version.getContent());
        assertEquals(1, version.getType());

        // A content reply without newstext must throw VModelException carrying the format-error
        // text.
        try {
            protocol.parseResponse(3, "{\"title\":\"no text\"}");
            fail();
        } catch (VModelException e) {
            assertEquals("格式错误", e.getMessage());
        }
    }

    /**
     * Each call builds a fresh client whose text requests go to the given base address.
     */
    private static NewsClientManager client(String url) {
        VClientConfig config = new VClientConfig();
        config.setHttpTextUrl(url);
        return new NewsClientManager(config);
    }

    /**
     * Expects protocol 1 to throw, checks that the code is 0 for every failure kind, and returns
     * the text so callers can tell the kinds apart.
     */
    private static String failure(NewsClientManager client) {
        try {
            client.requestText(EVRequestIOType.HTTP, 1, null, EVModelOperation.REPLACE, AlbumList.class);
            throw new AssertionError("request succeeded");
        } catch (VCommException e) {
            assertEquals(0, e.getCode());
            return e.getText();
        }
    }

    @Test
    public void requesterTurnsBadRepliesAndFailedConnectionsIntoFailedResults() throws VCommException {
        AlbumList classes = (AlbumList) client(StubNews.url())
                .requestText(EVRequestIOType.HTTP, 1, null, EVModelOperation.REPLACE, AlbumList.class);
        assertEquals(3, classes.count());

        // Swapping the action path for an image path makes the server answer with bytes that are
        // not JSON, which gives the parse-failure prefix.
        String picture = StubNews.url().replace("index.php?act=", "pic/news.png?act=");
        assertTrue(failure(client(picture)).startsWith("解析失败："));

        // Appending x to the act value asks for an unknown action, and that is reported as a
        // communication error.
        assertEquals("通讯错误", failure(client(StubNews.url().replace("act=", "act=x"))));

        // A port with no listener gives the same communication-error text as the bad action.
        assertEquals("通讯错误", failure(client(StubNews.deadUrl())));
    }
}
