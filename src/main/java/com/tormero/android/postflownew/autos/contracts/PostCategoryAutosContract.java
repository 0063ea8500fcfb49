package com.tormero.android.postflownew.autos.contracts;

import android.content.Intent;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import android.view.View;

import com.tormero.R;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.utils.SingleSelectListAndIndex;
import com.tormero.android.postflownew.utils.SingleSelectListData;

public interface PostCategoryAutosContract {
    /**
     * Sentinel meaning nothing is selected in a single select list. -1 can never be a real list
     * index.
     */
    int NO_SELECTED_ITEM_INDEX = -1;
    int VIN_ANIMATION_DELAY = 250;
    int VIN_ANIMATION_FRAME_TIME = 30;

    /**
     * IntDef is checked only by lint. Any int still compiles and runs, so the values below are not
     * enforced at runtime.
     */
    @IntDef({
            AutosConditionThreshold.NEW,
            AutosConditionThreshold.USED
    })
    @interface AutosConditionThreshold {
        // On the standard 0–200 seekbar, 140 lies between USED (100) and NEW (200), and 60 lies
        // between FOR_PARTS (0) and USED (100).
        int NEW  = 140;
        int USED = 60;
    }

    @IntDef({
            AutosConditions.NEW,
            AutosConditions.USED,
            AutosConditions.FOR_PARTS
    })
    @interface AutosConditions {
        // These are spaced 100 apart across the standard seekbar range. NEW equals
        // AutosSeekbarMax.STANDARD (200), so a full bar is the top condition.
        int NEW       = 200;
        int USED      = 100;
        int FOR_PARTS = 0;
    }

    @IntDef({
            NewAutosConditions.NEW,
            NewAutosConditions.EXCELLENT,
            NewAutosConditions.VERY_GOOD,
            NewAutosConditions.GOOD,
            NewAutosConditions.FAIR,
            NewAutosConditions.FOR_PARTS
    })
    @interface NewAutosConditions {
        // The values run contiguously from 0 to 5, so each step of a seekbar with max
        // AutosSeekbarMax.NEW (5) is exactly one condition.
        int NEW       = 5;
        int EXCELLENT = 4;
        int VERY_GOOD = 3;
        int GOOD      = 2;
        int FAIR      = 1;
        int FOR_PARTS = 0;
    }

    @IntDef({
            AutosSeekbarMax.STANDARD,
            AutosSeekbarMax.NEW
    })
    @interface AutosSeekbarMax {
        // Each max equals the top value of its condition set: 200 for AutosConditions.NEW and 5
        // for NewAutosConditions.NEW. Changing one without the other leaves the ends of the bar
        // out of step.
        int STANDARD = 200;
        int NEW      = 5;
    }

    /**
     * Each type binds the raw resource holding its list. It is also the key handed to Model to
     * pick which list is read or updated.
     */
    enum SingleSelectListType {
        TITLE_STATUS(R.raw.vehicle_title_statuses),
        COLOR(R.raw.vehicle_colors);

        @RawRes
        private final int listResId;

        SingleSelectListType(@RawRes int listResId) {
            this.listResId = listResId;
        }

        @RawRes
        public final int getListResId() {
            return listResId;
        }
    }

    interface Displayer {
        void launchFtueActivity(FtueDeck ftueDeck);

        void onNextClicked(boolean ageRequirementRequired);

        /**
         * Initialize the title of the post view and setup visibility of optional fields
         * @param rootView Layout
         * @param isMileageViewOptional       Whether the mileage field is optional
         * @param isConditionViewOptional     Whether the condition seekbar is optional
         * @param isTitleStatusViewOptional   Whether the title statuses view is optional
         * @param isVinViewOptional           Whether the VIN number field is optional
         * @param isColorViewOptional         Whether the Color single select field is optional
         * @param isStyleFeaturesViewOptional Whether the Style/Features field is optional
         * @param isNewAutosLayout            Whether the new autos layout is used
         */
        void setupUI(View rootView,
                     boolean isMileageViewOptional,
                     boolean isConditionViewOptional,
                     boolean isTitleStatusViewOptional,
                     boolean isVinViewOptional,
                     boolean isColorViewOptional,
                     boolean isStyleFeaturesViewOptional,
                     boolean isNewAutosLayout);

        void setAutosYearMakeAndModel(String year, String make, String model);

        void updateAutosYearMakeModelButton(boolean isTileStateResetNeeded);

        void updateAutosStyleButton();

        void updateAutosTitleStatus();

        void vinInputAnimation(String vin);

        void launchVinScannerActivity();

        void showMandatoryVINSection();

        void showNonMandatoryVINSection();

        void showVinValidationError();

        void showTitleStatusError();

        void showGenericErrorMessage();

        void updateAutosColor();

        void updateAutosStyleData(Intent data);

        void updateAutosFeaturesView(String features);

        void updateAutosPostFlowVisibility(boolean isYearMakeModelVisible, boolean isStyleFeatureVisible, boolean isTitleStatusVisible);
    }

    interface Model {

        /**
         * Set the selected index of the single select list and return the selected item
         *
         * @param autosSingleSelectListType the unique type to reference the single select list
         * @param selectedIndex             the index of the selected item
         * @return the selected item or null if there is none
         */
        @Nullable
        SingleSelectListData.SingleSelectListItem setSelectedIndexAndReturnSelectedItem(SingleSelectListType autosSingleSelectListType, int selectedIndex);

        /**
         * Gets the display name of the item of the single select list matching the given key
         *
         * @param autosSingleSelectListType the unique type to reference the single select list
         * @param key                       corresponding to the unique item
         * @return the display name of the item and null if not found
         */
        @Nullable
        String getDisplayNameByKey(SingleSelectListType autosSingleSelectListType, String key);

        /**
         * Get the display names of the single select list and the selected index
         * @param  autosSingleSelectListType the unique type to reference the single select list
         * @return the list of display names and the selected index
         */
        SingleSelectListAndIndex getDisplayNameListAndSelectedIndex(SingleSelectListType autosSingleSelectListType);
    }

    interface Presenter extends PostCategoryContract.PresenterObserver {
        int getAutosConditionTextResIdByProgress(int progress);

        /**
         * Get the autos condition progress based on an arbitrary seekbar progress among the possible range [0-200]
         *
         * @param progress the progress based on the seekbar
         * @return the autos condition between the {@link AutosConditions#FOR_PARTS}, {@link AutosConditions#USED} and {@link AutosConditions#NEW}
         */
        @AutosConditions
        int getAutosConditionsByProgress(int progress);

        /**
         * Map a standard condition to an autos condition.
         *
         * @param condition the standard condition
         * @return the autos condition
         */
        int mapStandardConditionToAutosCondition(int condition);

        /**
         * This takes an AutosConditions value (0, 100 or 200), not raw seekbar progress. Map
         * progress through getAutosConditionsByProgress first.
         */
        void onAutosConditionUpdated(@AutosConditions int condition);

        void onVinInputClicked();

        void onVinInputCameraButtonClicked();

        void onStyleTitleClicked();

        void onSingleSelectFieldClicked(SingleSelectListType autosSingleSelectListType);

        void onMileageFocusChanged(boolean hasFocus, String mileage);
    }
}
