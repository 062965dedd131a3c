/*
 * Holds the Toto number range (1 to 49), a limit of 12 numbers to check, and helpers that format
 * numbers as two digits for display.
 */
package com.evtaren.app.sglottery.toto;

import android.widget.TextView;

import java.util.Set;

public class TotoUtil {
	public static final int TOTO_MAX_NUMBERS_TO_CHECK = 12;
	public static final int TOTO_MAX = 49;
	public static final int TOTO_MIN = 1;

	/**
	 * Single-digit values get a leading zero, so 7 becomes "07" and 12 stays "12".
	 */
	public static String formatTotoNum(Integer n) {
		String s = String.valueOf(n);
		return s.length() < 2 ? "0" + s : s;
	}

	/**
	 * Joins in the set's iteration order, so {3, 15} gives "03, 15", and an empty set gives "".
	 */
	public static String setToString(Set<Integer> set) {
		StringBuilder sb = new StringBuilder();
		int i = 0;

		for (Integer n : set) {
			if (i != 0) {
				sb.append(", ");
			}
			sb.append(TotoUtil.formatTotoNum(n));
			i++;
		}

		return sb.toString();
	}

	public static void setTotoText(TextView tv, int n) {
		tv.setText(TotoUtil.formatTotoNum(n));
	}
}
