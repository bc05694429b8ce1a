/*
 * Tests utility behaviour: VListMap ordering, slash joining in VPathUtil, date formats in
 * VTimeUtil, and the id-based handoff in VDataExchanger.
 */
package org.prilarex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.prilarex.mobile.ui.VDataExchanger;
import org.prilarex.mobile.ui.VTransitiveData;
import org.prilarex.util.collection.VListMap;

public class UtilTest {

	@Test
	public void listMapKeepsPutAndInsertOrder() {
		VListMap<String, Integer> map = new VListMap<>();
		map.put("a", 1);
		map.put("c", 3);
		// Inserting before c turns a1, c3 into a1, b2, c3; index 0 then puts z0 in front.
		map.insert("c", "b", 2);
		map.insert(0, "z", 0);
		assertEquals(List.of(0, 1, 2, 3), List.copyOf(map.values()));
		assertEquals(Integer.valueOf(2), map.get("b"));
		assertEquals(Integer.valueOf(0), map.getFirst());
		assertEquals(Integer.valueOf(3), map.getLast());

		map.remove("b");
		assertEquals(List.of(0, 1, 3), List.copyOf(map.values()));
		assertEquals(Integer.valueOf(3), map.getWithIndex(2));

		// A put on an existing key keeps its place, giving z0, a10, c3.
		map.put("a", 10);
		// An insert with an existing key moves it: c30 goes to the front with no duplicate, giving
		// c30, z0, a10 and size 3.
		map.insert(0, "c", 30);
		assertEquals(List.of(30, 0, 10), List.copyOf(map.values()));
		assertEquals(3, map.size());
		map.clear();
		assertTrue(map.values().isEmpty());
	}

	@Test
	public void pathsJoinWithOneSlash() {
		// A trailing slash is added only where missing; with no parts the result is empty.
		assertEquals("a/b/", VPathUtil.getDirectory("a", "b/"));
		assertEquals("", VPathUtil.getDirectory());
		assertEquals("a/b.txt", VPathUtil.getPath("a/", "b.txt"));
		assertEquals("b.txt", VPathUtil.getPath("b.txt"));
	}

	@Test
	public void datesAndTimesHaveTheirFormats() {
		// The values depend on the clock, so only the format is checked; the message shows the
		// actual value.
		assertTrue(VTimeUtil.getDate(), VTimeUtil.getDate().matches("\\d{4}-\\d{2}-\\d{2}"));
		assertTrue(VTimeUtil.getTime(), VTimeUtil.getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}:\\d{3}"));
	}

	@Test
	public void dataExchangerHandsDataOnByIdUntilRemoved() {
		VTransitiveData data = new VTransitiveData().putMainData("main").put("extra", 5);
		long id = VDataExchanger.putData(data);
		assertEquals("main", VDataExchanger.getData(id).getMainData());
		assertEquals(5, VDataExchanger.getData(id).get("extra"));
		VDataExchanger.removeData(id);
		// After removal the id no longer resolves.
		assertNull(VDataExchanger.getData(id));

		// A hundred puts share some milliseconds; each still gets its own id.
		Set<Long> ids = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			ids.add(VDataExchanger.putData(new VTransitiveData().putMainData(i)));
		}
		assertEquals(100, ids.size());
		ids.forEach(VDataExchanger::removeData);
	}
}
