/*
 * Asks the post-flow service to evaluate a draft post and stores parts of the reply in
 * ItemPostRepository: the overview, the purchase options, the autos attribute and the whole data
 * block. getPaywallData only starts the request. The reply is stored later, on the main thread.
 * Each read method returns whatever the repository holds at the moment it is called. A failed
 * request is reported as a non-fatal error and leaves the stored values unchanged.
 * getTagBackgroundResId maps an overview tag key to its background drawable.
 */
package com.tormero.android.postflow.utils;

import com.tormero.R;
import com.tormero.android.dto.PaywallUpsellDetails;
import com.tormero.android.dto.PaywallUpsellOverview;
import com.tormero.android.dto.PostAutosEvaluateAttribute;
import com.tormero.android.dto.PostEvaluateOverview;
import com.tormero.android.dto.PostEvaluateRequestBody;
import com.tormero.android.dto.PostPaywallPurchaseOption;
import com.tormero.android.dto.response.PostEvaluateResponse;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.ItemPostRepository;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaywallHelper {
    PostflowService postflowService;
    /**
     * Handle of the most recently started evaluate request.
     */
    Subscription paywallSubscription;
    ItemPostRepository itemPostRepository;

    /**
     * An annotation type used only to hold string constants. They are compile-time constants, so
     * the switch in getTagBackgroundResId can use them as case labels.
     */
    @interface OverviewTagKeys {
        String INFO = "info";
        String WARNING = "warning";
        String ERROR = "error";

    }

    public PaywallHelper(ItemPostRepository itemPostRepository, PostflowService postflowService) {
        this.itemPostRepository = itemPostRepository;
        this.postflowService = postflowService;
    }

    /**
     * The arguments go unchanged into the request body. The request runs on an IO thread and its
     * result is delivered on the main thread. Reads made right after this call still return values
     * from an earlier reply, if there was one.
     */
    public void getPaywallData(String categoryKey, int condition, Integer price, String title, int listingType,
                               String autosItemsInfo, String zipCode, int photoCount, String autosExtraInfo) {
        paywallSubscription = postflowService.getPostPaywallEvaluateInfo(new PostEvaluateRequestBody(categoryKey,
                condition, price, title, listingType, autosItemsInfo, zipCode, photoCount, autosExtraInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostEvaluateSubscriber());
    }

    public PostEvaluateOverview getPaywallOverview() {
        return itemPostRepository.getPaywallOverview();
    }

    /**
     * Returns null when no overview is stored. getUpsellDetails chains on this method in the same
     * way.
     */
    public PaywallUpsellOverview getUpsellOverview() {
        PostEvaluateOverview overview = getPaywallOverview();
        if (overview != null)
            return overview.getUpsellOverview();
        return null;
    }

    public PaywallUpsellDetails getUpsellDetails() {
        PaywallUpsellOverview upsell = getUpsellOverview();
        if (upsell != null) {
            return upsell.getUpsellDetails();
        }
        return null;
    }

    /**
     * Returns the purchase options currently held in ItemPostRepository.
     */
    public List<PostPaywallPurchaseOption> readPaywallDataFromSharedPrefs() {
        return itemPostRepository.getPostPaywallOptions();
    }

    /**
     * Clears only the purchase options. The overview, the autos attribute and the response data
     * stay stored.
     */
    public void clearPaywallDataInSharedPrefs() {
        itemPostRepository.setPostPaywallOptions(null);
    }

    public PostAutosEvaluateAttribute readAutosEvaluateAttributeFromSharedPrefs() {
        return itemPostRepository.getPostAutosEvaluateAttribute();
    }

    /**
     * -1 means no evaluate response data is stored, which keeps it distinct from a real count of
     * 0.
     */
    public int readPaywallPostCountFromSharedPrefs() {
        PostEvaluateResponse.PostEvaluateResponseData data = itemPostRepository.getPostEvaluateResponseData();
        if (data != null) {
            return data.getRunningPostCount();
        }
        return -1;
    }

    public String readUserPaywallStateFromSharedPrefs() {
        PostEvaluateResponse.PostEvaluateResponseData data = itemPostRepository.getPostEvaluateResponseData();
        if (data != null) {
            return data.getUserPurchaseState();
        }
        return null;
    }

    /**
     * The key is lowercased first, so "Warning" and "WARNING" both match. A null or unknown key
     * gives 0, meaning no drawable.
     */
    public static int getTagBackgroundResId(String tagKey) {
        if (tagKey == null) {
            return 0;
        }
        int tagResId = 0;
        switch (tagKey.toLowerCase()) {
            case OverviewTagKeys.INFO:
                tagResId = R.drawable.paywall_overview_tag_info_background;
                break;
            case OverviewTagKeys.WARNING:
                tagResId = R.drawable.paywall_overview_tag_warning_background;
                break;
            case OverviewTagKeys.ERROR:
                tagResId = R.drawable.paywall_overview_tag_error_background;
                break;
        }
        return tagResId;
    }

    private class PostEvaluateSubscriber extends Subscriber<PostEvaluateResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Wraps the throwable in a new Exception for reporting. Nothing in the repository
            // changes.
            LogHelper.eReportNonFatal(getClass(), new Exception(e));

        }

        @Override
        public void onNext(PostEvaluateResponse postEvaluateResponse) {
            // A reply without data is ignored, so the previously stored values remain. Otherwise
            // all four values are replaced together.
            if (postEvaluateResponse != null && postEvaluateResponse.getData() != null) {
                itemPostRepository.setPaywallOverview(postEvaluateResponse.getData().getOverview());
                itemPostRepository.setPostPaywallOptions(postEvaluateResponse.getData().getPaywallPurchaseOption());
                itemPostRepository.setPostAutosEvaluateAttribute(postEvaluateResponse.getData().getAutosEvaluateAttribute());
                itemPostRepository.setPostEvaluateResponseData(postEvaluateResponse.getData());
            }
        }

    }
}
