/*
 * Detects whether Espresso is on the classpath by trying to load its class, and caches the answer
 * in a static flag. isRunningUiAutomationUnderProduction uses the default Class::forName lookup.
 * Passing any other ResolutionStrategy forces a fresh lookup that overwrites the cached result.
 */
package com.tormero.android.utils;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class TestingState
{
    private final static String ESPRESSO_CLASS = "androidx.test.espresso.Espresso";

    static interface ResolutionStrategy {
        Class<?> forName(String name) throws ClassNotFoundException;
    }

    static final ResolutionStrategy defaultResolutionStrategy = Class::forName;

    private static AtomicBoolean isRunningTest;

    public static boolean isRunningUiAutomationUnderProduction() {
        return TextUtils.equals("prod", "prod") && isRunningUiAutomationTest(defaultResolutionStrategy);
    }

    /*
     * Make sure to run the Espresso.java class resolution only once for performance.
     */
    static synchronized boolean isRunningUiAutomationTest(ResolutionStrategy strategy) {
        // The cached result is reused only for the default strategy. The method is synchronized,
        // so the check and set of isRunningTest run one caller at a time.
        if ((isRunningTest == null) || (strategy != defaultResolutionStrategy)) {
            boolean result;
            try {
                strategy.forName(ESPRESSO_CLASS);
                result = true;
            }
            catch (ClassNotFoundException ex) {
                result = false;
            }

            isRunningTest = new AtomicBoolean(result);
        }

        return isRunningTest.get();
    }

}
