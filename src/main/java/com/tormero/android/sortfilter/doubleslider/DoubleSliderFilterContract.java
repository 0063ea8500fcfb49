/*
 * Defines the presenter and view pair for a two-thumb range filter. The presenter loads and saves
 * the filter option under one shared bundle key and receives pairs of slider indexes. The
 * displayer draws the slider and its label.
 */
package com.tormero.android.sortfilter.doubleslider;

import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.utils.BundleWrapper;

public interface DoubleSliderFilterContract {

    //region MVP interfaces
    interface Presenter {
        void load(BundleWrapper savedInstanceState);
        void handleSetupUI();
        void save(BundleWrapper outstate);
        void reset();
        void onSliderPositionChanged(int optionIndex1, int optionIndex2);

        void onDialogDismissed(int optionIndex1, int optionIndex2);
    }

    interface Displayer {
        /**
         * selectedIndexes holds two entries, the min index then the max index, as read by the
         * displayer.
         */
        void setupUI(int numOptions, int[] selectedIndexes);
        void updateUI(int index1, int index2, FeedOptionValue minValue, FeedOptionValue maxValue);
        void resetComponent();
    }
    //endregion

    String EXTRA_DOUBLE_SLIDER_FILTER_PARCELABLE = "DoubleSliderFilterContract::DoubleSliderFilter";
}
