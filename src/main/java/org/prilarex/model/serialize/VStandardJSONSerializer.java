package org.prilarex.model.serialize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.base.IVPackable;
import org.prilarex.model.base.VInt;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionaryEntry;

/**
 * Plain JSON of the same shape as FAST_JSON: a dictionary is an object with its alloc size under
 * "-1" and each set slot under its number, a list is an array that starts with its count. Packed
 * values are strings in their prefix form (base_i_42), other values are strings.
 */
public class VStandardJSONSerializer implements IVSerializer {

	private Object toValue(Object value) throws JSONException {
		if (value instanceof IVModel)
			value = ((IVModel)value).getCollection();
		if (value instanceof IVList) {
			JSONArray array = new JSONArray();
			array.put(toValue(VInt.pack(((IVList)value).count())));
			for (Object item : (IVList)value) {
				array.put(toValue(item));
			}
			return array;
		} else if (value instanceof IVIKeyDictionary) {
			IVIKeyDictionary dic = (IVIKeyDictionary)value;
			JSONObject object = new JSONObject();
			object.put("-1", toValue(VInt.pack(dic.getAllocSize())));
			for (VIKeyDictionaryEntry entry : dic) {
				if (entry != null) {
					object.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
				}
			}
			return object;
		} else if (value instanceof IVPackable) {
			return ((IVPackable)value).toPrefixFormatString();
		}
		return value.toString();
	}

	public String serialize(IVCollection obj) throws VModelException {
		if (!(obj instanceof IVList) && !(obj instanceof IVIKeyDictionary)) {
			throw new VModelException("格式不支持");
		}
		try {
			return toValue(obj).toString();
		} catch (JSONException e) {
			throw new VModelException(e.getMessage());
		}
	}
}
