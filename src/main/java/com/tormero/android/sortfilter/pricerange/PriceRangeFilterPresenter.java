/*
 * Turns typed minimum and maximum prices into entries of the shared sort-and-filter data model and
 * checks that the range is in order. load reads the label and both price options from a bundle,
 * seeds the data model with any values they already carry, and then fills the view. It must run
 * before the update methods, which use the option names as data model keys. Each update parses
 * text with the currency format, caches the result in min or max, and then either applies or
 * removes that key. validateForm compares only these cached values, which reset clears.
 */
package com.tormero.android.sortfilter.pricerange;

import com.tormero.android.dto.FilterOption;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CurrencyInputFilterNoDecimals;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PriceRangeFilterPresenter implements PriceRangeFilterContract.Presenter
{
    private PriceRangeFilterContract.Displayer displayer;
    private SortAndFilterDataModel dataModel;
    private NumberFormat format;
    /**
     * These are the last parsed bounds; null means there is no bound, so validation skips the
     * check.
     */
    private Long min;
    private Long max;
    private FilterOption minFilterOption;
    private FilterOption maxFilterOption;
    private String filterLabel;

    public PriceRangeFilterPresenter(PriceRangeFilterContract.Displayer displayer, SortAndFilterDataModel dataModel)
    {
        this.displayer = displayer;
        this.dataModel = dataModel;
        format =  CurrencyInputFilterNoDecimals.getCurrencyFormatInstance();
    }

    @Override
    public void load(BundleWrapper bundle)
    {
        filterLabel = bundle.getString(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING);
        minFilterOption = bundle.getParcelable(PriceRangeFilterContract.EXTRA_MIN_PRICE_PARCELABLE);
        maxFilterOption = bundle.getParcelable(PriceRangeFilterContract.EXTRA_MAX_PRICE_PARCELABLE);

        // Only non-empty values are applied: a min of "100" with an empty max gives {minName:
        // "100"}, and with both empty the data model is left untouched.
        Map<String, String> values = new HashMap<>();
        if (StringUtils.isNotEmpty(minFilterOption.getValue()))
        {
            values.put(minFilterOption.getName(), minFilterOption.getValue());
        }
        if (StringUtils.isNotEmpty(maxFilterOption.getValue()))
        {
            values.put(maxFilterOption.getName(), maxFilterOption.getValue());
        }
        if (!values.isEmpty())
        {
            dataModel.apply(values);
        }
        displayer.updateComponent(filterLabel, minFilterOption, maxFilterOption);
    }

    @Override
    public void save(BundleWrapper bundle)
    {
        // Stores the options as they were loaded, not the amounts typed since then.
        bundle.put(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING, filterLabel);
        bundle.put(PriceRangeFilterContract.EXTRA_MIN_PRICE_PARCELABLE, minFilterOption);
        bundle.put(PriceRangeFilterContract.EXTRA_MAX_PRICE_PARCELABLE, maxFilterOption);
    }

    @Override
    public void reset()
    {
        // Clearing the cached bounds makes validateForm pass until new input arrives; data model
        // entries are not removed here.
        min = null;
        max = null;
        displayer.resetComponent();
    }

    @Override
    public void updateMinPriceDataModel(String minimum)
    {
        try
        {
            // Unparseable text, including an empty string, throws ParseException and ends up as no
            // bound, which removes the key; a parsed 12.9 would be truncated to 12 by longValue.
            Number num = format.parse(minimum);
            min = (num == null) ? null : num.longValue();
        }
        catch (ParseException e)
        {
            min = null;
        }

        if (min != null)
        {
            Map<String, String> minparam = new HashMap<>();
            minparam.put(minFilterOption.getName(), String.valueOf(min));
            dataModel.apply(minparam);
        }
        else
        {
            dataModel.remove(minFilterOption.getName());
        }
    }

    @Override
    public void updateMaxPriceDataModel(String maximum)
    {
        try
        {
            Number num = format.parse(maximum);
            max = (num == null) ? null : num.longValue();
        }
        catch (ParseException e)
        {
            max = null;
        }

        if (max != null)
        {
            Map<String, String> maxparam = new HashMap<>();
            maxparam.put(maxFilterOption.getName(), String.valueOf(max));
            dataModel.apply(maxparam);
        }
        else
        {
            dataModel.remove(maxFilterOption.getName());
        }
    }

    @Override
    public boolean validateForm()
    {
        boolean isValid = true;
        // Only a pair of bounds can be out of order; a single bound or none is valid, and equal
        // bounds such as 50 and 50 pass.
        if (min != null && max != null)
        {
            if (max < min)
            {
                displayer.displayValidationError();
                isValid = false;
            }
        }

        return isValid;
    }
}
