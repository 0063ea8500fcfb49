/*
 * Declares the interfaces for the category step of a posting flow. The Presenter receives view,
 * description, condition and category events and drives a Display that renders the category, the
 * auto-category suggestions and validation errors. PresenterObserver hooks are handed to the
 * Display as a list. A Model runs auto-categorization and reports the result to its ModelObserver
 * listeners. Item condition travels as an int limited to the Conditions values.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.dagger.PostCategoryComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface PostCategoryContract
{
    /**
     * Has the same value as Conditions.USED, but it is a plain int, so lint does not tie it to the
     * Conditions annotation.
     */
    int DEFAULT_CONDITION = 2;
    int CONDITION_FACTOR = 20;

    @IntDef({
            Conditions.OTHER,
            Conditions.FOR_PARTS,
            Conditions.USED,
            Conditions.OPEN_BOX,
            Conditions.REFURBISHED,
            Conditions.NEW
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Conditions
    {
        int OTHER = 0;
        int FOR_PARTS = 1;
        int USED = 2;
        int OPEN_BOX = 3;
        int REFURBISHED = 4;
        int NEW = 5;
    }

    interface Display
    {
        void initUI(PostFlowCallback postFlowCallback, int validationErrorId);

        void notifyOnViewCreated(List<PresenterObserver> presenters);

        void showValidationError(String errorText);

        void updateCategoryView(Category category);

        void updateAutoCategorySelectionView(List<Category> suggestedCategories, boolean showPopup);

        void showCategoryNotFoundView();
    }

    interface Presenter
    {
        void setDisplay(Display display);

        void onViewCreated();

        void onResume();

        void onNextClicked();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onConditionSeekBarProgressChanged( final int progress, final boolean isCategorizeSuccess );

        void onDescriptionChanged( final String description );

        void onDescriptionTextFocusChanged(boolean focused, String description);

        void onCategorySelectionChanged(@Nullable Category category, boolean categorySelected);

        void onDestroy();

        String getConditionText(int condition);
    }

    /**
     * Per-observer hooks that mirror the Presenter's events. Validation is split in two:
     * validateUserInput returns a boolean, and onUserInputValidationSuccess is a separate call.
     */
    interface PresenterObserver
    {
        void onViewCreated(BaseTormeRoActivity baseTormeRoActivity, View view);

        void onResume();

        boolean validateUserInput();

        void onUserInputValidationSuccess();

        void onCategorySelectionChanged(@Nullable Category category, boolean categorySelected);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onNextClicked();

        void onAutoCategorizationSuccess(AutocategorizationResponse.AutoCategorizationData.AutosData autosData);
    }

    interface ModelObserver
    {
        /**
         * Passes both the category list and the raw response, so an observer can reach nested
         * fields such as the AutosData type that PresenterObserver.onAutoCategorizationSuccess
         * takes.
         */
        void onAutoCategorizationSuccess(List<Category> categories, AutocategorizationResponse autocategorizationResponse);

        void onAutoCategorizationFailure();
    }

    interface Model
    {
        void addObserver(ModelObserver modelObserver);

        void removeObserver(ModelObserver modelObserver);

        /**
         * Takes the B2C flag, the starting post data and the injection component in one call; stop
         * and removeObserver are the matching teardown calls.
         */
        void start(final boolean isB2c, ItemPost initialPostData, final PostCategoryComponent component);

        void stop();

        void onPostFlowDataUpdated();
    }
}
