/*
 * Runs the share/location step of the item posting flow. It wires a location controller, a
 * Facebook share controller and two sub-presenters, one for autos and one for shipping, around a
 * single ItemPost that is handed to all of them. Most calls from the screen are passed on to the
 * sub-presenters in the order they were added, and the first observer that claims an activity
 * result, a validation success or a button label decides the outcome. The constructor injects
 * dependencies and builds the observers. setDisplay must run before activity results arrive,
 * because it creates the Facebook controller.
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
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.presenter.PostShareAutosPresenter;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostShareContract;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Both a presenter for the share screen and the listener that the location controller calls back
 * when the draft's location changes.
 */
public class PostSharePresenter implements ItemDraftLocationController.Listener, PostShareContract.Presenter {

    private PostShareContract.Display display;
    /**
     * The same ItemPost instance is passed to the sub-presenters, the Facebook controller, the
     * location controller and the flow callback.
     */
    private ItemPost itemPostSnapshot;
    /**
     * Insertion order is priority order: autos first, then shipping.
     */
    private List<PostShareContract.PresenterObserver> observers;
    @Inject
    ItemDraftLocationController locationController;
    @Inject
    ActivityController activityController;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    PostSharedPrefs postSharedPrefs;
    @Inject
    protected EventFactory eventFactory;
    @Inject
    protected GeocodeUtils geocodeUtils;
    @Inject
    GateHelper gateHelper;
    @Inject
    ResourceProvider resourceProvider;

    private PostFlowCallback postFlowCallback;
    /**
     * Stays null until setDisplay runs.
     */
    private FacebookShareController facebookController;
    private Navigator navigator;

    public PostSharePresenter(ItemPost itemPost, PostFlowCallback postFlowCallback, PostFlowComponent component,
                              Navigator navigator) {

        this.itemPostSnapshot = itemPost;
        this.postFlowCallback = postFlowCallback;
        this.navigator = navigator;

        // Must come before the analytics calls below, because eventFactory is only assigned by
        // injection.
        component.inject(this);

        // An edited post is tagged "EditItem4" and a new one "PostItem4". The screen-view event on
        // the next line reads back whichever tag was set.
        navigator.setAnalyticsIdentifier(itemPostSnapshot.isEdit() ? "EditItem4" : "PostItem4");
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());

        addSubPresenterObservers(component);
    }

    @Override
    public void setDisplay(PostShareContract.Display display, @Nullable Bundle savedViewState) {

        this.display = display;
        // Built here rather than in the constructor because it is tied to the display's lifetime.
        facebookController = new FacebookShareController(postSharedPrefs, sharedUserPrefs, eventFactory,
            navigator, itemPostSnapshot, itemPostSnapshot.isEdit());

        this.display.initUI(postFlowCallback, R.drawable.post_progress_step_04, facebookController);

        locationController.init(this.display.getLocationView(), itemPostSnapshot, this);

        // Lets each sub-presenter attach its own views through the contract's setDisplay.
        this.display.notifySetDisplay(observers);

        // savedViewState is passed on so the callback can restore submit state after recreation.
        postFlowCallback.registerPostSubmitListener(this.display.getPostSubmitListener(), savedViewState);
    }

    @Override
    public int getScreenTitleResId() {
        return itemPostSnapshot.isEdit() ? R.string.edit_location_title : R.string.share_title;
    }

    //PostShareContract.Presenter
    @Override
    public void onDestroy() {
        removeObservers();
    }

    @Override
    public void onNextClicked() {
        // A failed validation does nothing here. The location controller or the failing
        // sub-presenter is expected to show its own error.
        if(validateUserInput()){
            onUserInputValidated();
        }
    }

    @Override
    public String getNextButtonText() {

        // The first label that passes StringUtils.isNotEmpty wins. The shipping observer always
        // returns null, so it never supplies one.
        for (PostShareContract.PresenterObserver observer : observers) {
            String nextText = observer.getNextButtonText();
            if (StringUtils.isNotEmpty(nextText)) {
                return nextText;
            }
        }
        // Also returned once removeObservers has emptied the list.
        return resourceProvider.getString(R.string.post_item);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // A result claimed by any observer is hidden from both the location and the Facebook
        // controllers.
        if (handleOnActivityResultByObserver(i, i2, intent)) {
            return;
        }

        locationController.onActivityResult(i, i2, intent);
        // request code 4 is the Facebook link request
        facebookController.onActivityResult(i2, i == 4);
    }

    @Override
    public void onPostResponseSuccessful() {
        for (PostShareContract.PresenterObserver observer : observers) {
            observer.onPostResponseSuccessful();
        }
    }

    @Override
    public void onPostResponseError(boolean trackPostStatus) {
        for (PostShareContract.PresenterObserver observer : observers) {
            observer.onPostResponseError(trackPostStatus);
        }
    }

    @Override
    public void itemStateWasUpdated() {
        // Called through ItemDraftLocationController.Listener and forwards the shared snapshot,
        // not a copy.
        postFlowCallback.onItemPostUpdated(itemPostSnapshot);
    }

    //observers handling

    private boolean handleOnActivityResultByObserver(int requestCode, int resultCode, Intent data) {
        // Stops at the first observer that returns true, so later observers never see that result.
        for (PostShareContract.PresenterObserver observer : observers) {
            if (observer.handleActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }

        return false;
    }

    private void addSubPresenterObservers(PostFlowComponent component) {

        observers = new ArrayList<>();

        // Two of these callbacks go to display, so they rely on setDisplay having run.
        PostShareContract.SubPresenterListener listener = new PostShareContract.SubPresenterListener() {
            @Override
            public void onSubmitItemClickedAndValidated() {
                // Continues to the same "CONFIRMATION" step as the default path in
                // onUserInputValidated.
                postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
            }

            @Override
            public void updateNextButtonText(String text) {
                display.setNextButtonText(text);
            }

            @Override
            public void verticalScrollToPosition(int y) {
                display.verticalScrollToPosition(y);
            }

        };

        // This call order fixes the observer priority used by every loop over observers.
        addAutosSubPresenters(component, listener);
        addShippingSubPresenters(component, listener);
    }

    private void addAutosSubPresenters(PostFlowComponent component, PostShareContract.SubPresenterListener listener) {
        addObserver(new PostShareAutosPresenter(component, postSharedPrefs, itemPostSnapshot, listener, navigator));
    }

    private void addShippingSubPresenters(PostFlowComponent component, PostShareContract.SubPresenterListener listener) {
        addObserver(new PostShareShippingPresenter(component, itemPostSnapshot, gateHelper, activityController,
            listener));
    }

    private void addObserver(PostShareContract.PresenterObserver observer) {
        observers.add(observer);
    }

    private boolean validateUserInput() {
        // Location is checked first, so a location error short-circuits before any sub-presenter
        // validates or shows its own error.
        boolean shouldGoNext = locationController.validateLocationError();
        if (!shouldGoNext) {
            return shouldGoNext;
        }

        for (PostShareContract.PresenterObserver observer : observers) {
            if (!observer.validateUserInput()) {
                return false;
            }
        }

        return true;
    }

    private void onUserInputValidated() {

        // An observer that returns true takes over navigation, for example by finishing later
        // through onSubmitItemClickedAndValidated.
        for (PostShareContract.PresenterObserver observer : observers) {
            if (observer.handleUserInputValidationSuccess()) {
                return;
            }
        }

        postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
    }

    @VisibleForTesting
    public void removeObservers() {
        // After this call, validation checks location only and the button text falls back to the
        // default.
        observers.clear();
    }
}
