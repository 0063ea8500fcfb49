/*
 * Converts strings to and from Base64 text with Android's Base64 and the NO_PADDING flag, so
 * encoded output has no trailing '=' characters.
 */
package com.tormero.android.utils;

import android.util.Base64;

public class SecurityUtils {

    public static String base64Decode(String encodedString) {
        byte[] decodedBytes = Base64.decode(encodedString, Base64.NO_PADDING);
        return new String(decodedBytes);
    }

    public static String base64Encode(String string) {
        byte[] byteArray = string.getBytes();
        return Base64.encodeToString(byteArray, Base64.NO_PADDING);
    }

}
