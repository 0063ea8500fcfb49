package com.tormero.android.tracker;

/**
 * Wrapper class for a view screen name provider.
 */
public class ScreenNameProvider {
    /**
     * Set once at construction and returned unchanged by every call.
     */
    private final String screenName;

    public ScreenNameProvider(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return this.screenName;
    }
}
