package com.tormero.android.utils;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import io.branch.referral.Branch;

/**
 * Asks Branch which link opened the app: the link in hand (an app link on a Branch domain) or,
 * without one, a deferred link from the install. The listener hears exactly one of the three
 * outcomes.
 */
public class BranchDeeplinkUriRetriever {

    /** Set by Branch on the session's params when a Branch link opened the app. */
    private static final String CLICKED_BRANCH_LINK = "+clicked_branch_link";
    /** The control parameter our Branch links carry their target in (see BranchUriUtil). */
    private static final String DEEPLINK_PATH = "$deeplink_path";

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

    /**
     * A signed-in user is named to Branch first, so the open is counted for them. A link whose
     * params carry no target reaches the listener as a null uri.
     */
    public void retrieveUri(Context context) {
        Branch branch = Branch.getAutoInstance(context);
        if (branch == null) {
            listener.onError();
            return;
        }
        if (userId > 0) {
            branch.setIdentity(String.valueOf(userId));
        }
        Branch.BranchReferralInitListener callback = (JSONObject params, io.branch.referral.BranchError error) -> {
            if (error != null) {
                listener.onError();
            } else if (params == null || !params.optBoolean(CLICKED_BRANCH_LINK)) {
                listener.wasNotBranchLink();
            } else {
                String target = params.optString(DEEPLINK_PATH, null);
                listener.onUriRetrieved(target == null ? null : Uri.parse(target));
            }
        };
        if (uri == null) {
            branch.initSession(callback);
        } else {
            branch.initSession(callback, uri);
        }
    }
}
