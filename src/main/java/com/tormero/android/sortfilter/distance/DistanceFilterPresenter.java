/*
 * Tracks which option of one distance FeedOption is selected and reports selections to the
 * SearchFilterOptionsListener as a map from the option name to its value. load picks the selected
 * and default options, reports a non-default selection at once and passes everything to the
 * displayer. reset moves the slider back to the default and reports it.
 */
package com.tormero.android.sortfilter.distance;

import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceFilterPresenter implements DistanceFilterContract.Presenter {
    private FeedOption filter;
    private List<FeedOptionValue> filterOptionList;
    private FeedOptionValue defaultFilter;

    private FeedOptionValue selectedFilterOption;
    private DistanceFilterContract.Displayer displayer;
    private SearchFilterOptionsListener dataModel;

    public DistanceFilterPresenter(
            DistanceFilterContract.Displayer displayer,
            SearchFilterOptionsListener dataModel) {
        this.displayer = displayer;
        this.dataModel = dataModel;
    }

    @Override
    public void load(BundleWrapper data) {
        filter = (FeedOption) data.getParcelable("feedOption");
        filterOptionList = filter.getOptions();
        // Keeps the first option flagged selected and the first flagged default. Both fields are
        // set only while null, so a second load on this instance keeps its earlier picks.
        for (FeedOptionValue filterOptionValue : filterOptionList) {
            if (filterOptionValue.isSelected() && selectedFilterOption == null) {
                selectedFilterOption = filterOptionValue;
            }
            if (filterOptionValue.isDefault() && defaultFilter == null) {
                defaultFilter = filterOptionValue;
            }
        }

        // Without flags, the first option fills in: for A, B, C with only B selected, B is
        // selected and A is the default.
        if (selectedFilterOption == null && filterOptionList.size() > 0) {
            selectedFilterOption = filterOptionList.get(0);
        }
        if (defaultFilter == null && filterOptionList.size() > 0) {
            defaultFilter = filterOptionList.get(0);
        }

        // Compared by reference; only a non-default selection is reported on load, so the example
        // above sends the name mapped to B's value.
        if (selectedFilterOption != defaultFilter) {
            Map<String, String> selectedFilterOption = new HashMap<>();
            selectedFilterOption.put(filter.getName(), this.selectedFilterOption.getValue());
            dataModel.applyFilter(selectedFilterOption);
        }

        displayer.updateComponent(filter.getLabel(), filterOptionList, selectedFilterOption);
    }

    @Override
    public void save(BundleWrapper data) {
        data.put("feedOption", filter);
    }

    @Override
    @SuppressWarnings("checkstyle:MagicNumber")
    public void reset() {
        selectedFilterOption = defaultFilter;
        // Same formula as the fragment: default index 1 of 5 options gives (1000 / 4) * 1 = 250.
        int defaultFilterProgress = (DistanceFilterContract.MAX_SLIDER_SIZE /
                (filterOptionList.size() - 1)) *
                (filterOptionList.indexOf(defaultFilter));

        displayer.updateSlider(defaultFilterProgress);
        // Reports the default even though it is already stored as the selection.
        setSelectedOption(filterOptionList.indexOf(defaultFilter));
    }

    @Override
    public void setSelectedOption(int optionSelectedIndex) {
        // get throws for an index outside the list; a null entry is skipped without reporting.
        if (filterOptionList.get(optionSelectedIndex) != null) {
            selectedFilterOption = filterOptionList.get(optionSelectedIndex);
            Map<String, String> selectedFilterOption = new HashMap<>();
            selectedFilterOption.put(filter.getName(), this.selectedFilterOption.getValue());
            dataModel.applyFilter(selectedFilterOption);
        }
    }
}
