/*
 * Runs the delivery step of the post flow: it checks the item location through an injected
 * location controller, forwards lifecycle and activity results to a shipping sub-presenter, and on
 * a valid Next hands the snapshot to the flow callback for the preview step. The constructor
 * injects fields through the shared post-flow component, logs the screen view and builds the
 * sub-presenter list. onCreate then binds the display, and onDestroy undoes the edit-mode
 * submit-listener registration made in onCreate. Location changes reported through the Listener
 * interface are pushed to the flow callback as item updates.
 */
package com.tormero.android.postflownew.presenters;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostDeliveryContract;
import com.tormero.android.postflownew.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostDeliveryPresenter implements ItemDraftLocationController.Listener, PostDeliveryContract.Presenter {
    private ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    private Navigator navigator;
    private PostDeliveryContract.Display display;
    /**
     * Holds the shipping sub-presenter; created in the constructor and emptied in onDestroy.
     */
    private List<PostDeliveryContract.PresenterObserver> observers;

    @Inject protected EventFactory eventFactory;
    @Inject protected ResourceProvider resourceProvider;
    @Inject protected GeocodeUtils geocodeUtils;
    @Inject protected ActivityController activityController;
    @Inject protected GateHelper gateHelper;
    @Inject ItemDraftLocationController locationController;

    public PostDeliveryPresenter(
            ItemPost itemPostSnapshot,
            PostFlowCallback postFlowCallback,
            PostFlowComponent postFlowComponent,
            Navigator navigator

    ) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.navigator = navigator;
        this.postFlowCallback = postFlowCallback;
        // Must come before the eventFactory use just below, which reads an injected field.
        postFlowComponent.inject(this);

        navigator.setAnalyticsIdentifier(
                itemPostSnapshot.isEdit() ? "EditItem4" : "PostItem4"
        );
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());

        // Passes the same component on so the shipping sub-presenter is built from the same
        // post-flow component.
        addSubPresenterObservers(postFlowComponent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, PostDeliveryContract.Display display) {
        // The display is bound before observers get onCreate, so they find it already set up.
        setDisplay(display);
        // Edit mode registers a submit listener here and unregisters it in onDestroy; new posts
        // skip both.
        if (itemPostSnapshot.isEdit()) {
            postFlowCallback.registerPostSubmitListener(null, savedInstanceState);
        }
        notifyOnCreate();
    }

    @Override
    public void onResume() {
        notifyOnResume();
    }

    @Override
    public void onPause() {
        notifyOnPause();
    }

    @Override
    public void onDestroy() {
        removeObservers();
        if (itemPostSnapshot.isEdit()) {
            postFlowCallback.unregisterPostSubmitListener();
        }
    }

    @Override
    public void onNextClicked() {
        // Validation stops at the first failure, so Next is a no-op until location and every
        // sub-presenter pass.
        if (validateUserInput()) {
            postFlowCallback.onNextClicked(itemPostSnapshot, "PREVIEW_SHARE");
        }
    }

    @Override
    public String getNextButtonString() {
        // Edit mode labels the button Save, a new post labels it Next.
        return itemPostSnapshot.isEdit() ? resourceProvider.getString(R.string.save) : resourceProvider.getString(R.string.next);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location controller sees every result before the observers, whatever the request or
        // result code.
        locationController.onActivityResult(requestCode, resultCode, data);
        notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemStateWasUpdated() {
        // Called back by the location controller, which received this presenter as its listener in
        // setDisplay.
        postFlowCallback.onItemPostUpdated(itemPostSnapshot);
    }

    private void addSubPresenterObservers(PostFlowComponent postFlowComponent) {
        observers = new ArrayList<>();

        PostDeliveryShippingPresenter shippingPresenter = new PostDeliveryShippingPresenter(
                postFlowComponent,
                itemPostSnapshot,
                navigator
        );

        observers.add(shippingPresenter);
    }

    private void notifyOnCreate() {
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            observer.onCreate(itemPostSnapshot);
        }
    }

    private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void notifyOnResume() {
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            observer.onResume();
        }
    }

    private void notifyOnPause() {
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            observer.onPause();
        }
    }

    private boolean validateUserInput() {
        // A location failure shows the same message on the location view and on the display, then
        // returns without asking the observers.
        if (!locationController.validateLocationError()) {
            String msg = resourceProvider.getString(R.string.invalid_location);
            locationController.setError(msg);
            display.showError(msg);
            return false;
        }

        // Unlike the category step, the first failing observer ends the loop, so later observers
        // are not validated.
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            if (!observer.validateUserInput()) {
                return false;
            }
        }
        return true;
    }

    private void setDisplay(PostDeliveryContract.Display display) {
        this.display = display;

        display.initUI(postFlowCallback, R.drawable.postflow_shipping_progress_04);

        // Binds the location view to the shared snapshot with this presenter as listener; display
        // must be set before validateUserInput uses it.
        locationController.init(display.getLocationView(), itemPostSnapshot, this);

        // The observer list reaches the display after the location controller is set up.
        display.notifySetDisplay(observers);
    }

    @VisibleForTesting
    public void removeObservers() {
        observers.clear();
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.delivery_method_title;
    }
}
