/*
 * Drives the category step of an item post flow: it keeps an ItemPost snapshot in step with the
 * screen's description, condition and category inputs, logs analytics for category picks, and
 * decides whether the user may move on to the price step. The injected model starts when the view
 * is created and reports auto-categorization results back through the ModelObserver callbacks.
 * Lifecycle calls, activity results and validation are fanned out to a list of sub-presenter
 * observers, which the constructor fills with one autos presenter. setDisplay must run before
 * onViewCreated, because the display is used there and in the model callbacks without a null
 * check.
 */
package com.tormero.android.postflownew.presenters;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.constants.ElementName;
import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.autos.presenters.PostCategoryAutosPresenter;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.dagger.PostCategoryComponent;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostCategoryPresenter implements PostCategoryContract.ModelObserver, PostCategoryContract.Presenter {
    /**
     * Shared, mutable draft that every handler writes into; the same reference goes to the autos
     * sub-presenter and to the flow callback on Next, so all of them see one object.
     */
    private ItemPost itemPostSnapshot;
    private PostCategoryContract.Display display;
    private PostFlowCallback postFlowCallback;
    private PostCategoryComponent postCategoryComponent;
    /**
     * Sub-presenters that mirror this presenter's lifecycle and validation; built in the
     * constructor and emptied in onDestroy, after which every notify helper loops over nothing.
     */
    private List<PostCategoryContract.PresenterObserver> observers;
    private Navigator navigator;
    /**
     * Read once at construction, so a first post made while this screen is open does not lift the
     * condition-prompt check in validateUserInput.
     */
    private boolean hasMadeFirstPost;

    @Inject protected EventRouter eventRouter;
    @Inject protected EventFactory eventFactory;
    @Inject protected SharedUserPrefs sharedUserPrefs;
    @Inject PostCategoryContract.Model model;
    @Inject ResourceProvider resourceProvider;
    @Inject GateHelper gateHelper;

    public PostCategoryPresenter(
            ItemPost itemPostSnapshot,
            PostFlowCallback postFlowCallback,
            PostCategoryComponent postCategoryComponent,
            Navigator navigator
    ) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.postFlowCallback = postFlowCallback;
        this.postCategoryComponent = postCategoryComponent;
        this.navigator = navigator;
        // Fills the @Inject fields; it has to come before the sharedUserPrefs and eventFactory
        // reads below, which would otherwise hit null fields.
        postCategoryComponent.inject(this);

        hasMadeFirstPost = sharedUserPrefs.hasMadeFirstPost();

        // Separates edit and new-post flows in analytics; the same identifier is later used as the
        // screen name of auto-suggest category events.
        navigator.setAnalyticsIdentifier(
                itemPostSnapshot.isEdit() ? "EditItem2" : "PostItem2"
        );
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
        // Until this runs, observers is null, so no notify helper may be called earlier in the
        // constructor.
        addSubPresenterObservers();
    }

    @Override
    public void setDisplay(PostCategoryContract.Display display) {
        this.display = display;
    }

    @Override
    public void onViewCreated() {
        // The observer list reaches the display first, before the UI is set up and before the
        // model starts.
        display.notifyOnViewCreated(observers);

        // The progress image depends on the delivery-method gate; the same gate is read again for
        // model.start and in onUserInputValidated.
        @DrawableRes int progressDrawableResId;
        if (gateHelper.isPostFlowDeliveryMethodActivityEnabled()) {
            progressDrawableResId = R.drawable.postflow_shipping_progress_02;
        } else {
            progressDrawableResId = R.drawable.post_progress_step_02;
        }
        display.initUI(postFlowCallback, progressDrawableResId);

        // The model gets the gate flag, the shared snapshot and the component; this presenter
        // registers as its observer right after start.
        model.start(
                gateHelper.isPostFlowDeliveryMethodActivityEnabled(),
                itemPostSnapshot,
                postCategoryComponent
        );
        model.addObserver(this);
    }

    @Override
    public void onResume() {
        notifyOnResume();
    }

    @Override
    public void onDestroy() {
        // Stops the model before detaching from it, then drops the sub-presenters.
        model.stop();
        model.removeObserver(this);
        observers.clear();
    }

    @Override
    public void onDescriptionTextFocusChanged(boolean hasFocus, String text) {
        // Save the description once the field loses focus.
        if (!hasFocus) {
            itemPostSnapshot.setDescription(text);
        }
    }

    @Override
    public void onConditionSeekBarProgressChanged(int progressCondition, boolean isFromUser) {
        // Only a user-driven change turns off the select-condition prompt, which otherwise blocks
        // Next in validateUserInput for users without a first post.
        if (isFromUser && sharedUserPrefs.shouldShowSelectConditionPrompt()) {
            sharedUserPrefs.setShowSelectConditionPrompt(false);
        }
        // Seek bar steps map onto a 0 to 100 scale in steps of 20: progress 3 is stored as 60,
        // progress 5 as 100.
        itemPostSnapshot.setCondition(progressCondition * 20);
    }

    @Override
    public String getConditionText(int progress) {
        // Maps seek bar positions 0 to 5 to a string resource, from other up to new; -1 marks a
        // position outside that range.
        int condition = -1;
        switch (progress) {
            case 0:
                condition = R.string.item_condition_other;
                break;
            case 1:
                condition = R.string.item_condition_for_parts;
                break;
            case 2:
                condition = R.string.item_condition_used;
                break;
            case 3:
                condition = R.string.item_condition_open_box;
                break;
            case 4:
                condition = R.string.item_condition_refurbished;
                break;
            case 5:
                condition = R.string.item_condition_new;
                break;
        }
        DeveloperUtil.Assert(condition != -1, "Invalid condition text " + progress);
        return resourceProvider.getString(condition);
    }

    @Override
    public void onCategorySelectionChanged(@Nullable Category category, boolean fromUser) {
        // Only a non-null category picked by the user is logged as a click; programmatic or
        // cleared selections still update the snapshot and reach the observers.
        if (category != null && fromUser) {
            trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                    "AutosuggestCategory",
                    ElementType.ListItem,
                    ActionType.Click,
                    category.getId());
        }
        // A null category is stored as is, clearing any earlier choice.
        itemPostSnapshot.setCategory(category);
        notifyOnCategorySelectionChanged(category, fromUser);
    }

    @Override
    public void onDescriptionChanged(String description) {
        itemPostSnapshot.setDescription(description);
    }

    @Override
    public void onNextClicked() {
        // Observers hear about Next before validation, so they are told even when validation then
        // fails.
        notifyOnNextClicked();

        if (validateUserInput()) {
            onUserInputValidated();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results skip the category update, but every result, whatever its codes, is still
        // forwarded to the observers below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 532: // category selection
                    updateCategoryFromActivityResult(data);
                    break;
            }
        }

        notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAutoCategorizationSuccess(List<Category> categories,
            AutocategorizationResponse autocategorizationResponse) {
        // The confidence flag decides both how the display shows the suggestions and whether the
        // first suggestion counts as pre-selected.
        boolean isHighConfidence = autocategorizationResponse.getData().isHighConfidence();
        display.updateAutoCategorySelectionView(categories, isHighConfidence);

        if (isHighConfidence) {
            // The first category in the list is the pre-selected suggestion and is logged with the
            // PreSelect action.
            Category category = categories.get(0);
            trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                                         "AutosuggestCategory",
                                         ElementType.ListItem,
                                         ActionType.PreSelect,
                                         category.getId());

            // 19 is the autos category
            if (category.getId() == 19) {
                // Sub-presenters receive autos data only for a high-confidence match on that
                // category.
                notifyAutoCategorizationSuccess(autocategorizationResponse.getData().getAutosData());
            }
        }
    }

    @Override
    public void onAutoCategorizationFailure() {
        display.showCategoryNotFoundView();
    }

    /**
     * Empties the sub-presenter list without stopping or detaching the model.
     */
    @VisibleForTesting
    public void removeObservers() {
        observers.clear();
    }

    /**
     * CALL THIS LAST IN CONSTRUCTOR
     */
    private void addSubPresenterObservers() {
        observers = new ArrayList<>();

        // The sub-presenter gets the same snapshot object, so its changes and this presenter's
        // changes land on one ItemPost.
        PostCategoryAutosPresenter autosPresenter = new PostCategoryAutosPresenter(itemPostSnapshot, navigator);
        observers.add(autosPresenter);
    }

    private void trackCategoryPostFlowUIEvent(
            @ScreenName String screenName,
            @ElementName String elementName,
            ElementType elementType,
            ActionType actionType,
            long categoryId) {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        // A draft whose getId() is null is logged with item id -1.
        builder.setItemid(itemPostSnapshot.getId() != null ?
                        itemPostSnapshot.getId().longValue() : -1L)
                .setUserId(sharedUserPrefs.getUserId())
                .setCategoryId(categoryId)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);

        // The event name follows the edit flag, matching the EditItem/PostItem split used for the
        // screen identifier.
        eventRouter.onEvent(builder.build(itemPostSnapshot.isEdit() ? "EditItem_UI_Event" : "PostFlow_UI_Event"));
    }

    private void updateCategoryFromActivityResult(Intent data) {
        Category selectedCategory = null;
        // A missing Intent or "category" extra leaves selectedCategory null; then no event is
        // logged, but the display is still updated with null.
        if (data != null) {
            selectedCategory = (Category) data.getParcelableExtra("category");
        }

        if (selectedCategory != null) {
            // Uses the fixed "SelectCategory" screen name rather than the navigator's identifier.
            trackCategoryPostFlowUIEvent(
                    "SelectCategory",
                    "Categories",
                    ElementType.ListItem,
                    ActionType.Click,
                    selectedCategory.getId()
            );
        }
        display.updateCategoryView(selectedCategory);
    }

    /**
     * The three built-in checks are exclusive, so at most one of their messages is shown: category
     * first, then condition, then the first-post condition prompt.
     */
    private boolean validateUserInput() {
        boolean isValid = true;

        if (!ItemPostValidator.isValidCategory(itemPostSnapshot)) {
            display.showValidationError(resourceProvider.getString(R.string.invalid_category));
            isValid = false;
        } else if (!ItemPostValidator.isValidCondition(itemPostSnapshot)) {
            display.showValidationError(resourceProvider.getString(R.string.invalid_condition));
            isValid = false;
        } else if (sharedUserPrefs.shouldShowSelectConditionPrompt() && !hasMadeFirstPost) {
            display.showValidationError(resourceProvider.getString(R.string.verify_item_condition));
            isValid = false;
        }

        // Every observer is asked even after a failure, so each sub-presenter can flag its own
        // errors in the same pass; any single false makes the result false.
        for (PostCategoryContract.PresenterObserver observer : observers) {
            if (!observer.validateUserInput()) {
                isValid = false;
            }
        }
        return isValid;
    }

    private void onUserInputValidated() {
        // Observers get the success hook before the model update and before the flow moves on.
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onUserInputValidationSuccess();
        }
        // With the delivery-method gate on, the model hears that the post data changed before the
        // callback advances.
        if (gateHelper.isPostFlowDeliveryMethodActivityEnabled()) {
            model.onPostFlowDataUpdated();
        }
        // "PRICE" names the step the flow callback is asked to move to.
        postFlowCallback.onNextClicked(
                itemPostSnapshot,
                "PRICE"
        );
    }

    private void notifyOnNextClicked() {
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onNextClicked();
        }
    }

    private void notifyOnResume() {
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onResume();
        }
    }

    private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void notifyOnCategorySelectionChanged(@Nullable Category category, boolean fromUser) {
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onCategorySelectionChanged(category, fromUser);
        }
    }

    private void notifyAutoCategorizationSuccess(
            AutocategorizationResponse.AutoCategorizationData.AutosData autosData
    ) {
        for (PostCategoryContract.PresenterObserver observer : observers) {
            observer.onAutoCategorizationSuccess(autosData);
        }
    }
}
