/*
 * Groups four public static string constants, named as tags, for shared use.
 */
package com.dalrevo.android.utils;

public class LogConstants {
	public static final String MICHAEL_TAG = "LEE";
	public static final String JOHN_TAG = "PAT";
	public static final String RYAN_TAG = "KIM";
	public static final String MATT_TAG = "SAM";
}
