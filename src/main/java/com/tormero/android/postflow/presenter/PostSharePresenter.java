/*
 * Runs the final share step of posting or editing an item. The constructor injects its
 * collaborators, sets and logs the analytics screen name, and builds an ordered observer list
 * holding an autos sub-presenter and then a shipping sub-presenter. Both share one listener that
 * forwards to the flow callback and the display. setDisplay wires the display, a Facebook share
 * controller, the location controller and the submit listener, and must run before events that use
 * them. Post responses go to every observer. For button text, activity results and validation
 * success, the first observer that claims the call wins and later observers are never asked.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostSharePresenter implements PostShareContract.Presenter,
        ItemDraftLocationController.Listener {
    @Inject
    protected GeocodeUtils geocodeUtils;
    @Inject
    ItemPostRepository itemPostRepository;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ItemDraftLocationController locationController;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    protected EventFactory eventFactory;
    @Inject
    ActivityController activityController;
    @Inject
    GateHelper gateHelper;

    private ItemPost itemPostSnapshot;
    private FacebookShareController facebookController;
    private PostShareContract.Display display;
    private List<PostShareContract.PresenterObserver> observers;
    private PostFlowCallback postFlowCallback;
    private Navigator navigator;

    public PostSharePresenter(ItemPost itemPostSnapshot,
                              PostFlowCallback postFlowCallback,
                              PostFlowComponent postFlowComponent,
                              Navigator navigator) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.postFlowCallback = postFlowCallback;
        this.navigator = navigator;
        // Injection must come before eventFactory is used below and before the sub-presenters are
        // built, since those need itemPostRepository, gateHelper and activityController.
        postFlowComponent.inject(this);

        // Example: an edit snapshot gives "EditItem4", which the next lines set as the identifier
        // and log as a screen view.
        String analytics = itemPostSnapshot.isEdit() ? "EditItem4" : "PostItem4";
        navigator.setAnalyticsIdentifier(analytics);
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
        // The observers are created here, before setDisplay passes them to notifySetDisplay and
        // before getNextButtonText loops over them.
        addSubPresenterObservers(postFlowComponent);
    }

    @Override
    public void setDisplay(PostShareContract.Display display, Bundle savedInstanceState) {
        this.display = display;
        // facebookController exists only after setDisplay, so onActivityResult depends on
        // setDisplay having run first.
        facebookController = new FacebookShareController(itemPostRepository, currentUserRepository,
                eventFactory, navigator, itemPostSnapshot, itemPostSnapshot.isEdit());
        display.initUI(postFlowCallback, R.drawable.post_progress_step_04, facebookController);
        // This presenter is passed in as the listener, so location updates come back through
        // itemStateWasUpdated.
        locationController.init(display.getLocationView(), itemPostSnapshot, this);
        display.notifySetDisplay(observers);
        postFlowCallback.registerPostSubmitListener(display.getPostSubmitListener(),
                savedInstanceState);
    }

    @Override
    public int getScreenTitleResId() {
        // Editing shows the location-edit title; a new post shows the share title.
        return itemPostSnapshot.isEdit() ?
                R.string.edit_location_title : R.string.share_title;
    }

    @Override
    public void onDestroy() {
        // After this the observer loops do nothing, and getNextButtonText falls back to the
        // default post_item string.
        removeObservers();
    }

    @Override
    public void onNextClicked() {
        if (validateUserInput()) {
            onUserInputValidated();
        }
    }

    @Override
    public String getNextButtonText() {
        // The first observer with non-empty text wins. Example: if autos returns "" and shipping
        // returns "Pay", the button reads "Pay"; if both are empty, the post_item string is used.
        for (PostShareContract.PresenterObserver observer : observers) {
            String nextButtonText = observer.getNextButtonText();
            if (StringUtils.isNotEmpty(nextButtonText)) {
                return nextButtonText;
            }
        }
        return resourceProvider.getString(R.string.post_item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result claimed by an observer never reaches the location or Facebook controllers.
        if (handleOnActivityResultByObserver(requestCode, resultCode, data)) {
            return;
        }

        locationController.onActivityResult(requestCode, resultCode, data);
        // The second argument is simply whether the request code equals 4.
        facebookController.onActivityResult(resultCode, requestCode == 4);
    }

    @Override
    public void onPostResponseSuccessful() {
        // Every observer is notified, with no early exit.
        for (PostShareContract.PresenterObserver observer : observers) {
            observer.onPostResponseSuccessful();
        }
    }

    @Override
    public void onPostResponseError(boolean isRecoverable) {
        for (PostShareContract.PresenterObserver observer : observers) {
            observer.onPostResponseError(isRecoverable);
        }
    }

    @Override
    public void itemStateWasUpdated() {
        // Called by the location controller and forwards the same snapshot object to the flow
        // callback.
        postFlowCallback.onItemPostUpdated(itemPostSnapshot);
    }

    private boolean handleOnActivityResultByObserver(int requestCode, int resultCode, Intent data) {
        for (PostShareContract.PresenterObserver observer : observers) {
            if (observer.handleActivityResult(requestCode, resultCode, data)) return true;
        }
        return false;
    }

    /**
     * The order of the adds below sets priority for every first-match loop: autos is asked before
     * shipping.
     */
    private void addSubPresenterObservers(final PostFlowComponent postFlowComponent) {
        observers = new ArrayList<PostShareContract.PresenterObserver>();

        // The listener reads display only when it is called, so sub-presenters must not call it
        // before setDisplay has stored a display.
        PostShareContract.SubPresenterListener vendorSubPresenterListener =
                new PostShareContract.SubPresenterListener() {
                    @Override
                    public void onSubmitItemClickedAndValidated() {
                        // Uses the same "CONFIRMATION" target as the default path in
                        // onUserInputValidated, so an observer that takes over submission can
                        // finish the same way.
                        postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
                    }

                    @Override
                    public void updateNextButtonText(String text) {
                        display.setNextButtonText(text);
                    }

                    @Override
                    public void verticalScrollToPosition(int position) {
                        display.verticalScrollToPosition(position);
                    }
                };

        addAutosSubPresenters(postFlowComponent, vendorSubPresenterListener);

        addShippingSubPresenters(postFlowComponent, vendorSubPresenterListener);
    }

    private void addAutosSubPresenters(final PostFlowComponent postFlowComponent,
                                       PostShareContract.SubPresenterListener
                                               vendorSubPresenterListener) {
        addObserver(new PostShareAutosPresenter(postFlowComponent, itemPostRepository,
                                                itemPostSnapshot, vendorSubPresenterListener,
                                                navigator));
    }

    private void addShippingSubPresenters(final PostFlowComponent postFlowComponent,
                                          PostShareContract.SubPresenterListener
                                                  vendorSubPresenterListener) {
        // The shipping sub-presenter gets gateHelper and activityController directly, which is why
        // injection has to come first in the constructor.
        addObserver(new PostShareShippingPresenter(postFlowComponent, itemPostSnapshot, gateHelper,
                activityController, vendorSubPresenterListener));
    }

    private void addObserver(PostShareContract.PresenterObserver observer) {
        observers.add(observer);
    }

    private boolean validateUserInput() {
        // Location is checked first; at the first failure the method returns false and no further
        // observers are checked.
        if (!locationController.validateLocationError()) return false;

        for (PostShareContract.PresenterObserver observer : observers) {
            if (!observer.validateUserInput()) return false;
        }
        return true;
    }

    private void onUserInputValidated() {
        for (PostShareContract.PresenterObserver observer : observers) {
            // An observer returning true takes over submission, and the default callback below is
            // then skipped.
            if (observer.handleUserInputValidationSuccess()) {
                return;
            }
        }
        postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
    }

    /**
     * Public, and also called from onDestroy; the list is cleared, not set to null, so later loops
     * run over an empty list instead of failing.
     */
    public void removeObservers() {
        observers.clear();
    }
}
