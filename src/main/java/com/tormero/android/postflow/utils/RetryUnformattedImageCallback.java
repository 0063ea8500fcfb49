/*
 * Acts as a Picasso load callback. When the load it is attached to fails, it logs the failure and
 * reloads the same Uri into the same ImageView with no transformations, adding only an optional
 * placeholder. Outcomes are forwarded to an optional UnformattedImageCallback, which has to be set
 * before the load completes to be used.
 */
package com.tormero.android.postflow.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RetryUnformattedImageCallback implements Callback {

    private final Integer placeHolderResId;
    private final Class clazz;
    private final Context context;
    private final Uri imageUri;
    private final ImageView targetView;
    /**
     * Optional. While null, successes are ignored and the retry runs with no callback at all.
     */
    private UnformattedImageCallback unformattedImageCallback;
    private Picasso picassoInstance;

    public RetryUnformattedImageCallback(Class clazz, Context context, Uri imageUri,
                                         Integer placeHolderResId, ImageView targetView,
                                         Picasso picassoInstance) {
        this.clazz = clazz;
        this.context = context;
        this.imageUri = imageUri;
        this.placeHolderResId = placeHolderResId;
        this.targetView = targetView;
        this.picassoInstance = picassoInstance;
    }

    public void setUnformattedImageCallback(
            UnformattedImageCallback unformattedImageCallback) {
        this.unformattedImageCallback = unformattedImageCallback;
    }

    /**
     * Only forwards success of the load this object is attached to; nothing else happens on
     * success.
     */
    @Override
    public void onSuccess() {
        if(unformattedImageCallback != null) {
            unformattedImageCallback.onSuccess();
        }
    }

    @Override
    public void onError(Exception e) {
        // Logging comes before the retry, so each first failure is reported even when the retry
        // succeeds.
        PostFlowErrorHelper.logImageLoadFailure(clazz, imageUri);
        // Retry loading the image without any formatting applied
        RequestCreator requestCreator = picassoInstance.load(imageUri);

        // A null placeholder id means the retry gets no placeholder.
        if(placeHolderResId != null) {
            requestCreator.placeholder(placeHolderResId);
        }

        // The retry gets either no callback or a separate anonymous Callback, never this object,
        // so a second failure does not start another retry and instead goes to the listener's
        // onError.
        if(unformattedImageCallback == null) {
            requestCreator.into(targetView);
        } else {
            requestCreator.into(targetView, new Callback() {
                @Override
                public void onSuccess() {
                    unformattedImageCallback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    // getClass() here is the anonymous Callback's class, not the clazz given to
                    // the constructor, and only the cause of e is printed.
                    LogHelper.e(getClass(), "Error while setting unformatted image on imageView." +
                            "\n\tError message was:" + e.getCause());
                    unformattedImageCallback.onError(e);
                }
            });
        }
    }

    public interface UnformattedImageCallback {
        public void onSuccess();
        public void onError(Exception e);
    }
}
