package org.prilarex.mobile.ui;

import java.util.HashMap;

public class VDataExchanger {
	public static final String TAG_DATA_EXCHANGER_ID = "VDataExchangerId";

	/**
	 * Static, so entries outlive any single screen and stay until removeData.
	 */
	private static HashMap<Long, VTransitiveData> DATA_COLLECTION = new HashMap<Long, VTransitiveData>();

	public static VTransitiveData getData(long id) {
		return DATA_COLLECTION.get(id);
	}

	public static long putData(VTransitiveData data) {
		long id = System.currentTimeMillis();
		// Two puts in one millisecond take the next free ids, so neither replaces the other.
		while (DATA_COLLECTION.containsKey(id))
			id++;
		putData(id, data);
		return id;
	}

	/**
	 * Replaces any data already stored under this id.
	 */
	public static void putData(long id, VTransitiveData data) {
		DATA_COLLECTION.put(id, data);
	}

	public static void removeData(long id) {
		DATA_COLLECTION.remove(id);
	}

}
