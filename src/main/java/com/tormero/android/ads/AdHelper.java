/*
 * Keeps one ad life-cycle manager per ad location string for an activity and routes screen events
 * to those managers. registerLoadingAd builds a loading manager, hands it a one-item config list
 * and gives it permission to load, while registerPreLoadedAd creates a new manager on each call;
 * both store the manager in adLifeCycleManagerMap. Display, click, hide and scroll calls are
 * dispatched through that map. Tracking data is forwarded to existing managers and also stored for
 * managers registered later. cleanUpAllAds or tearDown empties the map, and the nested Dagger
 * module supplies AdHelper and its activity-scoped collaborators.
 */
package com.tormero.android.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.ads.service.dto.PreloadedAd;
import com.tormero.android.ads.util.AdLifeCycleManagerProvider;
import com.tormero.android.ads.util.AdQueryManager;
import com.tormero.android.ads.util.BaseAdLifeCycleManager;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.ads.util.LoadingAdLifeCycleManager;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.events.EventData;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdHelper {

    private GateHelper gateHelper;
    private AdAdapterProvider adAdapterProvider;
    private CurrentUserRepository currentUserRepository;

    private EventRouter eventRouter;
    private AdTimeOutHelper adTimeOutHelper;
    private AdQueryManager adQueryManager;
    private FeedbackHelper feedbackHelper;
    private ActionPathController actionPathController;
    private ResourceProvider resourceProvider;
    private AdLifeCycleManagerProvider adLifeCycleManagerProvider;
    private WebBrowserUtils webBrowserUtils;
    private GateSetupFetcher gateSetupFetcher;
    private Navigator navigator;
    /**
     * Keyed by ad location and holding at most one manager per location, so a later registration
     * under the same key replaces the stored manager; only cleanUpAllAds empties it.
     */
    protected Map<String, BaseAdLifeCycleManager> adLifeCycleManagerMap = new HashMap<>();
    /**
     * Accumulated tracking data: null until the first onAdditionalTrackingDataAvailable call and
     * reset to null by cleanUpAllAds. Each manager created afterwards receives it, so a late
     * registration still gets data sent earlier.
     */
    private EventData additionalActivitySpecificEventData;
    private Picasso picasso;

    public AdHelper(GateHelper gateHelper,
                    AdAdapterProvider adAdapterProvider,
                    EventRouter eventRouter,
                    CurrentUserRepository currentUserRepository,
                    AdTimeOutHelper adTimeOutHelper,
                    AdQueryManager adQueryManager,
                    FeedbackHelper feedbackHelper,
                    ActionPathController actionPathController,
                    ResourceProvider resourceProvider,
                    AdLifeCycleManagerProvider adLifeCycleManagerProvider,
                    WebBrowserUtils webBrowserUtils,
                    Navigator navigator,
                    Picasso picasso) {
        this.gateHelper = gateHelper;
        this.adAdapterProvider = adAdapterProvider;
        this.eventRouter = eventRouter;
        this.currentUserRepository = currentUserRepository;
        this.adTimeOutHelper = adTimeOutHelper;
        this.adQueryManager = adQueryManager;
        this.feedbackHelper = feedbackHelper;
        this.actionPathController = actionPathController;
        this.resourceProvider = resourceProvider;
        this.adLifeCycleManagerProvider = adLifeCycleManagerProvider;
        // Built once from the same gateHelper, so getGateSetupFetcher returns this one instance
        // for the life of the AdHelper.
        gateSetupFetcher = new GateSetupFetcher(gateHelper);
        this.webBrowserUtils = webBrowserUtils;
        this.navigator = navigator;
        this.picasso = picasso;
    }

    /**
     * Method to check if a LoadingAdLifeCycleManager has already been registered for the placement.
     * @param adLocation Ad placement
     * @return boolean to indicate if LoadingAdLifeCycleManager exists for the placement
     */
    private boolean isLoadingAdAlreadyRegisteredForThisPlacement(String adLocation) {
        // check placement exists and is associated with loading ad life cycle manager
        boolean existsForPlacement = adLifeCycleManagerMap.containsKey(adLocation);
        // A placement that holds a preloaded manager answers false here, so registerLoadingAd then
        // builds a loading manager and overwrites the preloaded one.
        if (existsForPlacement) {
            existsForPlacement =
                adLifeCycleManagerMap.get(adLocation) instanceof LoadingAdLifeCycleManager;
        }

        return existsForPlacement;
    }

    /**
     * On the first call for a location, creates and starts a loading-ad manager. On later calls
     * while a loading manager is stored, only the container changes, and every other argument,
     * including adConfig and queryToken, is ignored.
     */
    public void registerLoadingAd(
        ViewGroup parentContainer,
        String loadingAdLocation,
        AdConfig adConfig,
        String adModuleId,
        Drawable defaultAdImage,
        String defaultAdText1,
        String defaultAdText2,
        String queryToken,
        boolean showDefaultAd) {
        // set parent view needed for displaying mockSnackBar
        if (gateHelper.useMockAdAdapter()) {
            // Runs only in mock-adapter mode, and before anything else, so snackbar controls have
            // the root view as their parent.
            gateHelper.setParentViewForSnackBarControls(parentContainer.getRootView());
        }

        if (isLoadingAdAlreadyRegisteredForThisPlacement(loadingAdLocation)) { // already registered
            // update container if neccesary
            LoadingAdLifeCycleManager loadingAdLifeCycleManager = (LoadingAdLifeCycleManager) adLifeCycleManagerMap.get(
                loadingAdLocation);
            // Reattaches the stored manager to the new container; this is the path taken after
            // unRegisterLoadingAd detached the old container, because that call leaves the map
            // entry in place.
            loadingAdLifeCycleManager.associateContainerWithLocation(parentContainer);
        } else {
            LoadingAdLifeCycleManager loadingAdLifeCycleManager =
                adLifeCycleManagerProvider.getLoadingAdLifCycleManager(
                    this.eventRouter,
                    this.currentUserRepository.getUserId(),
                    adAdapterProvider,
                    adTimeOutHelper,
                    loadingAdLocation,
                    defaultAdImage,
                    defaultAdText1,
                    defaultAdText2,
                    actionPathController,
                    resourceProvider,
                    navigator.getAnalyticsIdentifier(),
                    "Ad", ElementType.Tile,
                    gateHelper.getAdMediationExperimentId(),
                    picasso,
                    showDefaultAd);

            // Setup runs in this order: container, then config, then any stored tracking data, and
            // only then permission to load, so loading starts with everything already supplied.
            loadingAdLifeCycleManager.associateContainerWithLocation(parentContainer);
            // The manager takes a list, so the single adConfig is wrapped in a new one-element
            // list.
            List<AdConfig> adConfigList = new ArrayList<>();
            adConfigList.add(adConfig);
            loadingAdLifeCycleManager.onAdConfigListAvailable(queryToken, adModuleId, adConfigList);
            // Replays data received before this registration; null means none has arrived since
            // the last cleanUpAllAds.
            if (additionalActivitySpecificEventData != null) {
                loadingAdLifeCycleManager.onAdditionalTrackingDataAvailable(additionalActivitySpecificEventData);
            }
            loadingAdLifeCycleManager.giveAdPermissionToLoad(); // Give ads the go-ahead to load!

            // Stored last, replacing any manager already under this location, such as a preloaded
            // one, with no further call on the replaced manager.
            adLifeCycleManagerMap.put(loadingAdLocation,loadingAdLifeCycleManager);
        }
    }

    /**
     * Detaches the container only; the manager stays in the map, so a later registerLoadingAd for
     * the same location reuses it. Unknown locations and preloaded managers fail the instanceof
     * check and are left alone.
     */
    public void unRegisterLoadingAd(String adLocation) {
        BaseAdLifeCycleManager lifeCycle = adLifeCycleManagerMap.get(adLocation);
        if (lifeCycle instanceof LoadingAdLifeCycleManager) {
            ((LoadingAdLifeCycleManager) lifeCycle).disassociateContainerWithLocation();
        }
    }

    /**
     * Always builds a fresh manager from the current ad request query held by adQueryManager, then
     * stores it under adLocation, replacing whatever was there.
     */
    public void registerPreLoadedAd(String adLocation, PreloadedAd preloadedAd, int dataIndex,
                                    long responseTime){
        BaseAdLifeCycleManager preLoadedAdLifeCycleManager =
            adLifeCycleManagerProvider.getPreloadedAdLifeCycleManager(
                preloadedAd,
                adQueryManager.getAdRequestQuery(),
                eventRouter,
                currentUserRepository.getUserId(),
                adLocation,
                adAdapterProvider,
                dataIndex,
                feedbackHelper,
                responseTime,
                webBrowserUtils,
                navigator.getAnalyticsIdentifier(),
                "Ad",
                ElementType.Tile,
                gateHelper.getAdMediationExperimentId());
        // As in registerLoadingAd, earlier tracking data is passed on before the manager is
        // stored.
        if (additionalActivitySpecificEventData != null) {
            preLoadedAdLifeCycleManager.onAdditionalTrackingDataAvailable(additionalActivitySpecificEventData);
        }
        adLifeCycleManagerMap.put(adLocation, preLoadedAdLifeCycleManager);
    }

    /**
     * Passes the same visible bounds to every stored manager, loading and preloaded alike.
     */
    public void onScrollChanged(Rect scrollBounds) {
        for (String key : adLifeCycleManagerMap.keySet()) {
            adLifeCycleManagerMap.get(key).onScrollStateChanged(scrollBounds);
        }
    }

    public void onAdDisplayed(String adLocation) {
        // The Assert reports a call for an unregistered location, and the containsKey check that
        // follows keeps such a call from dereferencing a missing entry.
        DeveloperUtil.Assert(adLifeCycleManagerMap.containsKey(adLocation),
                             "onAdDisplayed called for adLocation with no LifeCycleManager. AdLocation = " +
                             adLocation);
        if (adLifeCycleManagerMap.containsKey(adLocation)) {
            adLifeCycleManagerMap.get(adLocation).onAdDisplayed();
        }
    }


    /**
     * Uses the same Assert-plus-containsKey guard as onAdDisplayed, for clicks.
     */
    public void onAdClicked(String adLocation) {
        DeveloperUtil.Assert(adLifeCycleManagerMap.containsKey(adLocation),
                             "onAdClicked called for adLocation with no LifeCycleManager. AdLocation = " +
                             adLocation);
        if (adLifeCycleManagerMap.containsKey(adLocation)) {
            adLifeCycleManagerMap.get(adLocation).onAdClicked();
        }
    }

    public void onAdHidden(String adLocation) {
        // A null location returns quietly, without the Assert used by the displayed and clicked
        // paths.
        if (adLocation == null) {
            return;
        }
        if (adLifeCycleManagerMap.containsKey(adLocation)) {
            adLifeCycleManagerMap.get(adLocation).onAdHidden();
        }
    }

    /**
     * Merges eventData into the stored set, but forwards only the new eventData to managers
     * already registered, since they received earlier data when it arrived. Example: calls with
     * {a} then {b} give an existing manager a, then b, while a manager registered after both calls
     * gets the merged {a, b} at once.
     */
    public void onAdditionalTrackingDataAvailable(EventData eventData) {
        if (additionalActivitySpecificEventData == null) {
            additionalActivitySpecificEventData = new EventData();
        }
        additionalActivitySpecificEventData.putAll(eventData);
        for (String key : adLifeCycleManagerMap.keySet()) {
            adLifeCycleManagerMap.get(key).onAdditionalTrackingDataAvailable(eventData);
        }
    }

    /**
     * This and the resume and pause methods pass straight through to adAdapterProvider; AdHelper
     * keeps no state of its own for them.
     */
    public void setSearchLocation(TormeRoLocation searchLocation) {
        adAdapterProvider.setSearchLocation(searchLocation);
    }

    public void resume() {
        adAdapterProvider.resume();
    }

    public void pause() {
        adAdapterProvider.pause();
    }

    /**
     * Managers are torn down and the map emptied before the adapters themselves are torn down.
     */
    public void tearDown() {
        cleanUpAllAds();
        this.adAdapterProvider.tearDown();
    }

    /**
     * Resets the stored tracking data first so it is not replayed into the next round of
     * registrations. It then tears down each manager, tells the adapters the ad context changed,
     * and clears the map only after the loop, because clearing a HashMap while iterating its key
     * set would break the iteration.
     */
    public void cleanUpAllAds() {
        additionalActivitySpecificEventData = null;
        for (String key : adLifeCycleManagerMap.keySet()) {
            adLifeCycleManagerMap.get(key).tearDown();
        }
        this.adAdapterProvider.notifyAdaptersOfChangeInAdContext();
        adLifeCycleManagerMap.clear();
    }

    /**
     * Dagger module that supplies AdHelper and the collaborators it builds itself, each bound with
     * the activity scope.
     */
    @dagger.Module
    public static class AdHelperModule {
        /**
         * Held weakly so the module does not keep the activity reachable; AdAdapterProvider and
         * WebBrowserUtils receive this same reference.
         */
        WeakReference<Activity> activityWeakReference;

        public AdHelperModule(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @ActivityScope
        @Provides
        AdHelper getAdHelper(GateHelper gateHelper,
                             AdAdapterProvider adAdapterProvider,
                             EventRouter eventRouter,
                             AdTimeOutHelper adTimeOutHelper,
                             AdQueryManager adQueryManager,
                             FeedbackHelper feedbackHelper,
                             ActionPathController actionPathController,
                             ResourceProvider resourceProvider,
                             AdLifeCycleManagerProvider adLifeCycleManagerProvider,
                             WebBrowserUtils webBrowserUtils,
                             Navigator navigator,
                             Picasso picasso,
                             CurrentUserRepository currentUserRepository) {
            return new AdHelper(gateHelper, adAdapterProvider, eventRouter, currentUserRepository, adTimeOutHelper,
                adQueryManager, feedbackHelper, actionPathController, resourceProvider,
                adLifeCycleManagerProvider, webBrowserUtils, navigator, picasso);
        }

        @ActivityScope
        @Provides
        AdAdapterProvider adAdapterProvider(GateHelper gateHelper, Picasso picasso) {
            return new AdAdapterProvider(activityWeakReference, gateHelper, picasso);
        }

        @ActivityScope
        @Provides
        AdTimeOutHelper adTimeOutHelper() {
            return new AdTimeOutHelper();
        }

        @ActivityScope
        @Provides
        AdQueryManager adQueryManager() {
            return new AdQueryManager();
        }

        @ActivityScope
        @Provides
        AdLifeCycleManagerProvider adLifeCycleManagerProvider() {
            return new AdLifeCycleManagerProvider();
        }

        @ActivityScope
        @Provides
        WebBrowserUtils webBrowserUtils() {
            return new WebBrowserUtils(activityWeakReference);
        }
    }

    /**
     * Returns the fetcher created in the constructor; the field is never reassigned.
     */
    public GateSetupFetcher getGateSetupFetcher() {
        return gateSetupFetcher;
    }
}
