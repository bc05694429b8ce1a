/*
 * Writes an IVList or IVIKeyDictionary in the bracketed form the deserializer reads: lists as
 * [count,items] and dictionaries as {-1=allocSize,key=value}. A stack of context flags, one per
 * open bracket, decides whether a comma or '=' precedes each key or value, and it rejects
 * misplaced calls as nesting problems. Nested lists, dictionaries and models recurse through
 * writeList and writeDictionary into the same buffer. Packable values emit their postfix form,
 * null emits null, and other objects emit a quoted, escaped string.
 */
package org.prilarex.model.serialize;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.base.IVPackable;
import org.prilarex.model.base.VInt;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionaryEntry;

public class VFastJSONSerializer implements IVSerializer {
	
	private static final int FLAG_EMPTY_ARRAY = 0;
	
	private static final int FLAG_NONEMPTY_ARRAY = 1;
	
	private static final int FLAG_EMPTY_OBJECT = 2;

	/** Key written, value expected. */
	private static final int FLAG_DANGLING_KEY = 3;
	
	private static final int FLAG_NONEMPTY_OBJECT = 4;

	private static final int FLAG_NULL = 5;

	/**
	 * One flag per open bracket, with the innermost last; both fields are rebuilt for each
	 * top-level string conversion.
	 */
	private ArrayList<Integer> mStacks;
	private StringBuilder mOutput;
	
	private String toFastJSONArrayString(IVList list) throws VModelException {
		mOutput = new StringBuilder();
		mStacks = new ArrayList<Integer>();
		writeList(list);
		return mOutput.toString();
	}
	
	private String toFastJSONObjectString(IVIKeyDictionary dic) throws VModelException {
		mOutput = new StringBuilder();
		mStacks = new ArrayList<Integer>();
		writeDictionary(dic);
		return mOutput.toString();
	}
	
	/**
	 * Refuses a second root once top-level output exists, writes any separator this container
	 * needs as its parent's value, and then pushes the empty-state flag.
	 */
	private VFastJSONSerializer open(int empty, String openBracket) throws VModelException {
		if (mStacks.isEmpty() && (mOutput.length() > 0)) {
			throw new VModelException("Nesting problem: multiple top-level roots");
		}
		beforeValue();
		mStacks.add(empty);
		mOutput.append(openBracket);
		return this;
	}
	
	/**
	 * Accepts only the empty or nonempty flag, so closing an object right after a dangling key
	 * fails.
	 */
	private VFastJSONSerializer close(int empty, int nonempty, String closeBracket) throws VModelException {
		int context = peek();
		if (context != nonempty && context != empty) {
			throw new VModelException("Nesting problem");
		}
		mStacks.remove(mStacks.size()-1);
		mOutput.append(closeBracket);
		return this;
	}
	
	private int peek() throws VModelException {
		if (mStacks.isEmpty()) {
			throw new VModelException("Nesting problem");
		}
		return mStacks.get(mStacks.size()-1);
	}
	
	private void replaceTop(int topOfStack) {
		mStacks.set(mStacks.size()-1, topOfStack);
	}
	
	/**
	 * In an object that already holds a pair, a comma goes first; the top is then marked as
	 * awaiting a value, so the next beforeValue writes '='.
	 */
	private void beforeKey() throws VModelException {
		int context = peek();
		if (context == FLAG_NONEMPTY_OBJECT) { // another in object
			mOutput.append(',');
		} else if (context != FLAG_EMPTY_OBJECT) { // not in an object!
			throw new VModelException("Nesting problem");
		}
		replaceTop(FLAG_DANGLING_KEY);
	}
	
	/**
	 * At top level nothing is written. The first array item only flips the flag, and later items
	 * get a comma; a dangling key gets '=' and the object becomes nonempty. So a list of "a" and
	 * "b" is written as [2,"a","b"].
	 */
	private void beforeValue() throws VModelException {
		if (mStacks.isEmpty()) {
			return;
		}

		int context = peek();
		if (context == FLAG_EMPTY_ARRAY) { // first in array
			replaceTop(FLAG_NONEMPTY_ARRAY);
		} else if (context == FLAG_NONEMPTY_ARRAY) { // another in array
			mOutput.append(',');
		} else if (context == FLAG_DANGLING_KEY) { // value for key
			mOutput.append("=");
			replaceTop(FLAG_NONEMPTY_OBJECT);
		} else if (context == FLAG_NULL) {
			// do nothing
		} else {
			throw new VModelException("Nesting problem");
		}
	}
	
	public VFastJSONSerializer addKey(int key) throws VModelException {
		beforeKey();
		mOutput.append(key);
		return this;
	}
	
	/**
	 * Models are unwrapped to their collection first. Containers place their own separator through
	 * open, so beforeValue runs here only for scalar values.
	 */
	private VFastJSONSerializer addValue(Object value) throws VModelException {
		if (mStacks.isEmpty()) {
			throw new VModelException("Nesting problem");
		}
		if (value instanceof IVModel)
			value = ((IVModel)value).getCollection();
		if (value instanceof IVList) {
			writeList((IVList)value);
		} else if (value instanceof IVIKeyDictionary){
			writeDictionary((IVIKeyDictionary)value);
		} else {
			beforeValue();
			if (value instanceof IVPackable) {
				mOutput.append(((IVPackable)value).toPostfixFormatString());
			} else if (value == null) {
				mOutput.append("null");
			} else {
				writeString(value.toString());
			}
		}
		
		return this;
	}
	
	private VFastJSONSerializer startArray() throws VModelException {
		return open(FLAG_EMPTY_ARRAY, "[");
	}
	
	private VFastJSONSerializer endArray() throws VModelException {
		return close(FLAG_EMPTY_ARRAY, FLAG_NONEMPTY_ARRAY, "]");
	}
	
	private VFastJSONSerializer startObject() throws VModelException {
		return open(FLAG_EMPTY_OBJECT, "{");
	}
	
	private VFastJSONSerializer endObject() throws VModelException {
		return close(FLAG_EMPTY_OBJECT, FLAG_NONEMPTY_OBJECT, "}");
	}
	
	public VFastJSONSerializer writeList(IVList list) throws VModelException {
		startArray();
		// The element count is written as the first item, and the deserializer reads it back as
		// the list capacity.
		addValue(VInt.pack(list.count()));	
		for (Object value : list) {
			addValue(value);
		}
		endArray();
		return this;
	}
	
	public VFastJSONSerializer writeDictionary(IVIKeyDictionary obj) throws VModelException {
		startObject();
		// The -1 pair carries the alloc size ahead of every entry, as the deserializer requires.
		addKey(-1).addValue(VInt.pack(obj.getAllocSize()));
		
		for (VIKeyDictionaryEntry entry : obj) {
			// The iterator yields null for empty slots; these are skipped, so only filled keys are
			// written.
			if (entry != null) {
				addKey(entry.getKey()).addValue(entry.getValue());	
			}
		}
		
		endObject();
		return this;
	}
	
	private void writeString(String string) {
		mOutput.append("\"");
		int length = string.length();
		for (int i = 0; i < length; i++) {
			char c = string.charAt(i);

			// Escape quotes, slashes and control characters.
			switch (c) {
			case '"':
			case '\\':
			case '/':
				mOutput.append('\\').append(c);
				break;

			case '\t':
				mOutput.append("\\t");
				break;

			case '\b':
				mOutput.append("\\b");
				break;

			case '\n':
				mOutput.append("\\n");
				break;

			case '\r':
				mOutput.append("\\r");
				break;

			case '\f':
				mOutput.append("\\f");
				break;

			default:
				if (c <= 0x1F) {
					mOutput.append(String.format("\\u%04x", (int) c));
				} else {
					mOutput.append(c);
				}
				break;
			}
		}
		mOutput.append("\"");
	}
	
	/**
	 * Only list and int-keyed dictionary roots are supported, so a VSKeyDictionary, for example,
	 * is rejected.
	 */
	public String serialize(IVCollection obj) throws VModelException {
		String output = null;
		if (obj instanceof IVList) {
			output = toFastJSONArrayString((IVList)obj);
		} else if (obj instanceof IVIKeyDictionary) {
			output = toFastJSONObjectString((IVIKeyDictionary)obj);
		} else {
			throw new VModelException("格式不支持");
		}
		return output;
	}
}
