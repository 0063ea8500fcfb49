/*
 * Drives the category and condition step of posting or editing an item. The constructor injects
 * dependencies, records whether the user has posted before, tags analytics as edit or post, and
 * creates the sub-presenter observers. setDisplay must come before onViewCreated, which starts the
 * model and subscribes to its categorization callbacks. Those callbacks pick an enforced,
 * suggested or listed category, log pre-selections and pass autos data to the observers. Every
 * edit lands in itemPostSnapshot, and onNextClicked checks it with both this presenter and every
 * observer before handing it on to the price step.
 */
package com.tormero.android.postflow.presenter;

import android.app.Activity;
import android.content.Intent;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Categorization;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.dto.response.ItemCategorizationResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemConstants;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.autos.presenters.PostCategoryAutosPresenter;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.dagger.PostCategoryComponent;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostCategoryPresenter implements PostCategoryContract.Presenter, PostCategoryContract.ModelObserver {

    /**
     * Filled by postCategoryComponent.inject in the constructor. No injected field may be used
     * before that call.
     */
    @Inject protected EventFactory eventFactory;
    @Inject protected EventRouter eventRouter;
    @Inject protected CurrentUserRepository currentUserRepository;
    @Inject GateHelper gateHelper;
    @Inject ResourceProvider resourceProvider;
    @Inject PostCategoryContract.Model model;

    /**
     * Read once at construction, so later changes to the user record are not seen by
     * validateUserInput.
     */
    private boolean hasMadeFirstPost;

    private Navigator navigator;
    private PostCategoryContract.Display display;
    /**
     * Sub-presenters that receive each lifecycle, validation and categorization event in list
     * order. The list is built in addSubPresenterObservers and cleared in onDestroy.
     */
    private List<PostCategoryContract.PresenterObserver> observers;
    /**
     * The item being built. The same object is handed to the model, to the autos sub-presenter and
     * to postFlowCallback when the step completes.
     */
    private ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    private PostCategoryComponent postCategoryComponent;

    public PostCategoryPresenter(ItemPost itemPost,
                                 PostFlowCallback postFlowCallback,
                                 PostCategoryComponent postCategoryComponent,
                                 Navigator navigator) {
        this.itemPostSnapshot = itemPost;
        this.postFlowCallback = postFlowCallback;
        this.postCategoryComponent = postCategoryComponent;
        this.navigator = navigator;
        // Must run before the following lines, which read currentUserRepository and eventFactory.
        this.postCategoryComponent.inject(this);

        hasMadeFirstPost = this.currentUserRepository.getCurrentUserData().getMadeFirstPost();
        // Edit screens report as "EditItem2" and new posts as "PostItem2".
        // trackCategoryPostFlowUIEvent reads this name back from the navigator.
        this.navigator.setAnalyticsIdentifier(itemPostSnapshot.isEdit() ? "EditItem2" : "PostItem2");
        this.eventFactory.onScreenViewEvent(this.navigator.getAnalyticsIdentifier());

        // Creates the observers list. It stays null until this point, so nothing earlier in the
        // constructor can notify observers.
        addSubPresenterObservers();
    }

    @Override
    public void setDisplay(PostCategoryContract.Display display) {
        this.display = display;
    }

    @Override
    public void onViewCreated() {
        // Observers learn of the view before the display builds its UI.
        this.display.notifyOnViewCreated(observers);
        this.display.initUI(this.postFlowCallback, R.drawable.postflow_shipping_progress_02);

        // The model gets the same snapshot, plus the component, before this presenter subscribes
        // to its results.
        model.start(itemPostSnapshot, postCategoryComponent);
        model.addObserver(this);
    }

    @Override
    public void onResume() {
        notifyOnResume();
    }

    @Override
    public void onDestroy() {
        // The model is stopped and unsubscribed first, then the observer list is emptied.
        model.stop();
        model.removeObserver(this);
        observers.clear();
    }

    @Override
    public void onDescriptionTextFocusChanged(boolean hasFocus, String description) {
        // The description is saved only when the field loses focus. onDescriptionChanged saves it
        // on every change.
        if(!hasFocus) {
            this.itemPostSnapshot.setDescription(description);
        }
    }

    /**
     * Seek bar steps map to a condition value by times 20. For example, step 3 stores 60.
     */
    @Override
    public void onConditionSeekBarProgressChanged(int progress, boolean fromUser) {
        //First make sure that the condition value has been shown to the user
        if (fromUser) {
            // The prompt flag is cleared and persisted only the first time the user moves the bar
            // themselves. validateUserInput checks that flag.
            CurrentUser currentUserData = currentUserRepository.getCurrentUserData();
            if (currentUserData.getShouldShowSelectConditionPrompt()) {
                currentUserData.setShouldShowSelectConditionPrompt(false);
                currentUserRepository.updateCurrentUserData(currentUserData);
            }
        }

        //Now update the item data
        this.itemPostSnapshot.setCondition(progress * 20);
    }

    @Override
    public String getConditionText(int condition) {
        // Maps a Conditions constant to its label string. Unknown values are reported through
        // DeveloperUtil.Assert.
        int conditionTextResourceId;
        boolean isConditionTextValid = true;
        switch (condition) {
            case PostCategoryContract.Conditions.OTHER:
                conditionTextResourceId = R.string.item_condition_other;
                break;
            case PostCategoryContract.Conditions.FOR_PARTS:
                conditionTextResourceId = R.string.item_condition_for_parts;
                break;
            case PostCategoryContract.Conditions.USED:
                conditionTextResourceId = R.string.item_condition_used;
                break;
            case PostCategoryContract.Conditions.OPEN_BOX:
                conditionTextResourceId = R.string.item_condition_open_box;
                break;
            case PostCategoryContract.Conditions.REFURBISHED:
                conditionTextResourceId = R.string.item_condition_refurbished;
                break;
            case PostCategoryContract.Conditions.NEW:
                conditionTextResourceId = R.string.item_condition_new;
                break;
            default:
                conditionTextResourceId = -1;
                isConditionTextValid = false;
                break;
        }

        DeveloperUtil.Assert(isConditionTextValid, "Invalid condition text " + condition);
        return resourceProvider.getString(conditionTextResourceId);
    }

    @Override
    public void onCategorySelectionChanged(Category category, boolean confirmed) {
        // Only confirmed, non-null choices are logged as clicks. The snapshot and observers are
        // updated in every case, including null.
        if(category != null && confirmed) {
            trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                                        "AutosuggestCategory",
                                        ElementType.ListItem,
                                        ActionType.Click,
                                        category.getId());
        }

        this.itemPostSnapshot.setCategory(category);
        notifyOnCategorySelectionChanged(category, confirmed);
    }

    @Override
    public void onDescriptionChanged(String text) {
        this.itemPostSnapshot.setDescription(text);
    }

    @Override
    public void onNextClicked() {
        // Observers hear about the click before validation runs, whether or not it passes.
        notifyOnNextClicked();

        //Validate user input
        if(validateUserInput()) {
            onUserInputValidated();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 532 updates the category. Every result, including
        // that one, is still forwarded to observers.
        if (resultCode == Activity.RESULT_OK && requestCode == 532) {
            updateCategoryFromActivityResult(data);
        }

        notifyOnActivityResult(requestCode, resultCode, data);
    }

    /***** Start. PostCategoryContract.ModelObserver Overrides *****/

    @Override
    public void onItemCategorizationSuccess(Categorization enforcedCategorization,
                                            Categorization suggestedCategorization,
                                            List<Categorization> ignoredCategorizations) {
        // An enforced categorization wins: it locks the category, and the suggested and ignored
        // lists are not used.
        if(null != enforcedCategorization) {
            this.itemPostSnapshot.setCategoryEnforced(true);
            this.display.enforceCategory(enforcedCategorization.getCategory());
            trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                                        "AutosuggestCategory",
                                        ElementType.ListItem,
                                        ActionType.PreSelect,
                                        enforcedCategorization.getCategory().getId());

            // Autos data reaches the observers only when the chosen category id equals
            // AUTOS_CATEGORY_ID.
            if (enforcedCategorization.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID) {
                notifyAutoCategorizationSuccess(enforcedCategorization.getItemData());
            }
        } else {

            //Display the categories of the ignored categorizations
            this.itemPostSnapshot.setCategoryEnforced(false);
            // Without enforcement, the user picks from the ignored categorizations' categories in
            // the order given, with the suggested one preselected if present.
            List<Category> displayedCategories = new ArrayList<>();
            for (Categorization categorization : ignoredCategorizations) {
                displayedCategories.add(categorization.getCategory());
            }
            this.display.displayCategories(displayedCategories);

            if(null != suggestedCategorization) {
                this.display.selectCategory(suggestedCategorization.getCategory());
                trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                                            "AutosuggestCategory",
                                            ElementType.ListItem,
                                            ActionType.PreSelect,
                                            suggestedCategorization.getCategory().getId());

                if (suggestedCategorization.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID) {
                    notifyAutoCategorizationSuccess(suggestedCategorization.getItemData());
                }
            }
        }
    }

    /***** End. PostCategoryContract.ModelObserver Overrides *****/

    @Override
    public void onAutoCategorizationSuccess(List<Category> categories, AutocategorizationResponse autocategorizationResponse) {
        // High confidence means the first listed category is treated as chosen. categories must
        // then hold at least one entry for get(0).
        boolean shouldEnforceSuggestedCategory = autocategorizationResponse.getData().isHighConfidence();
        display.updateAutoCategorySelectionView(categories, shouldEnforceSuggestedCategory);

        if(shouldEnforceSuggestedCategory) {
            Category selectedCategory = categories.get(0);
            trackCategoryPostFlowUIEvent(navigator.getAnalyticsIdentifier(),
                                        "AutosuggestCategory",
                                        ElementType.ListItem,
                                        ActionType.PreSelect,
                                        selectedCategory.getId());

            if(selectedCategory.getId() == ItemConstants.AUTOS_CATEGORY_ID) {
                notifyAutoCategorizationSuccess(autocategorizationResponse.getData().getAutosData());
            }
        }
    }

    @Override
    public void onItemCategorizationFailure() {
        display.showCategoryNotFoundView();
    }

    /***** Start. Observable Methods *****/

    public void removeObservers() {
        observers.clear();
    }

    /**
     * Observers added here are notified after the autos sub-presenter, in the order they were
     * added.
     */
    public void addObserver(PostCategoryContract.PresenterObserver presenterObserver) {
        observers.add(presenterObserver);
    }

    private void addSubPresenterObservers() {
        observers = new ArrayList<>();

        // The autos sub-presenter shares this presenter's snapshot and navigator.
        PostCategoryAutosPresenter postCategoryAutosPresenter = new PostCategoryAutosPresenter(itemPostSnapshot, navigator);
        observers.add(postCategoryAutosPresenter);
    }

    /***** End. Observable Methods *****/

    private void trackCategoryPostFlowUIEvent(String screenIdentifier,
                                              String elementName,
                                              ElementType elementType,
                                              ActionType actionType,
                                              long categoryId) {

        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        // An item with no id yet is logged with id -1.
        builder.setItemid(itemPostSnapshot.getId() != null ? itemPostSnapshot.getId() : -1L)
                .setUserId(currentUserRepository.getUserId())
                .setCategoryId(categoryId)
                .setScreenName(screenIdentifier)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);

        // The event name follows the edit flag, the same way the screen name set in the
        // constructor does.
        eventRouter.onEvent(builder.build(itemPostSnapshot.isEdit() ?
                "EditItem_UI_Event" : "PostFlow_UI_Event"));
    }

    private void updateCategoryFromActivityResult(Intent data) {
        // A missing intent or missing extra yields null. That null is still passed to
        // updateCategoryView.
        Category selectedCategory = (data != null) ? data.<Category>getParcelableExtra("category") : null;

        if(selectedCategory != null) {
            // Logged under the fixed "SelectCategory" screen name rather than the navigator's
            // identifier.
            trackCategoryPostFlowUIEvent("SelectCategory",
                                        "Categories",
                                        ElementType.ListItem,
                                        ActionType.Click,
                                        selectedCategory.getId());
        }

        display.updateCategoryView(selectedCategory);
    }

    private boolean validateUserInput() {
        // The presenter checks run in order, and only the first failure shows an error. The
        // condition prompt check fails only while the prompt flag is set and the user had not
        // posted before construction.
        boolean isValid = true;
        if(!ItemPostValidator.isValidCategory(itemPostSnapshot)) {
            String errorMsg = resourceProvider.getString(R.string.invalid_category);
            display.showValidationError(errorMsg);
            isValid = false;
        } else if(!ItemPostValidator.isValidCondition(itemPostSnapshot)) {
            String errorMsg = resourceProvider.getString(R.string.invalid_condition);
            display.showValidationError(errorMsg);
            isValid = false;
        } else if(currentUserRepository.getCurrentUserData().getShouldShowSelectConditionPrompt()
                    && !hasMadeFirstPost) {
            String errorMsg = resourceProvider.getString(R.string.verify_item_condition);
            display.showValidationError(errorMsg);
            isValid = false;
        }

        // Every observer is asked, even after an earlier failure. A single false fails the whole
        // step.
        for(PostCategoryContract.PresenterObserver observer : observers) {
            if(!observer.validateUserInput()) {
                isValid = false;
            }
        }

        return isValid;
    }

    private void onUserInputValidated() {
        // Observers are told of success before the model is updated and the snapshot moves on to
        // the "PRICE" step.
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onUserInputValidationSuccess();
        }

        model.onPostFlowDataUpdated();
        postFlowCallback.onNextClicked(this.itemPostSnapshot, "PRICE");
    }

    private void notifyOnNextClicked() {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onNextClicked();
        }
    }

    private void notifyOnResume() {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onResume();
        }
    }

    private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void notifyOnCategorySelectionChanged(Category category, boolean confirmed) {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onCategorySelectionChanged(category, confirmed);
        }
    }

    /***** Start. Auto-gate Related Callbacks *****/

    private void notifyAutoCategorizationSuccess(ItemCategorizationResponse.ItemData itemData) {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onItemCategorizationSuccess(itemData);
        }
    }
    /**
     * Builds a new ItemData per observer from the autos year, make and model, with 0 as the fourth
     * argument.
     */
    private void notifyAutoCategorizationSuccess(AutocategorizationResponse.AutoCategorizationData.AutosData autosData) {
        for(PostCategoryContract.PresenterObserver observer : observers) {
            observer.onItemCategorizationSuccess(new ItemCategorizationResponse.ItemData(autosData.getAutoYear(),
                                                autosData.getAutoMake(),
                                                autosData.getAutoModel(),
                                                0));
        }
    }

    /***** End. Auto-gate Related Callbacks *****/
}
