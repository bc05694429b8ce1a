/*
 * Tests model collection rules. merge overlays or appends, while replace leaves exactly the other
 * model's content. A raw collection read by deserialize is wrapped once and shared. Each broken
 * rule throws VModelOperateException, checked by a fragment of its message.
 */
package org.prilarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;
import com.dt.news.tv.data.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.prilarex.model.base.VInt;
import org.prilarex.model.collection.VIKeyDictionary;
import org.prilarex.model.collection.VList;
import org.prilarex.model.collection.VSKeyDictionary;
import org.prilarex.model.serialize.EVSerializeFormat;

public class ModelTest {

	private static List<String> ids(NewsItemList list) {
		List<String> ids = new ArrayList<>();
		for (NewsItem item : list) {
			ids.add(item.getId());
		}
		return ids;
	}

	private static NewsItemList list(String... ids) {
		NewsItemList list = new NewsItemList();
		for (String id : ids) {
			list.add(new NewsItem().setId(id));
		}
		return list;
	}

	/**
	 * fail throws AssertionError, which the catch does not take, so an action that throws nothing
	 * fails the test. Any other exception type also escapes.
	 */
	private static void assertOperateError(Runnable action, String message) {
		try {
			action.run();
			fail(message);
		} catch (VModelOperateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void mergeOverlaysSlotsAndAppendsItems() {
		Album album = new Album().setId(3).setTitle("old");
		// Slots set in the other album overwrite this one's: TITLE becomes new and ICON is added.
		// ID 3 stays because the other album leaves it unset.
		album.merge(new Album().setTitle("new").setIcon("i"));
		assertEquals("{ ID=3  TITLE=new  ICON=i }", album.toString());

		NewsItemList list = list("a");
		// Lists append on merge: a then b, c gives a, b, c.
		list.merge(list("b", "c"));
		assertEquals(List.of("a", "b", "c"), ids(list));
	}

	@Test
	public void replaceLeavesExactlyTheOthersContent() {
		Album album = new Album().setId(3).setTitle("old");
		// replace drops ID and TITLE even though the other album does not set them; count 1 shows
		// only ICON remains.
		album.replace(new Album().setIcon("i"));
		assertEquals("{ ICON=i }", album.toString());
		assertEquals(1, album.count());

		NewsItemList list = list("a", "b");
		list.replace(list("c"));
		assertEquals(List.of("c"), ids(list));
	}

	@Test
	public void stringKeyedDictionaryMergesAndReplacesOnlyItsOwnKind() {
		VSKeyDictionary dictionary = new VSKeyDictionary();
		dictionary.put("code", "90");
		VSKeyDictionary other = new VSKeyDictionary();
		other.put("extra", "x");
		other.put("code", "91");
		// A new key is added and an existing one is overwritten: count 2, and code is 91.
		dictionary.merge(other);
		assertEquals(2, dictionary.count());
		assertEquals("91", dictionary.get("code"));

		VSKeyDictionary only = new VSKeyDictionary();
		only.put("code", "92");
		dictionary.replace(only);
		assertEquals(1, dictionary.count());
		assertFalse(dictionary.has("extra"));
		// Both operations require the same collection kind; a list or an int-keyed dictionary is
		// rejected.
		assertOperateError(() -> dictionary.merge(new VList()), "类型不匹配");
		assertOperateError(() -> dictionary.replace(new VIKeyDictionary(1)), "类型不匹配");
	}

	@Test
	public void rawCollectionsAreWrappedOnce() throws VModelException {
		Album album = new Album();
		album.deserialize(EVSerializeFormat.FAST_JSON, SerializeTest.sampleAlbum().serialize(EVSerializeFormat.FAST_JSON));
		NewsItemList media = album.getMediaList();
		// Repeated getters return the same wrapper objects, so the change made through
		// media.get(1) is seen when the album is read again.
		assertSame(media, album.getMediaList());
		assertSame(media.get(1), media.get(1));
		media.get(1).setTitle("changed");
		assertEquals("changed", album.getMediaList().get(1).getTitle());
	}

	@Test
	public void collectionRulesAreEnforced() {
		assertOperateError(() -> new Album().setCollection(new VList()), "类型错误的collection");
		assertOperateError(() -> new Album().merge(list("a")), "collection不匹配");
		assertOperateError(() -> new Album().replace(new VersionInfo()), "长度不匹配");
		assertOperateError(() -> new Album().merge(new VersionInfo()), "长度不匹配");
		assertOperateError(() -> list("a").replace(new Album()), "类型不匹配");
		// Numbers and booleans must be packed, as with VInt.pack, before a put.
		assertOperateError(() -> new VIKeyDictionary(2).put(0, 5), "不能put数字或bool");
		assertOperateError(() -> new VSKeyDictionary().put("flag", true), "不能put数字或bool");
		// A dictionary sized 2 has slots 0 and 1 only, so 2 and -1 are out of range.
		assertOperateError(() -> new VIKeyDictionary(2).put(2, VInt.pack(1)), "超出数组范围");
		assertOperateError(() -> new VIKeyDictionary(2).get(-1), "超出数组范围");
		// A getter on an unset slot throws rather than returning null.
		assertOperateError(() -> new Album().getTitle(), "的值为null");
		Album notAList = new Album();
		((VIKeyDictionary) notAList.getCollection()).put(3, "text");
		assertOperateError(notAList::getMediaList, "类型错误");
	}
}
