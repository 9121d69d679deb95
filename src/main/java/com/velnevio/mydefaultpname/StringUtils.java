/*
 * Null-tolerant text checks: isNotEmpty counts any character, while isBlank and hasValue ignore
 * whitespace, so " " is not empty yet is blank.
 */
package com.velnevio.mydefaultpname;

/** The text checks that the screens share; null counts as empty. */
public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isNotEmpty(CharSequence text) {
		return text != null && text.length() > 0;
	}

	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().isEmpty();
	}

	public static boolean hasValue(String text) {
		return !isBlank(text);
	}

	/**
	 * Only null and "" fall back, so "  " is returned as it is.
	 */
	public static String valueOrDefault(String value, String fallback) {
		return isNotEmpty(value) ? value : fallback;
	}
}
