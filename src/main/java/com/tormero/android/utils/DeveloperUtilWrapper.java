/*
 * Instance form of DeveloperUtil bound to one Context, so callers can receive it by injection
 * instead of passing a Context; every method forwards to the matching static helper. The module
 * builds it from the application context, so the held Context is not tied to an activity.
 */
package com.tormero.android.utils;

import android.content.Context;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

public class DeveloperUtilWrapper {

    /**
     * Application context from the module, passed to the helpers that need resources or display
     * metrics.
     */
    Context context;

    public DeveloperUtilWrapper(Context context) {
        this.context = context;
    }

    public int dpToPx(int dp) {
        return DeveloperUtil.dpToPx(context, dp);
    }

    public float convertPxToDp(int px) {
        return DeveloperUtil.convertPxToDp(context, px);
    }

    public void assertOnMainThread() {
        DeveloperUtil.AssertOnMainThread();
    }

    public void assertNotOnMainThread() {
        DeveloperUtil.AssertNotOnMainThread();
    }

    /**
     * Narrower than the static method: it accepts an Exception rather than any Throwable.
     */
    public void throwForDebugBuilds(Exception e) {
        DeveloperUtil.throwForDebugBuilds(e);
    }

    public String getColorHexCode(int colorID) {
        return DeveloperUtil.getColorHexCode(context, colorID);
    }

    public String getFormattedPrice(String currencyCode, Double price) {
        return DeveloperUtil.getFormattedPrice(currencyCode, price, context);
    }

    public String getFormatedMileage(String mileage) {
        return DeveloperUtil.getFormatedMileage(mileage);
    }

    public void Assert(boolean condition) {
        DeveloperUtil.Assert(condition);
    }

    public void Assert(boolean condition, String msg) {
        DeveloperUtil.Assert(condition, msg);
    }

    /**
     * One wrapper per ApplicationScope component, holding the application context rather than the
     * app object.
     */
    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        DeveloperUtilWrapper developerUtilHelper(TormeRoApplication app) {
            return new DeveloperUtilWrapper(app.getApplicationContext());
        }
    }
}
