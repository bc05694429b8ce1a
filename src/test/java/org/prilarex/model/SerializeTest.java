/*
 * Round-trips a nested album through STANDARD_JSON, FAST_JSON and Java object streams. Each round
 * trip checks the rebuilt model's text form, its typed long getters, and that serializing again
 * gives identical text. It also checks that one FAST_JSON reader can be reused, and that bad input
 * fails with a given message prefix.
 */
package org.prilarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.prilarex.model.serialize.EVSerializeFormat;
import org.prilarex.model.serialize.VFastJSONDeserializer;
import org.prilarex.model.serialize.VFastJSONSerializer;

public class SerializeTest {

	static Album sampleAlbum() {
		NewsItemList list = new NewsItemList();
		// The title has a quote, a slash and a newline to test escaping; the audio size is a long
		// that must come back as a long.
		list.add(new NewsItem().setId("7").setTitle("a \"quoted\"/title\n").setAudioSize(3000000L));
		// A plain string shaped like a packed prefix value; it must come back as the same string,
		// not as a number.
		list.add(new NewsItem().setId("8").setTitle("base_x_8"));
		return new Album().setId(3).setTitle("国内").setBeginMediaId(42L).setMediaList(list);
	}

	private static Album roundTrip(EVSerializeFormat format) throws VModelException {
		Album album = sampleAlbum();
		String text = album.serialize(format);
		Album back = new Album();
		back.deserialize(format, text);
		assertEquals(album.toString(), back.toString());
		assertEquals(3000000L, back.getMediaList().get(0).getAudioSize());
		assertEquals(42L, back.getBeginMediaId());
		// Byte-identical re-serialization shows the output order and escaping are stable, not just
		// equivalent.
		assertEquals(text, back.serialize(format));
		return back;
	}

	@Test
	public void standardJsonRoundTripGivesAnEqualModel() throws VModelException {
		roundTrip(EVSerializeFormat.STANDARD_JSON);
	}

	@Test
	public void fastJsonRoundTripGivesAnEqualModel() throws VModelException {
		// -1 holds the alloc size 8, then only the set slots follow: 0 is the id, 1 the quoted
		// title.
		assertEquals("{-1=8,0=3,1=\"国内\"}", new Album().setId(3).setTitle("国内").serialize(EVSerializeFormat.FAST_JSON));
		roundTrip(EVSerializeFormat.FAST_JSON);
	}

	@Test
	public void externalizableRoundTripGivesAnEqualModel() throws Exception {
		Album album = sampleAlbum();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(album);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			Album back = (Album) in.readObject();
			assertEquals(album.toString(), back.toString());
			// Count 2 shows the nested list survived inside the album.
			assertEquals(2, back.getMediaList().count());
		}
	}

	@Test
	public void oneFastJsonReaderReadsTwiceAndANullItemIsWrittenBack() throws VModelException {
		VFastJSONDeserializer reader = new VFastJSONDeserializer();
		String text = "[2,null,\"a\"]";
		// The first call reads a dictionary. The second, on a list, must give back its exact text,
		// so no state from the first call may leak into the second.
		reader.deserialize("{-1=8,0=3}");
		// 2 is the count; the null item is written back as null rather than dropped.
		assertEquals(text, new VFastJSONSerializer().serialize(reader.deserialize(text)));
	}

	private static void assertRejected(EVSerializeFormat format, String text, String message) {
		try {
			new Album().deserialize(format, text);
			fail(text);
		} catch (VModelException e) {
			// startsWith lets messages carry detail after the fixed prefix.
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	@Test
	public void malformedTextIsRejected() {
		assertRejected(EVSerializeFormat.FAST_JSON, "x", "格式错误");
		assertRejected(EVSerializeFormat.FAST_JSON, "{}", "fastJSON不允许JSONObject为空");
		assertRejected(EVSerializeFormat.FAST_JSON, "{0=1}", "FastJSON first name must be -1");
		assertRejected(EVSerializeFormat.FAST_JSON, "{-1=0}", "FastJSON -1 value must be >=1");
		assertRejected(EVSerializeFormat.FAST_JSON, "{-1=8,0:1}", "Expected '=' after 0");
		assertRejected(EVSerializeFormat.FAST_JSON, "[\"a\"]", "FastJSON array first must be VInt");
		assertRejected(EVSerializeFormat.FAST_JSON, "{-1=8,1=\"open", "Unterminated string");
		assertRejected(EVSerializeFormat.STANDARD_JSON, "{\"0\":\"a\"}", "StandardJSON -1 must be int");
		assertRejected(EVSerializeFormat.STANDARD_JSON, "{\"-1\":\"base_i_8\",\"0\":5}", "StandardJSON value must be a string");
		assertRejected(EVSerializeFormat.STANDARD_JSON, "[1,", "格式错误");
		try {
			// This text parses as a valid list, so the failure is the album refusing a list
			// collection. That comes as VModelOperateException, and a VModelException here means
			// the parser failed instead.
			new Album().deserialize(EVSerializeFormat.FAST_JSON, "[1,\"a\"]");
			fail();
		} catch (VModelException e) {
			fail(e.getMessage());
		} catch (VModelOperateException e) {
			assertEquals("设置了类型错误的collection", e.getMessage());
		}
	}
}
