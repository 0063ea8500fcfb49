/*
 * Holds the parsed min and max prices for one two-option filter and turns them into query
 * parameters when the dialog closes. load reads the label and filter from a bundle and passes the
 * first and second options to the displayer. The update methods parse each field with the shared
 * currency format and keep null when parsing fails. validateForm compares the two bounds, and
 * onDialogDismissed sends both, keyed by the filter's left and right parameter names, to the
 * listener. load must run before save or onDialogDismissed, since both read filterOptions.
 */
package com.tormero.android.sortfilter.pricerangedialog;

import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CurrencyInputFilterNoDecimals;
import com.dalrevo.android.utils.LogHelper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class PriceRangeFilterPresenter implements PriceRangeFilterContract.Presenter {
    private PriceRangeFilterContract.Displayer displayer;

    private SearchFilterOptionsListener dataModel;

    private DualQueryParamFeedOption filterOptions;
    private String filterLabel;

    /**
     * A null bound means no limit on that side; each bound may be null on its own.
     */
    private Long min;
    private Long max;
    private NumberFormat format;

    public PriceRangeFilterPresenter(PriceRangeFilterContract.Displayer displayer, SearchFilterOptionsListener dataModel) {
        this.displayer = displayer;
        this.dataModel = dataModel;
        format = CurrencyInputFilterNoDecimals.getCurrencyFormatInstance();
    }

    @Override
    public void load(BundleWrapper bundle) {
        filterLabel = bundle.getString(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING);
        filterOptions = (DualQueryParamFeedOption) bundle.getParcelable(PriceRangeFilterContract.EXTRA_PRICE_FILTER_PARCELABLE);

        // With fewer than two options the problem is reported and the displayer is left as it is.
        // filterOptions is already set, so save still stores it.
        if (filterOptions.getOptions().size() < 2) {
            LogHelper.eReportNonFatal(PriceRangeFilterPresenter.class, new Exception("Filter with invalid number of options used!  Value is " + filterOptions.toString()));
            return;
        }

        FeedOptionValue minFilterOption = filterOptions.getOptions().get(0);
        FeedOptionValue maxFilterOption = filterOptions.getOptions().get(1);

        displayer.updateComponent(filterLabel, minFilterOption, maxFilterOption);
    }

    @Override
    public void save(BundleWrapper bundle) {
        bundle.put(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING, filterLabel);
        bundle.put(PriceRangeFilterContract.EXTRA_PRICE_FILTER_PARCELABLE, filterOptions);
    }

    @Override
    public void reset() {
        min = null;
        max = null;
        displayer.resetComponent();
    }

    @Override
    public void onDialogDismissed(boolean isErrorState) {

        if(isErrorState){
            return;
        }

        Map<String, String> filtersToApply = new HashMap<>();

        // A missing bound is sent as a null value under its key rather than left out. For example,
        // min 50 with an empty max gives the left key "50" and the right key null.
        filtersToApply.put(filterOptions.getLeftQueryParamKey(), min == null ? null : String.valueOf(min));
        filtersToApply.put(filterOptions.getRightQueryParamKey(), max == null ? null : String.valueOf(max));

        dataModel.applyFilter(filtersToApply);
    }

    @Override
    public void updateMinPriceDataModel(String value) {
        // Parse input string into long
        try {
            // NumberFormat.parse reads a leading number. Empty text throws ParseException, which
            // clears the bound.
            Number number = format.parse(value);
            if (number != null) {
                min = number.longValue();
            } else {
                min = null;
            }
        } catch (ParseException e) {
            min = null;
        }
    }

    @Override
    public void updateMaxPriceDataModel(String value) {
        // Parse input string into long
        try {
            Number number = format.parse(value);

            if (number != null) {
                max = number.longValue();
            } else {
                max = null;
            }
        } catch (ParseException e) {
            max = null;
        }
    }


    @Override
    public boolean validateForm() {
        boolean result = true;
        if (min != null && max != null) {
            // Only max strictly below min fails: 50 and 50 is valid, while min 50 and max 20 is
            // invalid. If either bound is null, the form is valid.
            result = !(max < min);
        }
        return result;
    }
}
