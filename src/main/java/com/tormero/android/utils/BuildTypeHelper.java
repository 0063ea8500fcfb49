package com.tormero.android.utils;

import android.content.Context;

/**
 * The screens only a development build type has. This build type has none, so asking for them
 * does nothing.
 */
public class BuildTypeHelper {

    public static void launchDebugOptionsActivity(Context context) {
    }

    public static void launchDebugDataActivity(Context context) {
    }
}
