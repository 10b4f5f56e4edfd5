package com.alderia.jsf.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits delimited text such as "{a}{c}".
 */
public class StringParser {

	/**
	 * The text inside each open/close pair, in order, without the delimiters: "{a}{c}" gives
	 * {"a","c"}. Null for null text or text with no pair.
	 */
	public static String[] split(String s, char open, char close) {
		if (s == null) return null;
		List list = new ArrayList();
		int start = s.indexOf(open);
		while (start >= 0) {
			int end = s.indexOf(close, start + 1);
			if (end < 0) break;
			list.add(s.substring(start + 1, end));
			start = s.indexOf(open, end + 1);
		}
		if (list.isEmpty()) return null;
		return (String[]) list.toArray(new String[list.size()]);
	}
}
