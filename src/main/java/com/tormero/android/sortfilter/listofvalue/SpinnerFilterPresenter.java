/*
 * Tracks which option of a list-of-values filter is chosen and which is the default, and keeps the
 * display and the data model in step. load picks both from the Filter's options and draws the
 * component. setSelected changes the choice and sends its value to the data model. reset returns
 * to the default on screen only. save marks the choice inside the Filter for the next load. load
 * must run first, because every other method reads filter.
 */
package com.tormero.android.sortfilter.listofvalue;

import androidx.annotation.NonNull;

import com.tormero.android.dto.Filter;
import com.tormero.android.dto.FilterOption;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.Map;

public class SpinnerFilterPresenter implements SpinnerFilterContract$Presenter {
    private Filter filter;
    private FilterOption selectedFilter;
    private FilterOption defaultFilter;
    private SpinnerFilterContract$Displayer displayer;
    private SortAndFilterDataModel dataModel;

    public SpinnerFilterPresenter(SpinnerFilterContract$Displayer displayer, SortAndFilterDataModel dataModel) {
        this.displayer = displayer;
        this.dataModel = dataModel;
    }

    @Override
    public void load(@NonNull BundleWrapper bundle) {
        filter = (Filter) bundle.getParcelable("filter");

        for (FilterOption option : filter.getOptions()) {
            // Only the first option marked selected and the first one marked default count; any
            // later ones are ignored.
            if (option.isSelected() && selectedFilter == null) {
                selectedFilter = option;
            }

            if (option.isDefaultValue() && defaultFilter == null) {
                defaultFilter = option;
            }
        }

        // When no option is marked selected, the default one is used.
        if (selectedFilter == null) {
            selectedFilter = defaultFilter;
        }

        // Compared by reference: with options A (default) and B (selected) this sends {name: B's
        // value}, and if A is also the selected one nothing is sent.
        if (selectedFilter != defaultFilter) {
            Map<String, String> data = new HashMap<>();
            data.put(filter.getName(), selectedFilter.getValue());
            dataModel.apply(data);
        }

        displayer.updateComponent(filter, selectedFilter);
    }

    @Override
    public void save(@NonNull BundleWrapper bundle) {
        // Only the current choice is flagged selected, so a recreated fragment shows and applies it.
        for (FilterOption option : filter.getOptions()) {
            option.setSelected(option == selectedFilter);
        }
        bundle.put("filter", filter);
    }

    @Override
    public void reset() {
        // Only the display changes here; unlike setSelected, nothing is sent to the data model.
        selectedFilter = defaultFilter;

        displayer.updateSpinner(filter.getOptions(), selectedFilter);
    }

    @Override
    public void setSelected(int position) {
        // position must lie within the option list, or get throws IndexOutOfBoundsException.
        selectedFilter = filter.getOptions().get(position);

        displayer.updateSpinner(filter.getOptions(), selectedFilter);

        Map<String, String> data = new HashMap<>();
        data.put(filter.getName(), selectedFilter.getValue());
        dataModel.apply(data);
    }
}
