/*
 * Parses text with JSONTokener and rebuilds the collection tree recursively. deserialize accepts
 * only a top-level array or object. readValue sends arrays to readList and objects to
 * readDictionary, turns JSON null into null, and unpacks strings by their prefix. The two readers
 * call readValue for each element, so nesting of any depth is rebuilt. JSON parse errors and shape
 * mismatches both surface as VModelException.
 */
package org.prilarex.model.serialize;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.prilarex.model.VModelException;
import org.prilarex.model.base.VBool;
import org.prilarex.model.base.VDouble;
import org.prilarex.model.base.VFloat;
import org.prilarex.model.base.VInt;
import org.prilarex.model.base.VLong;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VIKeyDictionary;
import org.prilarex.model.collection.VList;

/**
 * Reads what VStandardJSONSerializer writes back into dictionaries, lists and packed values.
 */
public class VStandardJSONDeserializer implements IVDeserializer {

	private Object readValue(Object value) throws JSONException, VModelException {
		if (value instanceof JSONArray) {
			return readList((JSONArray)value);
		} else if (value instanceof JSONObject) {
			return readDictionary((JSONObject)value);
		} else if (value == JSONObject.NULL) {
			return null;
		} else if (!(value instanceof String)) {
			// Bare JSON numbers and booleans are rejected, because the serializer writes every
			// leaf as a string.
			throw new VModelException("StandardJSON value must be a string: " + value);
		}
		String str = (String)value;
		try {
			if (str.startsWith("base_i_")) {
				// Each prefix is seven characters, so "base_i_42" gives a VInt from "42"; a string
				// with no known prefix falls through and is returned as plain text.
				return VInt.valueOf(str.substring(7));
			} else if (str.startsWith("base_l_")) {
				return VLong.valueOf(str.substring(7));
			} else if (str.startsWith("base_f_")) {
				return VFloat.valueOf(str.substring(7));
			} else if (str.startsWith("base_d_")) {
				return VDouble.valueOf(str.substring(7));
			} else if (str.startsWith("base_b_")) {
				// Boolean.parseBoolean never throws; any text other than "true", ignoring case,
				// gives false.
				return VBool.pack(Boolean.parseBoolean(str.substring(7)));
			}
		} catch (NumberFormatException e) {
			throw new VModelException("StandardJSON bad number " + str);
		}
		return str;
	}

	private VList readList(JSONArray array) throws JSONException, VModelException {
		// An empty array gives an empty list and skips the count check.
		if (array.length() == 0) {
			return new VList();
		}
		// Element 0 holds the count that the serializer wrote and is passed to the VList
		// constructor; the items from index 1 on are added in order, so ["base_i_2","a","b"] gives
		// a list of "a" and "b".
		Object count = readValue(array.get(0));
		if (!(count instanceof VInt)) {
			throw new VModelException("StandardJSON array first must be VInt");
		}
		VList list = new VList(((VInt)count).value());
		for (int i = 1; i < array.length(); i++) {
			list.add(readValue(array.get(i)));
		}
		return list;
	}

	private VIKeyDictionary readDictionary(JSONObject object) throws JSONException, VModelException {
		// A missing "-1" key leaves allocSize null, which fails the VInt check just as a non-int
		// value does.
		Object allocSize = object.has("-1") ? readValue(object.get("-1")) : null;
		if (!(allocSize instanceof VInt)) {
			throw new VModelException("StandardJSON -1 must be int");
		}
		VIKeyDictionary dic = new VIKeyDictionary(((VInt)allocSize).value());
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// "-1" holds the alloc size, not a slot, so it is skipped; every other key must parse
			// as an int, so "3" becomes key 3 and "x" throws.
			if (!key.equals("-1")) {
				try {
					dic.put(Integer.parseInt(key), readValue(object.get(key)));
				} catch (NumberFormatException e) {
					throw new VModelException("StandardJSON names must be int, but " + key);
				}
			}
		}
		return dic;
	}

	public IVCollection deserialize(String input) throws VModelException {
		try {
			Object value = new JSONTokener(input).nextValue();
			// Top-level scalars are rejected here, so the cast below only ever sees a list or
			// dictionary that readValue built.
			if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
				throw new VModelException("格式错误");
			}
			return (IVCollection) readValue(value);
		} catch (JSONException e) {
			throw new VModelException("格式错误: " + e.getMessage());
		}
	}
}
