package com.tormero.android.application;

import java.util.List;

import okhttp3.Interceptor;

/**
 * What the build type adds to the application's setup.
 */
public class TormeRoApplicationHelper {

    /**
     * Interceptors this build type adds to every HTTP client; null when it adds none, as this
     * build does.
     */
    public static List<Interceptor> addBuildTypeInterceptors() {
        return null;
    }
}
