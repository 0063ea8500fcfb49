/*
 * Loads a native ad from the Facebook Audience Network SDK into an AdView, choosing the placement
 * from the view's location, and keeps the built FacebookNativeAd view so later calls reattach it
 * instead of making a new request. loadNative is asynchronous: it marks the AdView as loading and
 * starts the request, and the listener later either binds a new native view and reports success or
 * reports failure through the AdView's callback. Banner formats are not served here. Each load
 * method returns false on every path. tearDown drops the cached view, so the next loadNative makes
 * a new request.
 */
package com.tormero.android.ads.adapters;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.tormero.android.ads.views.AdView;
import com.tormero.android.ads.views.FacebookNativeAd;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FacebookAdAdapter extends BaseAdAdapter {
    /**
     * Cached native view shared across loadNative calls; it is set only in onAdLoaded and cleared
     * only by tearDown.
     */
    FacebookNativeAd nativeAdView;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FacebookPlacementID.SEARCH_TOP, FacebookPlacementID.ITEM_DETAIL_BELOW_TITLE})
    public @interface FacebookPlacementID {
        String SEARCH_TOP = "YOUR_FACEBOOK_PLACEMENT_ID_SEARCH_TOP";
        String ITEM_DETAIL_BELOW_TITLE = "YOUR_FACEBOOK_PLACEMENT_ID_ITEM_DETAIL_BELOW_TITLE";
    }

    /**
     * Registers the test device list with the SDK's AdSettings when the adapter is built, so the
     * setting is in place before any NativeAd request.
     */
    public FacebookAdAdapter(@NonNull WeakReference<Activity> activityRef) {
        List<String> testDevices = new ArrayList<>();
        testDevices.add("YOUR_TEST_DEVICE_HASH");
        AdSettings.addTestDevices(testDevices);
        AdSettings.isTestMode(activityRef.get());
    }

    /**
     * Only two locations have a placement; any other location, e.g. "BottomOfFeed", yields null,
     * and loadNative then returns without a request.
     */
    private String getPlacementID(AdView view) {
        String placementId = null;
        switch (view.getAdLocation()) {
            case "TopOfFeed":
                placementId = FacebookPlacementID.SEARCH_TOP;
                break;
            case "BelowTitleOnDetailPage":
                placementId = FacebookPlacementID.ITEM_DETAIL_BELOW_TITLE;
                break;
        }
        return placementId;
    }

    /**
     * Banner loads are not offered by this adapter; the view is left untouched.
     */
    @Override
    public boolean loadSingleBannerAd(AdView view) {
        return false;
    }

    @Override
    public boolean loadDoubleBannerAd(AdView view) {
        return false;
    }

    @Override
    public boolean loadNative(final AdView view) {
        if (this.nativeAdView != null) {
            // A view can have only one parent, so the cached ad is detached from its old container
            // before being added to this one, or addView would throw.
            if (this.nativeAdView.getParent() != view) {
                if (nativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                view.addView(nativeAdView);
            }

            LogHelper.i(getClass(), "fb_ad reused");
            view.setVisibility(View.VISIBLE);
            // The reuse path shows the container directly and fires no callback, so the AdView's
            // loaded flag is not set here.
            return false;
        }

        String placementId = getPlacementID(view);
        if (placementId == null) {
            return false;
        }

        final NativeAd nativeAd = new NativeAd(view.getContext(), placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LogHelper.i(getClass(), "fb_ad load errored");
                // Relies on the AdView having a callback, which AdView creates only when it has a
                // location and its context is an AdDisplayer; that callback hides the view and
                // clears the loading flag.
                view.getAdsCallback().onAdFailedToload();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                LogHelper.i(getClass(), "fb_ad loaded");
                // A fresh view is built for each loaded ad and cached in the field, which is what
                // the reuse branch above reattaches on later calls.
                nativeAdView = new FacebookNativeAd(view.getContext());
                nativeAdView.bind(nativeAd);

                view.addView(nativeAdView);

                view.getAdsCallback().onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        // The flag is set before loadAd, so isAlreadyLoadingAd reports true until one of the
        // listener outcomes clears it.
        view.setAdLoadingInProgress();
        nativeAd.loadAd();

        return false;
    }

    @Override
    public void setQuery(String query) {

    }

    @Override
    public void tearDown() {
        // Only the reference is dropped; the view stays in whatever container holds it.
        if (nativeAdView != null) {
            nativeAdView = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
