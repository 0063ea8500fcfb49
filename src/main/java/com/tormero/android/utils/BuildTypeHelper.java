package com.tormero.android.utils;

import android.content.Context;

/**
 * Entry points to the screens only debug builds carry. This is the release build type, which has
 * none of them, so both calls do nothing.
 */
public class BuildTypeHelper
{
    public static void launchDebugOptionsActivity(Context context)
    {
        // no debug options screen in a release build
    }

    public static void launchDebugDataActivity(Context context)
    {
        // no debug data screen in a release build
    }
}
