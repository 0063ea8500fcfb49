/*
 * Pairs a view interface and a presenter interface for the price range filter, and fixes the
 * bundle keys for its label and its min and max price options.
 */
package com.tormero.android.sortfilter.pricerange;

import com.tormero.android.dto.FilterOption;
import com.tormero.android.utils.BundleWrapper;

public interface PriceRangeFilterContract
{

    interface Displayer
    {
        void updateComponent(String filterLabel, FilterOption minPrice, FilterOption maxPrice);

        void resetComponent();

        void displayValidationError();
    }

    interface Presenter
    {
        void load(BundleWrapper bundle);

        void save(BundleWrapper bundle);

        void reset();

        void updateMinPriceDataModel(String min);

        void updateMaxPriceDataModel(String max);

        boolean validateForm();
    }

    /**
     * These keys are read in the presenter's load and written in its save, so both sides must use
     * the same key.
     */
    String EXTRA_FILTER_LABEL_STRING = "PriceRangeFilterContract::FilterLabel";
    String EXTRA_MIN_PRICE_PARCELABLE = "PriceRangeFilterContract::MinPrice";
    String EXTRA_MAX_PRICE_PARCELABLE = "PriceRangeFilterContract::MaxPrice";
}
