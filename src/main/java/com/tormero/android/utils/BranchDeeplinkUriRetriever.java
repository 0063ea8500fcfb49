package com.tormero.android.utils;

import android.content.Context;
import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;
import com.tormero.android.constants.BranchConstants;

import org.json.JSONObject;

import io.branch.referral.Branch;

/**
 * Asks Branch for the link the app was opened (or installed) from and reports the app link that
 * Branch link carries in its $deeplink_path, telling Branch who the user is first.
 */
public class BranchDeeplinkUriRetriever
{
    public interface BranchUriRetrievalListener
    {
        /** The link carried by the Branch link that was clicked. */
        void onUriRetrieved(Uri branchUri);

        /** The session did not come from a Branch link. */
        void wasNotBranchLink();

        /** Branch could not be reached or answered with an error. */
        void onError();
    }

    private final long userId;
    private final Uri uri;
    private final BranchUriRetrievalListener listener;

    /**
     * For the link the app was installed or last opened from.
     */
    public BranchDeeplinkUriRetriever(long userId, BranchUriRetrievalListener listener)
    {
        this(userId, null, listener);
    }

    /**
     * For a Branch link the app was opened with.
     */
    public BranchDeeplinkUriRetriever(long userId, Uri uri, BranchUriRetrievalListener listener)
    {
        this.userId = userId;
        this.uri = uri;
        this.listener = listener;
    }

    public void retrieveUri(Context context)
    {
        try {
            Branch branch = Branch.getAutoInstance(context.getApplicationContext());
            if (userId > 0) {
                branch.setIdentity(String.valueOf(userId));
            }
            Branch.BranchReferralInitListener initListener = (referringParams, error) -> {
                if (error != null) {
                    LogHelper.e(BranchDeeplinkUriRetriever.class, error.getMessage());
                    listener.onError();
                } else {
                    onSessionParams(referringParams);
                }
            };
            if (uri != null) {
                branch.initSession(initListener, uri);
            } else {
                branch.initSession(initListener);
            }
        } catch (Exception e) {
            LogHelper.e(BranchDeeplinkUriRetriever.class, e);
            listener.onError();
        }
    }

    private void onSessionParams(JSONObject referringParams)
    {
        if (referringParams == null || !referringParams.optBoolean(BranchConstants.CLICKED_BRANCH_LINK_KEY, false)) {
            listener.wasNotBranchLink();
            return;
        }
        String deeplinkPath = referringParams.optString(BranchConstants.BRANCH_DEEPLINK_KEY, null);
        // a clicked link without a path has nothing to open but is still a Branch link
        listener.onUriRetrieved(StringUtils.isNotEmpty(deeplinkPath) ? Uri.parse(deeplinkPath) : null);
    }
}
