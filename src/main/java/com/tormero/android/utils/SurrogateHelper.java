/*
 * Returns the first character of a string, keeping both halves of a leading surrogate pair. Input
 * that fails StringUtils.isNotEmpty gives "".
 */
package com.tormero.android.utils;

public class SurrogateHelper {

    public static String getFirstCharacter(String str) {
        String firstChar = "";
        if (StringUtils.isNotEmpty(str)) {
            Character first = str.charAt(0);
            // A lone high surrogate with no following char is returned as one char.
            if (str.length() > 1 && Character.isHighSurrogate(first)) {
                firstChar = str.substring(0, 2);
            } else {
                firstChar = str.substring(0, 1);
            }
        }
        return firstChar;
    }
}
