/*
 * Declares the autos category screen of the post flow as a model-presenter-displayer contract. The
 * Model serves single-select lists such as title status and color by display name, key and
 * selected index. The Presenter also observes the shared post-category contract; it turns user
 * actions into display calls and maps condition progress values to labels and condition codes. The
 * Displayer sets up and refreshes the view and launches the onboarding deck and VIN scanner. The
 * shared constants give two condition scales and VIN animation timing.
 */
package com.tormero.android.postflow.autos.contracts;

import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.utils.SingleSelectListAndIndex;
import com.tormero.android.postflow.utils.SingleSelectListData;

public interface PostCategoryAutosContract {
    
    int VIN_ANIMATION_DELAY = 250;
    
    int VIN_ANIMATION_FRAME_TIME = 30;
    
    /**
     * Indices start at 0, so -1 can never match a real list position.
     */
    int NO_SELECTED_ITEM_INDEX = -1;
    
    /**
     * Standard condition scale, spanning 0 to 200, which equals AutosSeekbarMax.STANDARD.
     */
    @interface AutosConditions {
        int FOR_PARTS = 0;
        int USED = 100;
        int NEW = 200;
    }
    
    /**
     * Cut points between the standard condition values: 60 lies between FOR_PARTS (0) and USED
     * (100), and 140 lies between USED and NEW (200).
     */
    @interface AutosConditionThreshold {
        int USED = 60;
        int NEW = 140;
    }
    
    @interface AutosSeekbarMax {
        int STANDARD = 200;
        int NEW = 5;
    }
    
    /**
     * Derived from AutosConditions: FOR_PARTS is 0/40 = 0, FAIR is 100/100 = 1, then GOOD 2,
     * VERY_GOOD 3 and EXCELLENT 4, and NEW is 200/40 = 5. The values are consecutive, and NEW
     * equals AutosSeekbarMax.NEW, so this scale runs from 0 to 5.
     */
    @interface NewAutosConditions {
        int FOR_PARTS = AutosConditions.FOR_PARTS / 40;
        int FAIR = AutosConditions.USED / 100;
        int GOOD = FAIR + 1;
        int VERY_GOOD = GOOD + 1;
        int EXCELLENT = VERY_GOOD + 1;
        int NEW = AutosConditions.NEW / 40;
    }

    /**
     * Each constant carries the raw resource id of its list data, which getListResId returns
     * unchanged.
     */
    enum SingleSelectListType {
        TITLE_STATUS(R.raw.vehicle_title_statuses),
        COLOR(R.raw.vehicle_colors);

        private final int listResId;

        SingleSelectListType(int listResId) {
            this.listResId = listResId;
        }

        public int getListResId() {
            return listResId;
        }
    }

    interface Model {

        SingleSelectListData.SingleSelectListItem setSelectedIndexAndReturnSelectedItem(
                SingleSelectListType singleSelectListType,
                int selectedIndex);

        SingleSelectListAndIndex getDisplayNameListAndSelectedIndex(SingleSelectListType singleSelectListType);

        String getDisplayNameByKey(SingleSelectListType singleSelectListType, String key);
    }

    interface Presenter extends PostCategoryContract.PresenterObserver {

        void onSingleSelectFieldClicked(SingleSelectListType singleSelectListType);

        int mapStandardConditionToAutosCondition(int progress);

        int getAutosConditionTextResIdByProgress(int progress);

        int getAutosConditionsByProgress(int progress);

        void onAutosConditionUpdated(int progress);

        void onMileageFocusChanged(boolean hasFocus, String mileage);

        void onVinInputClicked();

        void onVinInputCameraButtonClicked();

        void onStyleTitleClicked();
    }

    interface Displayer {

        void setupUI(View rootView, boolean conditionFeaturesRequiredForPost,
                               boolean mileageRequired, boolean vinRequired, boolean yearMakeModelRequired,
                               boolean titleStatusRequired);

        void updateAutosColor();

        void updateAutosFeaturesView(String conditionFeatures);

        void updateAutosYearMakeModelButton(boolean isMakeModelSelected);

        void updateAutosStyleData(Intent data);

        void updateAutosStyleButton();

        void updateAutosPostFlowVisibility(boolean yearMakeModelRequired, boolean mileageRequired,
                                           boolean vinRequired);

        void vinInputAnimation(String vinDefault);

        void showMandatoryVINSection();

        void showNonMandatoryVINSection();

        void setAutosYearMakeAndModel(String year, String make, String model);

        void updateAutosTitleStatus();

        void showTitleStatusError();

        void onNextClicked(boolean isInvokedFromNextButton);

        void launchFtueActivity(FtueDeck deck);

        void launchVinScannerActivity();

        void showVinValidationError();

        void updateAutosMileage(String mileage);

        void showGenericErrorMessage();
    }
}
