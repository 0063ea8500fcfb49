/*
 * FrameLayout that hosts one ad slot: it reads its location and auto-load flag from XML
 * attributes, starts hidden, and registers itself with a host context that is an AdDisplayer. Ad
 * adapters fill it and report through the AdsCallback it creates, which sets visibility and the
 * loading and loaded flags. Scroll checks combined with those flags decide when a display event
 * should be logged, and clearAdViewedData resets that state for the next ad.
 */
package com.tormero.android.ads.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tormero.R;
import com.tormero.android.ads.AdConstants;
import com.tormero.android.ads.AdDisplayer;
import com.tormero.android.ads.AdsCallback;
import com.tormero.android.ads.config.AdConfig;

import org.apache.commons.lang3.StringUtils;

// View must be created without visibility. Visibility must be toggled if an ad successfully loads.
public class AdView extends FrameLayout {
    /**
     * Set by setAdLoadingInProgress and cleared by either callback outcome.
     */
    boolean adLoadInProgress;
    boolean hasAdLoaded;
    boolean isAdDisplayEventLogged;
    private AdsCallback adsCallback;
    private String adLocation;
    /**
     * Stays true unless the AutoLoad attribute is present and false.
     */
    private boolean shouldAutoLoad = true;
    private TrackingData trackingData;
    private boolean displayedToUser;

    /**
     * This constructor skips init, so the view stays visible and has no location, no callback and
     * no registration.
     */
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Create the view but hide it still.
        this.setVisibility(View.GONE);

        // Attribute values are read only when present, so a missing AdType leaves adLocation null
        // and blocks the callback and registration below.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdView);
        if (a != null) {
            if (a.hasValue(R.styleable.AdView_AdType)) {
                setAdLocationFromAttributeIndex(a.getInt(R.styleable.AdView_AdType, -1));
            }

            if (a.hasValue(R.styleable.AdView_AutoLoad)) {
                shouldAutoLoad = a.getBoolean(R.styleable.AdView_AutoLoad, false);
            }
        }

        // Without a location or an AdDisplayer context, getAdsCallback returns null for this view.
        if (StringUtils.isNotEmpty(adLocation) && getContext() instanceof AdDisplayer) {
            // Create a callback, and register it with the AdDisplayer
            adsCallback = new AdsCallback() {
                @Override
                public void onAdFailedToload() {
                    AdView.this.setVisibility(View.GONE);
                    adLoadInProgress = false;
                }

                @Override
                public void onAdLoaded() {
                    hasAdLoaded = true;
                    adLoadInProgress = false;
                    AdView.this.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayedEventTrackingHandled() {
                    isAdDisplayEventLogged = true;
                }
            };

            ((AdDisplayer) getContext()).registerAdView(this);
        }
    }

    /**
     * Attribute indexes 0 to 4 map to the five location strings in order; any other index, such as
     * the -1 default, leaves adLocation unchanged.
     */
    private void setAdLocationFromAttributeIndex(int index) {
        switch (index) {
            case 0:
                adLocation = "TopOfFeed";
                break;
            case 1:
                adLocation = "BottomOfFeed";
                break;
            case 2:
                adLocation = "BelowTitleOnDetailPage";
                break;
            case 3:
                adLocation = "BelowMapOnDetailPage";
                break;
            case 4:
                adLocation = "BottomOfDetailPage";
                break;
        }
    }

    @AdConstants.AdLocation
    public String getAdLocation() {
        return adLocation;
    }

    public AdsCallback getAdsCallback() {
        return adsCallback;
    }

    public boolean shouldAutoLoad() {
        return shouldAutoLoad;
    }

    public void onViewScrolledTo(Rect visibleRect) {
        // Marks the ad as displayed once any part of it is visible.
        if (getLocalVisibleRect(visibleRect)) {
            // Once set, this stays true across scrolls; only clearAdViewedData resets it.
            displayedToUser = true;
        }
    }

    /**
     * True only when the display event is not yet marked handled, some part of the view has been
     * visible at least once and an ad has loaded. An ad that loaded while off-screen returns
     * false, and once seen this keeps returning true on later checks until
     * onAdDisplayedEventTrackingHandled sets isAdDisplayEventLogged.
     */
    public boolean shouldAdViewEventBeLogged(Rect rect) {
        if (!isAdDisplayEventLogged) {
            onViewScrolledTo(rect);
            if (displayedToUser && hasAdLoaded) {
                return true;
            }
        }

        return false;
    }

    public boolean isAlreadyLoadingAd() {
        return adLoadInProgress;
    }

    public void setAdLoadingInProgress() {
        adLoadInProgress = true;
    }

    public TrackingData getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(TrackingData trackingData) {
        this.trackingData = trackingData;
    }

    /**
     * Resets the viewing state so a newly loaded ad can log its own display event;
     * adLoadInProgress is left as it is.
     */
    public void clearAdViewedData() {
        isAdDisplayEventLogged = false;
        displayedToUser = false;
        hasAdLoaded = false;
    }

    /**
     * Carries the AdConfig that produced the ad shown in this view, for use in event tracking.
     */
    public static class TrackingData {
        private AdConfig config;

        public TrackingData(AdConfig config) {
            this.config = config;
        }

        public AdConfig getConfig() {
            return config;
        }
    }
}
