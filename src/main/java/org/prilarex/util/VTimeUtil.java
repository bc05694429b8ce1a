/*
 * Formats the current clock time as a date string or a date-time string with milliseconds. Each
 * SimpleDateFormat is created lazily on first use. Both getters are synchronized on the class
 * because the shared SimpleDateFormat instances are not thread-safe.
 */
package org.prilarex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VTimeUtil {

	private static SimpleDateFormat DATE_FORMAT;
	private static SimpleDateFormat TIME_FORMAT;
	
	public static synchronized String getDate(){
		Date curDate = new Date();//获取当前时间 
		if(DATE_FORMAT == null)
			DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
		return DATE_FORMAT.format(curDate);
	}

	public static synchronized String getTime(){
		Date curDate = new Date();//获取当前时间 
		if(TIME_FORMAT == null)
			TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		return TIME_FORMAT.format(curDate);
	}
	
	public static long timeMillis(){
		return System.currentTimeMillis();
	}
	
}
