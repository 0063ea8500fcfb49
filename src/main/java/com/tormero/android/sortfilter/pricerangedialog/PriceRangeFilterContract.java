/*
 * Defines the bundle keys for a price-range dialog's label and filter, and splits the dialog into
 * a displayer that shows the min and max values and a presenter that parses, validates and applies
 * them.
 */
package com.tormero.android.sortfilter.pricerangedialog;

import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.utils.BundleWrapper;

public interface PriceRangeFilterContract {
    String EXTRA_PRICE_FILTER_PARCELABLE = "PriceRangeFilterContract::PriceFilter";
    String EXTRA_FILTER_LABEL_STRING = "PriceRangeFilterContract::FilterLabel";

    interface Displayer {
        void updateComponent(String label, FeedOptionValue minOption, FeedOptionValue maxOption);
        void resetComponent();
    }

    interface Presenter {
        void load(BundleWrapper bundle);
        void save(BundleWrapper bundle);
        /**
         * A true hasError tells the presenter not to apply the entered range.
         */
        void onDialogDismissed(boolean hasError);

        void reset();

        void updateMinPriceDataModel(String value);
        void updateMaxPriceDataModel(String value);

        boolean validateForm();
    }
}
