/*
 * Checked exception carrying a numeric code and a text taken from a failed result; its message is
 * formatted from both.
 */
package org.prilarex.comm;

public class VCommException extends Exception {
	private static final String ERROR_MESSAGE = "发生COMM_EX:<CODE=%d,TEXT=%s>";

	private static final long serialVersionUID = 1L;
	
	private final int mCode;
	private final String mText;
	
	public VCommException(int code, String text){
		// String.format fills the code into %d and the text into %s, so a null text appears as
		// null in the message.
		super(String.format(ERROR_MESSAGE, code, text));
		mCode = code;
		mText = text;
	}
	
	public int getCode(){
		return mCode;
	}
	
	public String getText(){
		return mText;
	}
}
