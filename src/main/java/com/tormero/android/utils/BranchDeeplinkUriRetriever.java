package com.tormero.android.utils;

import android.content.Context;
import android.net.Uri;

import com.tormero.android.constants.BranchConstants;

import org.json.JSONObject;

import io.branch.referral.Branch;

/**
 * Asks Branch which link opened the app: the given link, or with none a deferred link from before
 * the install. The listener gets the app deep link the Branch link carries ($deeplink_path, null
 * when the link carries none), or hears that the session came from no Branch link, or that Branch
 * failed.
 */
public class BranchDeeplinkUriRetriever {

    public interface BranchUriRetrievalListener {
        void onUriRetrieved(Uri uri);

        void wasNotBranchLink();

        void onError();
    }

    private final long userId;
    private final Uri uri;
    private final BranchUriRetrievalListener listener;

    public BranchDeeplinkUriRetriever(long userId, BranchUriRetrievalListener listener) {
        this(userId, null, listener);
    }

    public BranchDeeplinkUriRetriever(long userId, Uri uri, BranchUriRetrievalListener listener) {
        this.userId = userId;
        this.uri = uri;
        this.listener = listener;
    }

    public void retrieveUri(Context context) {
        Branch branch = Branch.getAutoInstance(context);
        if (branch == null) {
            listener.onError();
            return;
        }
        // A logged-in user's links are attributed to that user.
        if (userId > 0) {
            branch.setIdentity(String.valueOf(userId));
        }
        branch.initSession(this::onSessionParams, uri);
    }

    private void onSessionParams(JSONObject params, io.branch.referral.BranchError error) {
        if (error != null) {
            listener.onError();
        } else if (params == null || !params.optBoolean(BranchConstants.CLICKED_BRANCH_LINK_KEY)) {
            listener.wasNotBranchLink();
        } else {
            String path = params.optString(BranchConstants.BRANCH_DEEPLINK_KEY, null);
            listener.onUriRetrieved(StringUtils.isNotEmpty(path) ? Uri.parse(path) : null);
        }
    }
}
