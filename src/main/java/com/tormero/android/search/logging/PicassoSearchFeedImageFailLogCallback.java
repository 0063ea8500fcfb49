package com.tormero.android.search.logging;

import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Callback;

/**
 * Loading succeeds silently; only failures are logged and reported.
 */
public class PicassoSearchFeedImageFailLogCallback implements Callback {
    final private String itemDebugInfo;
    final private Class callerClass;
    final private Uri imageUri;

    // callerClass is used to identify which class sends log message in reporting tools to make it easier for debugging.
    public PicassoSearchFeedImageFailLogCallback(Class callerClass, String itemDebugInfo, Uri imageUri) {
        this.callerClass = callerClass;
        this.itemDebugInfo = itemDebugInfo;
        this.imageUri = imageUri;
    }

    @Override
    public void onSuccess() {
        // do nothing
    }

    /**
     * Logs locally, then reports a non-fatal with the same URI, item info and cause.
     */
    @Override
    public void onError(Exception e) {
        LogHelper.logDebug("Search feed image not loaded due to error while loading by Picasso. ImageUri: "
                + imageUri + ". ItemInfo: " + itemDebugInfo + ". With error: " + e);
        SearchLoggingHelper.logSearchFeedImageLoadPicassoError(callerClass, itemDebugInfo, imageUri, e);
    }
}
