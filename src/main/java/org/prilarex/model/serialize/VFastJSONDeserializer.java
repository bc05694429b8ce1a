/*
 * Parses a bracketed text format back into collections with a single cursor over the input. Arrays
 * open with a VInt giving the list capacity, followed by elements. Objects are int=value pairs
 * whose first pair must be -1 with the dictionary size. Separators may be commas or semicolons,
 * strings may use either quote, and unquoted literals become VBool, VInt, VLong, VFloat, VDouble,
 * null or a plain String. deserialize resets the cursor, then recursive readers consume the input
 * left to right.
 */
package org.prilarex.model.serialize;

import org.prilarex.model.VModelException;
import org.prilarex.model.base.VBool;
import org.prilarex.model.base.VDouble;
import org.prilarex.model.base.VFloat;
import org.prilarex.model.base.VInt;
import org.prilarex.model.base.VLong;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionary;
import org.prilarex.model.collection.VList;

public class VFastJSONDeserializer implements IVDeserializer {
	
	/**
	 * Parse state shared by every reader method: the text, the index of the next unread char, and
	 * the text length.
	 */
	private String mInput;
	private int mPos;
	private int mLen;

	/**
	 * Skips tab, space, newline and carriage return and returns the next char as an int, or -1 at
	 * the end; the cursor ends just past the returned char.
	 */
	private int getNextChar() {
		while (mPos < mLen) {
			int ch = (int)mInput.charAt(mPos++);
			switch (ch) {
			case '\t':
			case ' ':
			case '\n':
			case '\r':
				continue;
			default:
				return ch;
			}
		}
		return -1;
	}
	
	/**
	 * Dispatches on the first significant char: brackets and braces recurse into containers,
	 * quotes start strings, and anything else is pushed back by one so readObject sees the whole
	 * literal.
	 */
	private Object getNextObject() throws VModelException {
		int ch = getNextChar();
		Object obj = null;
		switch (ch) {
		case '{':
			obj = readDataMap();
			break;
		case '\"':
		case '\'':
			obj = nextString((char)ch);
			break;
		case '[':
			obj = readDataList();
			break;
		case -1:
			throw syntaxError("End of input");
		default:
			--mPos;
			obj = readObject();
			break;
		}
		return obj;
	}
	
	/**
	 * Called with the opening quote already consumed. A run with no escapes is returned as one
	 * substring. After a backslash, text is collected in a StringBuilder segment by segment, with
	 * seg marking the start of the pending run; for a backslash-n b, the builder gets a, a
	 * newline, then b.
	 */
	private String nextString(char quote) throws VModelException {
		StringBuilder result = null;
		int seg = mPos;

		while (mPos < mLen) {
			char c = mInput.charAt(mPos++);
			if (c == quote) {
				if (result == null) {
					return new String(mInput.substring(seg, mPos-1));
				} else {
					result.append(mInput, seg, mPos-1);
					return result.toString();
				}
			} else if (c == '\\') {
				// A backslash as the last char leaves nothing to escape.
				if (mPos == mLen) {
					throw syntaxError("Unterminated escape sequence");
				}
				if (result == null) {
					result = new StringBuilder();
				}
				result.append(mInput, seg, mPos-1);
				result.append(readEscapeCharacter());
				seg = mPos;
			}
		}
		throw syntaxError("Unterminated string");
	}
	
	/**
	 * Returns text from the cursor up to the first line break or excluded char, leaving the cursor
	 * on that char; at the end of input it returns the rest.
	 */
	private String nextToInternal(String excluded) {
		int start = mPos;

		while (mPos < mLen) {
			char c = mInput.charAt(mPos);
			if ((c == '\r') || (c == '\n') || (excluded.indexOf(c) != -1)) {
				return mInput.substring(start, mPos);
			}
			mPos++;
		}

		return mInput.substring(start);
	}
	
	/**
	 * Called after '['. An empty [] gives a default VList. Otherwise the first element must be a
	 * VInt, which sets the capacity and is not stored, so [3,a,b] gives a two-item list with
	 * capacity 3.
	 */
	private IVList readDataList() throws VModelException {
		int ch = getNextChar();
		
		switch (ch) {
		case ']':
			return new VList();
		// End of input falls through to the loop, where getNextObject throws.
		case -1:
			// 不处理
			break;
		default:
			--mPos;
			break;
		}
		IVList dataList = null;
		for (;;) {
			Object obj = getNextObject();
			if (dataList == null) {
				if (obj instanceof VInt) {
					dataList = new VList(((VInt)obj).value());
				} else {
					throw syntaxError("FastJSON array first must be VInt");
				}				
			} else {
				dataList.add(obj);
			}
			ch = getNextChar();
			switch (ch) {
			case ']':
				return dataList;
			case ';':
			case ',':
				break;
			default:
				throw syntaxError("Unterminated object");
			}
		} 
	}
	
	/**
	 * Called after '{'. The first pair must be -1=N with N >= 1, which creates an N-slot
	 * dictionary; later pairs are put by key, so each key must lie in 0..N-1. For example,
	 * {-1=3,0=x,2=y} fills slots 0 and 2.
	 */
	private IVIKeyDictionary readDataMap() throws VModelException {	
		int ch = getNextChar();
		IVIKeyDictionary dataDic = null;
		switch (ch) {
		case '}':
			throw syntaxError("fastJSON不允许JSONObject为空");
		case -1:
			// 不处理
			break;
		default:
			--mPos;
			break;
		}
		
		for (;;) {
			Object key = getNextObject();
			if (key instanceof VInt) { // 首项一定是锁定dataMap的length
				ch = getNextChar();

				// The separator between key and value is '=', not a colon.
				if (ch != '='){
					throw syntaxError("Expected '=' after " + key);
				}
				Object value = getNextObject();
				if (((VInt)key).value() == -1) {
					if (!(value instanceof VInt)) {
						throw syntaxError("FastJSON -1 name must be int");
					}
					if (((VInt)value).value() < 1) {
						throw syntaxError("FastJSON -1 value must be >=1");
					}
					dataDic = new VIKeyDictionary(((VInt)value).value());
				} else {
					if (dataDic == null) {
						throw syntaxError("FastJSON first name must be -1");
					}
					// A null literal leaves the slot empty, and an out-of-range key throws from
					// checkIndex inside put.
					dataDic.put(((VInt)key).value(), value);
				}

			} else if (key == null) {
				throw syntaxError("FastJSON Names cannot be null");
			} else {
				throw syntaxError("FastJSON Names must be int, but " + key + " is of type " + key.getClass().getName());
			}

			ch = getNextChar();
			switch (ch) {
			case '}':
				return dataDic;
			case ';':
			case ',':
				break;
			default:
				throw syntaxError("Unterminated object");
			}
		} 
	}
	
	/**
	 * Called with the cursor just past the backslash. A 'u' takes exactly four hex digits, so hex
	 * 0041 gives char value 65. The letters t, b, n, r and f map to control chars, and any other
	 * char, including quotes and backslash, stands for itself.
	 */
	private char readEscapeCharacter() throws VModelException {
		char escaped = mInput.charAt(mPos++);
		switch (escaped) {
		case 'u':
			if (mPos + 4 > mLen) {
				throw syntaxError("Unterminated escape sequence");
			}
			String hex = mInput.substring(mPos, mPos + 4);
			mPos += 4;
			try {
				return (char) Integer.parseInt(hex, 16);
			} catch (NumberFormatException e) {
				throw syntaxError("Invalid escape sequence: " + hex);
			}

		case 't':
			return '\t';

		case 'b':
			return '\b';

		case 'n':
			return '\n';

		case 'r':
			return '\r';

		case 'f':
			return '\f';

		case '\n':
		case '\'':
		case '"':
		case '\\':
		default:
			return escaped;
		}
	}
	
	/**
	 * Reads an unquoted token up to a delimiter and types it: null, true and false ignore case. A
	 * token without a dot is tried as VLong when it ends in L or l, otherwise as VInt. Failing
	 * that, it is tried as VFloat with an F or f suffix, otherwise as VDouble. A token still
	 * unparsed comes back as a String, e.g. 7 gives VInt, 7L VLong, 1.5f VFloat and abc a String.
	 */
	private Object readObject() throws VModelException {
		String result = nextToInternal("{}[]/\\:,=;# \t\f");
		if (result.length() == 0) {
			throw syntaxError("Expected literal value");
		}
		if ("null".equalsIgnoreCase(result)) {
			return null;
		}
		if ("true".equalsIgnoreCase(result)) {
			return VBool.TRUE;
		}
		if ("false".equalsIgnoreCase(result)) {
			return VBool.FALSE;
		}
		
		/* try to parse as an integral type... */
		if (result.indexOf('.') == -1) {
			try {
				if (result.endsWith("L") || result.endsWith("l")) {
					return VLong.valueOf(result);
				} 
				return VInt.valueOf(result);				
			} catch (NumberFormatException ignored) {
			}
		}
		/* ...next try to parse as a floating point... */
		try {
			if (result.endsWith("F") || result.endsWith("f")) {
				return VFloat.valueOf(result);
			} 
			return VDouble.valueOf(result);			
		} catch (NumberFormatException ignored) {
		}
		/* ... finally give up and create a string */
		return new String(result);
	}
	
	private VModelException syntaxError(String message) {
		return new VModelException(message + this);
	}
	
	/**
	 * Resets the cursor for the new input, and the top level must be an array or an object. Only
	 * the first value is read; text after its closing bracket is not examined.
	 */
	public IVCollection deserialize(String input) throws VModelException {
		mInput = input;
		mPos = 0;
		mLen = mInput.length();
		int ch = getNextChar();
		IVCollection collection = null;
		switch (ch) {
		case '[':
			collection = readDataList();
			break;
		case '{':
			collection = readDataMap();
			break;
		default:
			throw syntaxError("格式错误");
		}
		return collection;
	}
}
