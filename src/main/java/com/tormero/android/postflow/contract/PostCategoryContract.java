/*
 * Contract for the category step of the posting flow, where a Presenter receives view events and
 * drives a Display. PresenterObserver mirrors several Presenter callbacks (resume, activity
 * result, next, selection change), so sub-components can take part in the same events.
 * Display.notifyOnViewCreated passes the created view to a list of these observers. The Model is
 * started with an ItemPost and a PostCategoryComponent and reports categorization results to its
 * registered ModelObservers.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Categorization;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.dto.response.ItemCategorizationResponse;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.dagger.PostCategoryComponent;

import java.util.List;

public interface PostCategoryContract
{

    /**
     * Numeric constants shared by implementers; DEFAULT_CONDITION has the same value as
     * Conditions.USED.
     */
    int CONDITION_FACTOR = 20;
    int DEFAULT_CONDITION = 2;

    /**
     * Annotation type used as a holder of int constants, whose fields are implicitly public static
     * final. The values run from 0 to 5 without gaps, so a condition can be checked with a simple
     * range test.
     */
    @interface Conditions
    {
        int OTHER = 0;
        int FOR_PARTS = 1;
        int USED = 2;
        int OPEN_BOX = 3;
        int REFURBISHED = 4;
        int NEW = 5;
    }

    interface PresenterObserver
    {
        void onViewCreated(BaseTormeRoActivity activityInstance, View viewInstance);
        void onUserInputValidationSuccess();
        /**
         * Unlike the other observer callbacks, this one returns a result, so each observer reports
         * on its own input.
         */
        boolean validateUserInput();
        void onItemCategorizationSuccess(ItemCategorizationResponse.ItemData data);
        void onCategorySelectionChanged(Category category,
                boolean manuallySelected);
        void onResume();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onNextClicked();
    }

    interface Display
    {
        void displayCategories(List<Category> categoryList);
        void selectCategory(Category category);
        void enforceCategory(Category category);
        void notifyOnViewCreated(List<PresenterObserver> observers);
        void initUI(PostFlowCallback postFlowButtonInstance, int headerTextResId);
        void updateAutoCategorySelectionView(List<Category> autoCategoryList, boolean select);
        void updateCategoryView(Category selectedCategory);
        void showValidationError(String errorMessage);
        void showCategoryNotFoundView();
    }

    interface Presenter
    {
        void setDisplay(Display contractDisplay);
        void onViewCreated();
        void onDestroy();
        void onResume();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onCategorySelectionChanged(Category category, boolean manuallySelected);
        void onNextClicked();
        void onDescriptionTextFocusChanged(boolean hadFocus, String description);
        void onDescriptionChanged(String description);
        void onConditionSeekBarProgressChanged(int progress, boolean manuallyChanged);
        String getConditionText(int condition);
    }

    interface Model
    {
        /**
         * Observers are attached and detached only through these two calls, so a caller that adds
         * one needs removeObserver to stop receiving callbacks.
         */
        void addObserver(ModelObserver observer);
        void removeObserver(ModelObserver observer);
        /**
         * start receives the ItemPost and the PostCategoryComponent together, and stop is its
         * counterpart in the same lifecycle.
         */
        void start(ItemPost itemPost, PostCategoryComponent component);
        void stop();
        void onPostFlowDataUpdated();
    }

    interface ModelObserver
    {
        /**
         * A success reports three values: the categorization from the API, a micro-category result
         * and the full list of micro-categories.
         */
        void onItemCategorizationSuccess(Categorization apiCategory,
                Categorization microCategoryResult,
                List<Categorization> microCategoryList);

        void onItemCategorizationFailure();

        void onAutoCategorizationSuccess(List<Category> selectableAutoCategories,
                AutocategorizationResponse autocategorizationResponse);
    }
}
