/*
 * Holds the dual-parameter filter option and turns slider indexes into option values. load reads
 * the option from a bundle and sets up the displayer. Slider moves update the label through
 * updateUI, and dismissal sends both values to the listener as a two-key query map. Every other
 * method reads filterOptions, so load has to run first.
 */
package com.tormero.android.sortfilter.doubleslider;

import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubleSliderFilterPresenter implements DoubleSliderFilterContract.Presenter {

    private DoubleSliderFilterContract.Displayer displayer;
    private DualQueryParamFeedOption filterOptions;
    private SearchFilterOptionsListener optionListener;

    public DoubleSliderFilterPresenter(DoubleSliderFilterContract.Displayer displayer, SearchFilterOptionsListener listener) {
        this.displayer = displayer;
        this.optionListener = listener;
    }

    @Override
    public void load(BundleWrapper savedInstanceState) {
        filterOptions = (DualQueryParamFeedOption) savedInstanceState.getParcelable(DoubleSliderFilterContract.EXTRA_DOUBLE_SLIDER_FILTER_PARCELABLE);
        // A range needs at least two options, so with fewer the error is reported and setup is
        // skipped, leaving the slider unconfigured.
        if (filterOptions.getOptions().size() < 2) {
            LogHelper.eReportNonFatal(DoubleSliderFilterPresenter.class, new Exception("Filter with invalid number of options used!  Value is " + String.valueOf(filterOptions)));
            return;
        }

        handleSetupUI();
    }

    @Override
    public void handleSetupUI() {
        // Produces the two initial indexes, min then max, that setupUI places on the thumbs.
        int[] selectedIndexes = FeedOptionUtils.getSelectedIndexes(filterOptions);
        this.displayer.setupUI(filterOptions.getOptions().size(), selectedIndexes);
    }

    @Override
    public void save(BundleWrapper outState) {
        outState.put(DoubleSliderFilterContract.EXTRA_DOUBLE_SLIDER_FILTER_PARCELABLE, filterOptions);
    }

    @Override
    public void reset() {
        displayer.resetComponent();
    }

    @Override
    public void onDialogDismissed(int optionIndex1, int optionIndex2) {
        // With at least two options the slider was set up with range 0..size-1, so both lookups stay
        // in bounds. With fewer, the slider was never configured and there is no range to apply.
        List<FeedOptionValue> options = filterOptions.getOptions();
        if (options.size() < 2) {
            return;
        }
        FeedOptionValue min = options.get(optionIndex1);
        FeedOptionValue max = options.get(optionIndex2);

        // The left key carries the min option's value and the right key the max option's value;
        // for example, indexes 1 and 3 send options[1] and options[3].
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put(filterOptions.getLeftQueryParamKey(), min.getValue());
        queryParams.put(filterOptions.getRightQueryParamKey(), max.getValue());
        optionListener.applyFilter(queryParams);
    }

    /**
     * Called at setup and on every drag. Both indexes come from the slider's 0..size-1 range, so
     * they index options directly.
     */
    @Override
    public void onSliderPositionChanged(int optionIndex1, int optionIndex2) {
        List<FeedOptionValue> options = filterOptions.getOptions();
        FeedOptionValue min = options.get(optionIndex1);
        FeedOptionValue max = options.get(optionIndex2);
        displayer.updateUI(optionIndex1, optionIndex2, min, max);
    }
}
