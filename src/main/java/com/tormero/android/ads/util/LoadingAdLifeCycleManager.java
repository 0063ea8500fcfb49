/*
 * Loads one ad into a container view by trying a list of ad configs in order, and shows a
 * placeholder, the loaded ad or an error image to match the load state. A load starts only once
 * three inputs are all in place, in any order: the container view, the config list and a one-shot
 * permission. Each attempt gets its own mediation callback. A failed attempt moves on to the next
 * config. A shared timer started by loadAdWithMediation cancels the whole chain if it is not
 * LOADED in time. Display tracking fires when the container is actually visible, checked after
 * layout and on scroll.
 */
package com.tormero.android.ads.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.AdConstants;
import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.AdTimeOutHelper;
import com.tormero.android.ads.adapters.BaseAdAdapter;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LoadingAdLifeCycleManager extends BaseAdLifeCycleManager
{
    /**
     * String constants for the load state, so states are compared with equals and used as string
     * switch labels. The normal path is UNINITIALIZED, then LOADING, then LOADED or FAILED.
     */
    public @interface AdLoadState
    {
        String UNINITIALIZED = "uninitialized";
        String LOADING = "loading";
        String LOADED = "loaded";
        String FAILED = "failed";
    }

    private EventRouter eventRouter;
    private long userId;
    private AdTimeOutHelper adTimeOutHelper;
    private View ad;
    private String adId;
    private String adRequestId;
    private BaseAdAdapter adAdapter;
    private AdLoadMediationCallback adLoadMediationCallback;
    private CancellationRunnable cancellationAction;
    private ViewGroup adView;
    private LoadingAdOnGlobalLayoutListener onGlobalLayoutListener;
    private List<AdConfig> adConfigList;
    private Drawable placeHolder;
    private String errorImageUrl;
    private String actionPath;
    private String adLocation;
    private final boolean hideOnError;
    private ActionPathController actionPathController;
    private ResourceProvider resourceProvider;
    private String screenName;
    private String elementName;
    private ElementType elementType;
    private String experimentId;

    //For tracking total ad load time 
    private long adLoadStartTime;
    /**
     * One-shot flag. It is set by giveAdPermissionToLoad and cleared as soon as a load actually
     * starts, so one grant starts at most one load.
     */
    private boolean adTemporarilyHasPermissionToLoad;

    /**
     * Public because the static CancellationRunnable reads it through its manager reference. Only
     * UNINITIALIZED lets attemptToStartAdLoad begin a load.
     */
    public @AdLoadState
    String adLoadState = AdLoadState.UNINITIALIZED;

    private Picasso picasso;

    public LoadingAdLifeCycleManager(EventRouter eventRouter,
                                     long userId,
                                     AdAdapterProvider adAdapterProvider,
                                     AdTimeOutHelper adTimeOutHelper,
                                     String adLocation,
                                     Drawable placeHolder,
                                     String errorImageUrl,
                                     String actionPath,
                                     ActionPathController actionPathController,
                                     ResourceProvider resourceProvider,
                                     String screen,
                                     String elementName,
                                     ElementType elementType,
                                     String serializedExperimentData,
                                     Picasso picasso,
                                     boolean hideOnError)
    {
        super(adLocation, adAdapterProvider);
        this.eventRouter = eventRouter;
        this.userId = userId;
        this.adTimeOutHelper = adTimeOutHelper;
        this.adLocation = adLocation;
        this.placeHolder = placeHolder;
        this.errorImageUrl = errorImageUrl;
        this.actionPath = actionPath;
        this.actionPathController = actionPathController;
        this.resourceProvider = resourceProvider;
        this.screenName = screen;
        this.elementName = elementName;
        this.elementType = elementType;
        this.experimentId = serializedExperimentData;
        this.picasso = picasso;
        this.hideOnError = hideOnError;
    }

    /**
     * Called from each of the three setters. The load begins only on the call that supplies the
     * last missing input, and only while the state is still UNINITIALIZED, so a second call cannot
     * restart a load already in progress or finished.
     */
    private void attemptToStartAdLoad()
    {
        if (adView != null
                && adTemporarilyHasPermissionToLoad
                && adConfigList != null
                && adLoadState.equals(AdLoadState.UNINITIALIZED))
        {
            adTemporarilyHasPermissionToLoad = false;

            loadAdWithMediation();
        }
    }

    public void associateContainerWithLocation(ViewGroup adView)
    {
        this.adView = adView;
        updateUi();
        //If we get the container view but our ad data isn't ready yet
        //when set up is complete this will still no-op
        attemptToStartAdLoad();
    }

    /**
     * The ad is detached and the listener is removed while adView is still set, because
     * cleanUpAdView needs the container to unregister the layout listener. The container is
     * dropped last.
     */
    public void disassociateContainerWithLocation()
    {
        cleanUpAdState();
        cleanUpAdView();
        adView = null;
    }

    /**
     * Only the first non-null list is kept, and adId and adRequestId are ignored on later calls. A
     * null list leaves the field null, so a later call can still supply one.
     */
    public void onAdConfigListAvailable(String adId, String adRequestId, List<AdConfig> adConfigList)
    {
        //If the configuration was already passed to us, skip this method
        if (this.adConfigList != null)
        {
            LogHelper.i(
                    getClass(),
                    "Config already provided, exiting onAdConfigListAvailable early for adLocation = " + adLocation);
            return;
        }

        this.adConfigList = adConfigList;
        this.adId = adId;
        this.adRequestId = adRequestId;
        //If we get the config info, but our view isn't ready yet
        //when set up it complete this will still no-op
        attemptToStartAdLoad();
    }

    @Override
    public void onScrollStateChanged(Rect scrollBounds)
    {
        super.onScrollStateChanged(scrollBounds);
        // Reports a display the first time the container shows any visible part inside the given
        // scroll bounds. Once the display state is set, later scrolls are skipped.
        if (!adViewDisplayStateHelper.isDisplayedToUser() && adView != null && adView.getLocalVisibleRect(scrollBounds))
        {
            onAdDisplayed();
        }
    }

    /**
     * Stores the fact that the ad has the right to load and starts the loading routine
     * as soon as the container view and the ad config list are available.
     */
    public void giveAdPermissionToLoad()
    {
        // Recorded here so the ADLoadTime metric covers the whole wait, including any time spent
        // waiting for the view or the config.
        adLoadStartTime = System.currentTimeMillis();
        adTemporarilyHasPermissionToLoad = true;
        //This will be a no-op if the container view / ad view
        //dimension have not yet been provided
        attemptToStartAdLoad();
    }

    @Override
    public void onAdDisplayed()
    {
        // Display is only forwarded once there is something to show, either the ad or the error
        // image. A container scrolled into view while still loading is not counted.
        if (adLoadState.equals(AdLoadState.LOADED) || adLoadState.equals(AdLoadState.FAILED))
        {
            super.onAdDisplayed();
        }
    }

    @Override
    public void onAdHidden()
    {
        if (adAdapter != null)
        {
            adAdapter.onAdHidden();
        }
    }

    public void onVideoAdStartsPlaying()
    {
        LogHelper.i(getClass(), "onVideoAdStartsPlaying recorded for " + adLocation);
        // The tracking helper is built per attempt in loadAdWithMediationRecursively, so a video
        // event arriving before any attempt has run is reported as a non-fatal error instead of
        // crashing.
        if (trackingDataHelper == null)
        {
            LogHelper.eReportNonFatal(getClass(), new RuntimeException("Tracking data helper was null"));
        }
        else
        {
            trackingDataHelper.trackOnVideoAdStartsPlayingEvent();
        }
    }

    public void onVideoAdStopsPlaying()
    {
        LogHelper.i(getClass(), "onVideoAdStopsPlaying recorded for " + adLocation);
        if (trackingDataHelper == null)
        {
            LogHelper.eReportNonFatal(getClass(), new RuntimeException("Tracking data helper was null"));
        }
        else
        {
            trackingDataHelper.trackOnVideoAdStopsPlayingEvent();
        }
    }

    /**
     * Moves to LOADING and starts the shared timeout before the first attempt, so the timeout
     * covers every config tried in turn, not just one.
     */
    public void loadAdWithMediation()
    {
        DeveloperUtil.Assert(adConfigList != null);
        adLoadState = AdLoadState.LOADING;

        cancellationAction = new CancellationRunnable(this);
        // The runnable keeps a reference to this manager until cleanUpCancellationRunnable cancels
        // it. That happens on success, on final failure, or in tearDown.
        adTimeOutHelper.setCancellationTimer(cancellationAction, LeanplumConstants.adTotalLoadTimeoutInMS);

        // With an empty list no attempt starts. The state stays LOADING and the timer stays set.
        if (adConfigList == null || adConfigList.size() <= 0)
        {
            LogHelper.i(
                    LoadingAdLifeCycleManager.class,
                    "loadAdWithMediation called with null or empty adConfigList. " +
                            "Aborting ad load for ad at " + adLocation);
        }
        else
        {
            loadAdWithMediationRecursively(0);
        }
    }

    /**
     * Renders the current adLoadState into the container. The container's first child, when it is
     * an ImageView, serves as the placeholder and error image. It is called whenever the state or
     * the container changes, so it must tolerate being run again for the same state.
     */
    private void updateUi()
    {
        if (adView != null)
        {
            // Without such a child, the placeholder and error-image steps are skipped, but a
            // loaded ad is still added.
            ImageView imageView = adView.getChildCount() > 0 && adView.getChildAt(0) instanceof ImageView
                    ? (ImageView) adView.getChildAt(0)
                    : null;
            switch (adLoadState)
            {
                case AdLoadState.LOADING:
                case AdLoadState.UNINITIALIZED:
                    if (imageView != null)
                    {
                        // INVISIBLE hides the container but keeps its layout space while the load
                        // is pending.
                        if (hideOnError)
                        {
                            adView.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            imageView.setImageDrawable(placeHolder);
                            imageView.setVisibility(View.VISIBLE);
                            // Clears any click handler left from an earlier FAILED render, so the
                            // placeholder is not clickable.
                            imageView.setOnClickListener(null);
                        }
                    }
                    break;
                case AdLoadState.LOADED:
                    if (imageView != null)
                    {
                        // GONE removes the placeholder from layout so the added ad takes its
                        // space.
                        imageView.setVisibility(View.GONE);
                    }
                    if (ad != null)
                    {
                        adView.setVisibility(View.VISIBLE);
                        int padding = (int) resourceProvider.getDimension(R.dimen.thin_stroke_width);
                        adView.setPadding(padding, padding, padding, padding);

                        // Display is checked again after the next layout, because the size and
                        // position of the newly added ad are not known until then.
                        onGlobalLayoutListener = new LoadingAdOnGlobalLayoutListener(adView);
                        adView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);


                        //TODO: we are temporarily calling this twice, once without the layout
                        //listener so code in that method that is time sensitive will get called
                        //once, then again (NPI: will not cause a problem) after layout so
                        //code that is UI layout related will be called at least once
                        adView.setVisibility(View.VISIBLE);
                        ad.setVisibility(View.VISIBLE);
                        // Detaches the ad from any earlier parent first, since Android's addView
                        // throws if the child already has a parent.
                        cleanUpAdState();
                        adView.addView(ad);
                        ad.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);

                        // Immediate check for when the container is already laid out on screen.
                        // The layout listener covers the case where it is not.
                        if (isViewOnScreen(adView))
                        {
                            onAdDisplayed();
                        }
                    }
                    break;
                case AdLoadState.FAILED:
                    if (hideOnError)
                    {
                        // In hide mode a failure removes the ad and drops the container, so
                        // nothing further is rendered into it.
                        disassociateContainerWithLocation();
                    }
                    else
                    {
                        // Clicking the error image opens the configured action path and is also
                        // tracked as an ad click.
                        if (errorImageUrl != null && imageView != null)
                        {
                            picasso.load(errorImageUrl).into(imageView);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    actionPathController.loadActionPath(Uri.parse(actionPath));

                                    onAdClicked();
                                }
                            });

                            onGlobalLayoutListener = new LoadingAdOnGlobalLayoutListener(adView);
                            adView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Makes one attempt using the config at configIndexToLoad. Failures that happen at once, such
     * as no adapter or an unknown type, call onAdFailedToLoad synchronously and recurse into the
     * next index. The recursion depth is therefore bounded by the list size.
     */
    private void loadAdWithMediationRecursively(final int configIndexToLoad)
    {
        AdLoadMediationCallback loadMediationCallback = new AdLoadMediationCallback()
        {
            // Per-attempt cancel flag. cancel() sets it on the current attempt, and later results
            // from the adapter for that attempt are ignored or treated as a final failure.
            private boolean loadMediationCallbackCancelled = false;
            long requestStartTime = System.currentTimeMillis();


            @Override
            public void onAdLoaded(View adView)
            {
                // A load that arrives after cancellation or timeout is dropped. The state has
                // already moved on, usually to FAILED.
                if (loadMediationCallbackCancelled ||
                        LoadingAdLifeCycleManager.this.adViewDisplayStateHelper == null)
                {
                    LogHelper.i(AdHelper.class, "adView shown at " + adLocation + "for cancelled load");
                    return;
                }
                // Success stops the shared timeout so it cannot cancel an ad that is already
                // shown.
                cleanUpCancellationRunnable();

                ad = adView;
                adLoadState = AdLoadState.LOADED;
                trackingDataHelper.setAdContainerContentType("ad");
                updateUi();
                // Skipped when no start time was recorded, for example when loadAdWithMediation is
                // called directly without permission being given first.
                if (adLoadStartTime > 0)
                {
                    EngineeringEventTracker.getInstance()
                            .logAPIResponseTime("ADLoadTime",
                                                System.currentTimeMillis() - adLoadStartTime);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                clearAdLoadMediationCallback();
                LogHelper.i(
                        AdHelper.class,
                        "ad load failed at " + adLocation + " for configIndex " + configIndexToLoad +
                                " due to failure code: " + errorCode);
                // Example with 3 configs: a failure at index 0 gives nextIndex 1, so index 1 is
                // tried. A failure at index 2 gives nextIndex 3, which is at least the size of 3,
                // so the state becomes FAILED and the error UI shows.
                int nextIndex = configIndexToLoad + 1;
                if (loadMediationCallbackCancelled || nextIndex >= adConfigList.size())
                {
                    // A cancelled attempt's timer is gone already; the current one may be a newer load's.
                    if (!loadMediationCallbackCancelled)
                    {
                        cleanUpCancellationRunnable();
                    }
                    adLoadState = LoadingAdLifeCycleManager.AdLoadState.FAILED;
                    if (trackingDataHelper != null)
                    {
                        trackingDataHelper.setAdContainerContentType("error_drawable");
                    }
                    updateUi();
                }
                else
                {
                    loadAdWithMediationRecursively(nextIndex);
                }
            }

            @Override
            public void cancel()
            {
                // The state moves to FAILED only if the load is still pending. A LOADED ad is left
                // as it is.
                loadMediationCallbackCancelled = true;
                if (adLoadState.equals(AdLoadState.LOADING))
                {
                    adLoadState = LoadingAdLifeCycleManager.AdLoadState.FAILED;
                    if (trackingDataHelper != null)
                    {
                        trackingDataHelper.setAdContainerContentType("error_drawable");
                    }
                    updateUi();
                }
                clearAdLoadMediationCallback();
                LogHelper.i(AdHelper.class, "ad load cancelled at " + adLocation);
            }

            @Override
            public boolean isLoadCancelled()
            {
                return loadMediationCallbackCancelled;
            }

            @Override
            public long getRequestStartTime()
            {
                return requestStartTime;
            }
        };

        AdEventsCallback callback = new AdEventsCallback()
        {
            @Override
            public void videoAdStops()
            {
                onVideoAdStopsPlaying();
            }

            @Override
            public void videoAdStarts()
            {
                onVideoAdStartsPlaying();
            }

            @Override
            public void adClicked()
            {
                onAdClicked();
            }
        };

        // The index is always in range here: the first call uses 0 on a non-empty list, and later
        // calls are guarded by the nextIndex check.
        AdConfig config = adConfigList.get(configIndexToLoad);
        BaseAdAdapter nextAdAdapter = adAdapterProvider.getAdapter(config);

        // Set before the null check, so onAdHidden acts on the adapter of the latest attempt and
        // skips it when that attempt had none.
        this.adAdapter = nextAdAdapter;

        if (nextAdAdapter == null)
        {
            // no adapter available for this config
            loadMediationCallback.onAdFailedToLoad(AdConstants.GenericAdErrors.INVALID_CONFIGURATION);
            return;
        }

        // Registered only once an adapter exists, so cancelLoadMediation reaches the attempt that
        // is actually in flight.
        setAdLoadMediationCallback(loadMediationCallback);

        // A new tracking helper for each attempt, so events and start times belong to the config
        // being tried.
        createTrackingDataHelper(
                config,
                config.getAdRequestQuery(),
                eventRouter,
                adId,
                userId,
                adLocation,
                adRequestId,
                screenName,
                elementName,
                elementType,
                experimentId
        );
        trackingDataHelper.setStartTime(System.currentTimeMillis());

        // The config type picks the adapter call. "client" loads a regular ad and "video" loads a
        // video ad.
        switch (config.getType())
        {
            case "client":
                nextAdAdapter.setQuery(config.getAdRequestQuery());
                nextAdAdapter.loadAd(adLocation, loadMediationCallback, trackingDataHelper, callback);
                break;
            case "video":
                nextAdAdapter.setQuery(config.getAdRequestQuery());
                nextAdAdapter.loadVideoAd(adLocation, loadMediationCallback, trackingDataHelper, callback);
                break;
            // An unknown type counts as a failed attempt, so later configs are still tried.
            default:
                //unknown, keep going
                // no adapter available for this config type
                loadMediationCallback.onAdFailedToLoad(AdConstants.GenericAdErrors.INVALID_CONFIGURATION);
                break;
        }
    }

    public void setAdLoadMediationCallback(AdLoadMediationCallback adLoadMediationCallback)
    {
        this.adLoadMediationCallback = adLoadMediationCallback;
    }

    public void clearAdLoadMediationCallback()
    {
        this.adLoadMediationCallback = null;
    }

    public void cancelLoadMediation()
    {
        if (adLoadMediationCallback != null)
        {
            adLoadMediationCallback.cancel();
        }
    }

    @Override
    public void tearDown()
    {
        // The timer is stopped first so it cannot fire during teardown. The in-flight attempt is
        // then cancelled, which may render FAILED, before the view and the ad are cleaned up.
        cleanUpCancellationRunnable();
        cancelLoadMediation();
        cleanUpAdView();
        cleanUpAdState();
        // Clearing the list lets onAdConfigListAvailable accept a new list later.
        adConfigList = null;
    }

    /**
     * Cancelling the runnable as well as removing it means that even a run already queued does
     * nothing.
     */
    private void cleanUpCancellationRunnable()
    {
        if (cancellationAction != null)
        {
            cancellationAction.cancel();
            adTimeOutHelper.removeCancellationTimer(cancellationAction);
            cancellationAction = null;
        }
    }

    private void cleanUpAdView()
    {
        // Undoes the stroke padding applied when the ad was shown.
        if (adView != null)
        {
            adView.setPadding(0, 0, 0, 0);
        }

        if (onGlobalLayoutListener != null)
        {
            onGlobalLayoutListener.cancel();
            if (adView != null)
            {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            onGlobalLayoutListener = null;
        }
    }

    private void cleanUpAdState()
    {
        // Removes the ad from whatever parent it has, which may not be the current container.
        if (ad != null && ad.getParent() != null)
        {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }

    /**
     * This is used to determine if a view was rendered inside the screen bounds or not.
     */
    private boolean isViewOnScreen(View view)
    {
        // Returns true when any part of the view is visible in its window. A view that is not
        // attached or is fully clipped gives false.
        View rootView = view.getRootView();
        if (rootView != null)
        {
            Rect hitRect = new Rect();
            rootView.getDrawingRect(hitRect);
            return view.getLocalVisibleRect(hitRect);
        }
        return false;
    }

    /**
     * Timeout task for the whole mediation chain. It is static and holds the manager only until
     * cancel(), so a cancelled timer keeps nothing alive and does nothing.
     */
    public static class CancellationRunnable implements Runnable
    {
        private LoadingAdLifeCycleManager loadingAdLifeCycleManager;

        public CancellationRunnable(LoadingAdLifeCycleManager loadingAdLifeCycleManager)
        {
            this.loadingAdLifeCycleManager = loadingAdLifeCycleManager;
        }

        public void cancel()
        {
            loadingAdLifeCycleManager = null;
        }

        @Override
        public void run()
        {
            // A timeout that fires after success is ignored. Otherwise it cancels the current
            // attempt, which marks the load FAILED if it is still LOADING, and records a timeout
            // event.
            if (loadingAdLifeCycleManager != null && !loadingAdLifeCycleManager.adLoadState.equals(AdLoadState.LOADED))
            {
                loadingAdLifeCycleManager.cancelLoadMediation();
                if (loadingAdLifeCycleManager.trackingDataHelper != null)
                {
                    loadingAdLifeCycleManager.trackingDataHelper.trackOnAdRequestTimeoutEvent();
                }
            }
        }
    }

    /**
     * One-shot listener that reports display after the next layout of the container it was created
     * for. cancel() lets cleanUpAdView stop it even when the container reference has already been
     * dropped.
     */
    public class LoadingAdOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        private boolean cancelled;
        private ViewGroup locallyScopedView;

        public LoadingAdOnGlobalLayoutListener(ViewGroup viewGroup)
        {
            this.locallyScopedView = viewGroup;
        }

        public void cancel()
        {
            cancelled = true;
        }

        @Override
        public void onGlobalLayout()
        {
            // Unregisters itself on the first layout pass, so display is checked at most once for
            // each listener.
            locallyScopedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!cancelled)
            {
                // Clears the manager's reference only when not cancelled. A cancelled listener may
                // already have been replaced by a newer one that must stay registered.
                onGlobalLayoutListener = null;
                if (isViewOnScreen(locallyScopedView))
                {
                    onAdDisplayed();
                }
            }
        }
    }
}
