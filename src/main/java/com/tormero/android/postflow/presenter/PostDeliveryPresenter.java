/*
 * Runs the delivery step of the post flow: it checks the item's location and sends lifecycle
 * events and validation to a shipping sub-presenter. The constructor injects dependencies, picks
 * the analytics id from edit mode, logs a screen view and builds the sub-presenter list. In
 * onCreate it binds the display and the location controller, registers for post submit in edit
 * mode and calls onCreate on each observer. onNextClicked moves to "PREVIEW_SHARE" only when the
 * location check and every observer check pass. The location controller reports edits back through
 * itemStateWasUpdated, which passes the same ItemPost to the flow callback.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostDeliveryContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostDeliveryPresenter implements PostDeliveryContract.Presenter, ItemDraftLocationController.Listener {

    @Inject protected GateHelper gateHelper;
    @Inject protected GeocodeUtils geocodeUtils;
    @Inject protected ResourceProvider resourceProvider;
    @Inject protected ActivityController activityController;
    @Inject protected EventFactory eventFactory;
    @Inject ItemDraftLocationController locationController;

    /**
     * The same ItemPost instance is shared with the sub-presenter, the location controller and the
     * flow callback, so changes made by any of them show up in the others.
     */
    private ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    private PostDeliveryContract.Display display;
    private Navigator navigator;
    /**
     * Holds one shipping sub-presenter; onDestroy empties it, so later notifications reach nobody.
     */
    private List<PostDeliveryContract.PresenterObserver> observers;

    public PostDeliveryPresenter(ItemPost itemPostSnapshot,
                                 PostFlowCallback postFlowCallback,
                                 PostFlowComponent component,
                                 Navigator navigator) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.navigator = navigator;
        this.postFlowCallback = postFlowCallback;
        // Runs after the fields are set; eventFactory and the sub-presenter setup just below need
        // the injected values.
        component.inject(this);

        this.navigator.setAnalyticsIdentifier(itemPostSnapshot.isEdit() ?
                                              "EditItem4" :
                                              "PostItem4");
        this.eventFactory.onScreenViewEvent(this.navigator.getAnalyticsIdentifier());
        // Needs itemPostSnapshot and navigator already assigned, because both go to the shipping
        // sub-presenter.
        addSubPresenterObservers(component);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState, PostDeliveryContract.Display display) {
        // The display and location controller are bound before observers get onCreate, so
        // observers can rely on the display being set up.
        setDisplay(display);

        if (itemPostSnapshot.isEdit()) {
            // Only edit mode takes part in post submit, with a null listener and the saved state;
            // onDestroy undoes this under the same condition.
            postFlowCallback.registerPostSubmitListener(null, savedInstanceState);
        }

        notifyOnCreate();
    }

    @Override
    public void onResume() {
        notifyOnResume();
    }

    @Override
    public void onPause(){
        notifyOnPause();
    }

    @Override
    public void onDestroy() {
        // Clears the shared list first, so no observer receives further callbacks during or after
        // teardown.
        removeObservers();

        if(itemPostSnapshot.isEdit()) {
            postFlowCallback.unregisterPostSubmitListener();
        }
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.delivery_method_title;
    }

    @Override
    public void onNextClicked() {
        // The step advances only when validation passes; on failure the errors are shown by
        // validateUserInput or the observers.
        if(validateUserInput()) {
            postFlowCallback.onNextClicked(itemPostSnapshot, "PREVIEW_SHARE");
        }
    }

    @Override
    public String getNextButtonString() {
        // Edit mode labels the button "save", since finishing an edit saves it; a new post shows
        // "next".
        return (itemPostSnapshot.isEdit()) ? resourceProvider.getString(R.string.save) :
                resourceProvider.getString(R.string.next);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location controller sees the result first, then every observer; no one consumes it.
        locationController.onActivityResult(requestCode, resultCode, data);
        notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemStateWasUpdated() {
        // call the postFlow callback that the item has been updated
        postFlowCallback.onItemPostUpdated(itemPostSnapshot);
    }

    private void addSubPresenterObservers(PostFlowComponent component) {
        observers = new ArrayList<>();

        PostDeliveryContract.PresenterObserver shipping = new PostDeliveryShippingPresenter(
                component, itemPostSnapshot, navigator);
        observers.add(shipping);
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
        //Check location is valid
        if(!locationController.validateLocationError()) {
            String locationError = resourceProvider.getString(R.string.invalid_location);
            locationController.setError(locationError);
            display.showError(locationError);
            return false;
        }

        // Stops at the first observer that returns false, so observers later in the list are not
        // validated in that pass.
        for (PostDeliveryContract.PresenterObserver observer : observers) {
            if(!observer.validateUserInput()) {
                return false;
            }
        }

        return true;
    }

    private void setDisplay(PostDeliveryContract.Display display) {
        this.display = display;
        this.display.initUI(postFlowCallback, R.drawable.postflow_shipping_progress_04);
        // Passes this presenter as the listener, which is how itemStateWasUpdated gets called
        // back.
        this.locationController.init(this.display.getLocationView(), this.itemPostSnapshot, this);

        // Once the UI is set up, let the observers attach to the display.
        this.display.notifySetDisplay(observers);
    }

    /**
     * Public and also called from onDestroy; after it runs, the notify and validate loops do
     * nothing, so validateUserInput then checks only the location.
     */
    public void removeObservers() {
        observers.clear();
    }
}
