/*
 * Tracks an ad whose content was fetched in advance, so no loading happens here. The constructor
 * builds the tracking helper at once, using the preloaded ad's config, experiment hash, feed index
 * and item id. Display sends impression feedback URLs once, and clicks open the content URL in an
 * external browser and record click feedback.
 */
package com.tormero.android.ads.util;

import android.net.Uri;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.service.dto.PreloadedAd;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.WebBrowserUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

public class PreLoadedAdLifeCycleManager extends BaseAdLifeCycleManager
{
    private PreloadedAd preloadedAd;
    private WebBrowserUtils webBrowserUtils;
    private FeedbackHelper feedbackHelper;

    public PreLoadedAdLifeCycleManager(
            PreloadedAd preloadedAd,
            String adRequestQuery,
            EventRouter eventRouter,
            long userId,
            String adLocation,
            AdAdapterProvider adAdapterProvider,
            int feedIndex,
            FeedbackHelper feedbackHelper,
            long itemId,
            WebBrowserUtils webBrowserUtils,
            String screen,
            String elementName,
            ElementType elementType,
            String serializedExperimentData)
    {
        super(adLocation, adAdapterProvider);
        // These two lookups allow a null ad, but getAdConfig and getExperimentDataHash below are
        // called on it directly.
        String adId = preloadedAd != null ? preloadedAd.getOuAdId() : null;
        String adRequestId = preloadedAd != null ? preloadedAd.getAdRequestId() : null;
        this.preloadedAd = preloadedAd;
        this.webBrowserUtils = webBrowserUtils;
        createTrackingDataHelper(
                preloadedAd.getAdConfig(),
                adRequestQuery,
                eventRouter,
                adId,
                userId,
                adLocation,
                adRequestId,
                screen,
                elementName,
                elementType,
                serializedExperimentData
        );
        trackingDataHelper.setExperimentHash(preloadedAd.getExperimentDataHash());
        trackingDataHelper.setFeedIndex(feedIndex);
        trackingDataHelper.setItemId(itemId);
        trackingDataHelper.setAdContainerContentType("ad");
        this.feedbackHelper = feedbackHelper;
    }

    @Override
    public void onAdDisplayed()
    {
        // Checked before the base call so it sees the state from before this display. Impression
        // feedback goes out only on the first display, and repeat displays skip it.
        if (!adViewDisplayStateHelper.isDisplayedToUser())
        {
            sendFeedbackImpression();
        }

        super.onAdDisplayed();
    }

    @Override
    public void onAdClicked()
    {
        // The base click tracking runs first, even when there is no preloaded ad.
        super.onAdClicked();

        if (preloadedAd == null)
        {
            return;
        }

        // Click feedback is sent only when there is a content URL to open. The return URL below is
        // saved on its own, even when there is no content URL.
        if (preloadedAd.getContentUrl() != null)
        {
            openBrowserIfUrlIsApplicable(Uri.parse(preloadedAd.getContentUrl()));

            String clickFeedbackUrl = preloadedAd.getClientClickFeedbackUrl();
            if (clickFeedbackUrl != null)
            {
                feedbackHelper.sendClickFeedback(clickFeedbackUrl);
            }
        }

        if (preloadedAd.getClickReturnUrl() != null)
        {
            feedbackHelper.saveClickReturnUrl(preloadedAd.getClickReturnUrl());
        }
    }

    /**
     * Sends the client impression feedback urls of the preloaded ad, if there are any.
     */
    public void sendFeedbackImpression()
    {
        List<String> feedbackImpressionUrls =
                preloadedAd == null ? null : preloadedAd.getClientImpressionFeedbackUrls();

        // A null ad, a null list and an empty list are all just logged, and no request is made.
        if (feedbackImpressionUrls == null || feedbackImpressionUrls.isEmpty())
        {
            LogHelper.i(
                    getClass(),
                    "Failed to send feedback impression due to null Ad or url String");
        }
        else
        {
            feedbackHelper.sendFeedbackImpressions(feedbackImpressionUrls);
        }
    }

    private void openBrowserIfUrlIsApplicable(Uri uri)
    {
        // The external browser is always used. The false argument is passed unchanged to
        // WebBrowserUtils.
        webBrowserUtils.openExternalBrowser(uri, false);
    }

}
