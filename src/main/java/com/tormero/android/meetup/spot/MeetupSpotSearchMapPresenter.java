/*
 * Coordinates a meetup spot screen made of a map presenter and a search presenter. It forwards
 * lifecycle, save/load and display calls to both, and adds its own submit, permission-primer and
 * analytics logic. State restored by load decides what submit does: send the selected spot to the
 * service, hand it to the contract, or open directions. Until load runs, both search flags are
 * false, so submit takes the directions branch and startMapPresenter picks the directions button
 * text. Dependencies arrive in two stages, constructor arguments first and then injected fields.
 * The suggestion request runs on an IO scheduler and reports back on the main thread through the
 * nested subscriber, which reads dialogDisplayer and contract directly.
 */
package com.tormero.android.meetup.spot;

import android.Manifest;
import android.content.pm.PackageManager;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.events.Event$Builder;
import com.tormero.android.events.EventManager;
import com.tormero.android.events.data.MeetupLocationUIEventData$Builder;
import com.tormero.android.events.data.MeetupUIEventData$Builder;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.service.MeetupServiceWrapper;
import com.tormero.android.meetup.spot.map.MeetupMapContract$Displayer;
import com.tormero.android.meetup.spot.map.MeetupMapContract$Presenter;
import com.tormero.android.meetup.spot.search.SearchContract$Displayer;
import com.tormero.android.meetup.spot.search.SearchContract$Presenter;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeetupSpotSearchMapPresenter implements MeetupSpotMapContract$Presenter {

    /**
     * Keys for this presenter's own entries in the bundle it shares with the map and search
     * presenters in save and load.
     */
    private static final String SHOW_LOCATION_PRIMER_STATE_KEY =
            "MeetupSpotMapContract::ShowLocationPrimer";

    private static final String MEETUP_ID_KEY =
            "MeetupSpotMapContract::MeetupId";

    private static final String STATE_HASH_KEY =
            "MeetupSpotMapContract::StateHash";

    /**
     * Read by loadSearchState into sendToApi but never written by save, so the value must already
     * be in the bundle the caller passes to load.
     */
    private static final String ENABLE_API_KEY = "SearchContract::EnableApi";

    @Inject
    ScreenNameProvider screenNameProvider;

    @Inject
    LocationManagerProvider locationManagerProvider;

    @Inject
    ActivityCompatProvider activityCompatProvider;

    @Inject
    PermissionHelper permissionController;

    @Inject
    ActivityController activityController;

    @Inject
    MeetupServiceWrapper meetupServiceWrapper;

    @Inject
    EventManager eventManager;

    /**
     * Package-private so the subscriber class in this package can dismiss the progress dialog and
     * show errors.
     */
    GenericDialogDisplayer dialogDisplayer;

    MeetupSpotMapContract contract;

    private MeetupMapContract$Presenter mapPresenter;
    private SearchContract$Presenter searchPresenter;

    /**
     * enableQuery chooses between the meetup-update paths and the directions path; sendToApi is
     * consulted only when enableQuery is true, and chooses between calling the service and handing
     * the spot to the contract.
     */
    private boolean enableQuery;
    private boolean sendToApi;
    private String meetupId;
    private String stateHash;

    /**
     * Set by needsToShowPrimerWhenResumed, cleared once a primer dialog is shown, and carried
     * across save and load.
     */
    private boolean shouldShowPermissionPrimer;

    private PermissionDialogHelper permissionDialogHelper;
    /**
     * Holds the subscriber of the in-flight suggestion request so that a new send, or stop, can
     * unsubscribe it.
     */
    private MeetupSpotSearchMapPresenter$MeetupStatusSuggestedSubscriber statusSuggestedSubscriber;

    MeetupSpotSearchMapPresenter(GenericDialogDisplayer displayDialog,
            PermissionDialogHelper permissionDialogHelper,
            MeetupMapContract$Presenter mapPresenter,
            SearchContract$Presenter searchPresenter,
            MeetupSpotMapContract contract,
            MeetupSpotComponent meetupSpotComponent) {

        dialogDisplayer = displayDialog;
        this.permissionDialogHelper = permissionDialogHelper;
        this.mapPresenter = mapPresenter;
        this.searchPresenter = searchPresenter;
        this.contract = contract;

        // Injection runs last, so the injected fields are still null while the assignments above
        // run.
        meetupSpotComponent.inject(this);
    }

    @Override
    public void stop() {
        // Unsubscribing first makes a late response hit the subscriber's isUnsubscribed guard
        // instead of dismissing dialogs or calling the contract.
        if (statusSuggestedSubscriber != null) {
            statusSuggestedSubscriber.unsubscribe();
        }

        mapPresenter.stop();
        searchPresenter.stop();
    }

    @Override
    public void submit() {
        MeetupSpot selection = mapPresenter.getSelected();

        // With no selection only an error dialog is shown; no event is reported and nothing is
        // sent.
        if (selection == null) {
            dialogDisplayer.showAppStyleError(2131296639, 2131297072);
        } else if (enableQuery) {
            if (sendToApi) {
                UIEventData uiEventData = new MeetupLocationUIEventData$Builder().setMeetupId(meetupId)
                        .setSpotId(selection.getId())
                        .setUiElementType("Button")
                        .setUiElementName("SendLocation")
                        .setScreenName(screenNameProvider.getScreenName())
                        .setActionType("Click")
                        .build();
                // Every click report in this class is sent with event type 2.
                eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());

                // sendSpot reads the selection again from the map presenter rather than reusing
                // this local.
                sendSpot();
            } else {

                UIEventData uiEventData = new MeetupLocationUIEventData$Builder().setMeetupId(meetupId)
                        .setSpotId(selection.getId())
                        .setUiElementType("Button")
                        .setUiElementName("UpdateLocation")
                        .setScreenName(screenNameProvider.getScreenName())
                        .setActionType("Click")
                        .build();
                eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());

                contract.onSpotSubmitted(selection);
            }
        } else {

            // StringUtils.isEmpty treats null as empty, so without a meetup id a plain
            // MeetupUIEventData is built with no meetup or spot id. With an id, both ids are
            // attached; for example, meetupId "m1" and a selected spot produce a location event
            // carrying "m1" and that spot's id.
            UIEventData uiEventData = (StringUtils.isEmpty(meetupId)
                    ? new MeetupUIEventData$Builder()
                    : new MeetupLocationUIEventData$Builder().setMeetupId(meetupId)
                            .setSpotId(selection.getId()))
                    .setUiElementType("Button")
                    .setUiElementName("GetDirections")
                    .setScreenName(screenNameProvider.getScreenName())
                    .setActionType("Click")
                    .build();
            eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());

            activityController.getDirections(selection);
        }
    }

    /**
     * A null selection does nothing, not even the progress dialog; otherwise the dialog stays up
     * until the subscriber dismisses it on either result.
     */
    private void sendSpot() {
        MeetupSpot spot = mapPresenter.getSelected();

        if (spot != null) {
            dialogDisplayer.showProgressDialog(2131296998);

            // Cancelling the earlier subscriber ensures that only the latest request can update
            // the UI.
            if (statusSuggestedSubscriber != null) {
                statusSuggestedSubscriber.unsubscribe();
            }

            statusSuggestedSubscriber = new MeetupSpotSearchMapPresenter$MeetupStatusSuggestedSubscriber(this);
            // The network work runs on the IO scheduler, and results are delivered on the main
            // thread, where the subscriber touches dialogs.
            meetupServiceWrapper.suggestMeetupSpot(meetupId, spot.getId(), stateHash)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(statusSuggestedSubscriber);
        }
    }

    @Override
    public void save(BundleWrapper bundle) {
        // enableQuery and sendToApi are not saved here; load reads them again from keys that the
        // bundle must already hold.
        bundle.put(MEETUP_ID_KEY, meetupId);
        bundle.put(STATE_HASH_KEY, stateHash);
        bundle.put(SHOW_LOCATION_PRIMER_STATE_KEY, shouldShowPermissionPrimer);

        mapPresenter.save(bundle);
        searchPresenter.save(bundle);
    }

    @Override
    public void load(BundleWrapper bundle) {
        meetupId = bundle.getString(MEETUP_ID_KEY);
        stateHash = bundle.getString(STATE_HASH_KEY);
        shouldShowPermissionPrimer = bundle.getBoolean(SHOW_LOCATION_PRIMER_STATE_KEY);

        loadSearchState(bundle);

        mapPresenter.load(bundle);
        searchPresenter.load(bundle);
    }

    /**
     * Reads the two flags that choose submit's branch and the map button text.
     */
    private void loadSearchState(BundleWrapper bundle) {
        enableQuery = bundle.getBoolean("SearchContract:EnableQuery");
        sendToApi = bundle.getBoolean(ENABLE_API_KEY);
    }

    @Override
    public void showOnMap(List<MeetupSpot> spots, String myLocation) {
        mapPresenter.show(spots, myLocation);
        // Zoom is fitted only after the new pins have been handed to the map presenter.
        mapPresenter.fitToZoom();
    }

    @Override
    public void selectOnMap(MeetupSpot spot) {
        // select also receives null; only a non-null spot moves the camera to the coordinates of
        // its place and refits the zoom.
        mapPresenter.select(spot);
        if (spot != null) {
            mapPresenter.centerOnLocation(spot.getPlace().getLat(), spot.getPlace().getLon());
            mapPresenter.fitToZoom();
        }
    }

    @Override
    public void refreshGetMyLocationOnMap() {
        mapPresenter.refreshMyLocationEnabledStatus();
    }

    @Override
    public boolean isAutoCompleteActive() {
        return searchPresenter.isAutoCompleteLoaded();
    }

    @Override
    public void hideAutoComplete() {
        searchPresenter.unloadAutoComplete();
    }

    @Override
    public void startMapPresenter(MeetupMapContract$Displayer mapDisplayer) {
        mapPresenter.start(mapDisplayer);
        // The prompt path needs all three conditions: a location service is on, fine location is
        // not granted, and the platform says a rationale should be shown. In that case my-location
        // is disabled on the map. Any other combination, for example permission already granted,
        // refreshes the my-location status instead.
        if (locationManagerProvider.isAnyLocationServiceEnabled() &&
                activityCompatProvider.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                activityCompatProvider.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionController.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            mapPresenter.disableMyLocationStatus();
        } else {
            mapPresenter.refreshMyLocationEnabledStatus();
        }
        // The label is chosen by the same two flags that choose submit's branch, so the button
        // text matches the action it performs.
        if (enableQuery) {
            mapPresenter.setButtonText(sendToApi ? 2131296806
                    : 2131296805);
        } else {
            mapPresenter.setButtonText(2131296640);
        }
    }

    @Override
    public void startSearchPresenter(SearchContract$Displayer searchDisplayer) {
        searchPresenter.start(searchDisplayer);
    }

    @Override
    public double getMapCameraLatitude() {
        return mapPresenter.getMapCameraLatitude();
    }

    @Override
    public double getMapCameraLongitude() {
        return mapPresenter.getMapCameraLongitude();
    }

    @Override
    public int getMapCameraRadius() {
        return mapPresenter.getMapCameraRadius();
    }

    @Override
    public void setQueryText(String s) {
        searchPresenter.setQueryText(s);
    }

    @Override
    public void clearPinsOnMap() {
        mapPresenter.clear();
    }

    @Override
    public void needsToShowPrimerWhenResumed() {
        shouldShowPermissionPrimer = true;
    }

    @Override
    public void showPermissionPrimerIfNeeded() {
        // The flag is cleared only after a dialog is shown, so at most one primer appears per
        // request. If permission is already granted, the flag stays set for a later call.
        if (shouldShowPermissionPrimer
                && !permissionController.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (permissionController.shouldShowDenyPrimer(
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(
                        2131296803,
                        2131296802);
            } else {
                permissionDialogHelper.showDenyPermissionDialog(
                        2131296799,
                        2131296798);
            }
            shouldShowPermissionPrimer = false;
        }
    }

    @Override
    public void reportSpotSelected(MeetupSpot selectedSpot) {
        // A null selection sends no event.
        if (selectedSpot != null) {
            UIEventData uiEventData = new MeetupUIEventData$Builder().setUiElementType(
                    "Button")
                    .setUiElementName(
                            "LocationPin")
                    .setScreenName(
                            "MeetUpLocationSearchView")
                    .setActionType("Click")
                    .build();
            eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());
        }
    }

    @Override
    public void reportSearchFromKeyboardEnter() {
        UIEventData uiEventData = new MeetupUIEventData$Builder()
                .setUiElementType("Button")
                .setUiElementName("KeyboardReturn")
                .setScreenName("MeetUpLocationSearchView")
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());
    }

    @Override
    public void reportMirroredQueryClick() {
        UIEventData uiEventData = new MeetupUIEventData$Builder()
                .setUiElementType("ListItem")
                .setUiElementName("MirroredQueryText")
                .setScreenName("MeetUpLocationSearchView")
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());
    }

    @Override
    public void reportRecentItemSpotSelected(MeetupSpot selectedSpot) {
        // meetupId and the spot id are attached as they stand, without the empty-id check used in
        // submit's directions branch.
        UIEventData uiEventData = new MeetupLocationUIEventData$Builder().setMeetupId(meetupId)
                .setSpotId(selectedSpot.getId())
                .setUiElementType("ListItem")
                .setUiElementName("RecentLocations")
                .setScreenName("MeetUpLocationSearchView")
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());
    }

    @Override
    public void reportGetSpotsAtMyLocationSelected() {
        UIEventData uiEventData = new MeetupUIEventData$Builder().setUiElementType(
                "ListItem")
                .setUiElementName("UseCurrentLocation")
                .setScreenName("MeetUpLocationSearchView")
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event$Builder().setType(2).setData(uiEventData).build());
    }

    @Override
    public boolean isQueryEnabled() {
        // Returns the value restored by load, and false before load has run.
        return enableQuery;
    }

    @Override
    public void hideGetMyLocationOnMap() {
        mapPresenter.disableMyLocationStatus();
    }
}
