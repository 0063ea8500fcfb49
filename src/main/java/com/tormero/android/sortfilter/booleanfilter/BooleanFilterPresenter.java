/*
 * Holds the boolean filter's current selection and keeps the display and the data model in step
 * with it. load reads the Filter from the bundle and shows it. toggleComponent and reset change
 * the selection, show it, then apply it to the data model. save writes the selection back into the
 * Filter for the next load. load must run first, since the other methods use the filter it sets.
 */
package com.tormero.android.sortfilter.booleanfilter;

import androidx.annotation.NonNull;

import com.tormero.android.dto.Filter;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.Map;

class BooleanFilterPresenter implements BooleanFilterContract$Presenter {
    private BooleanFilterContract$Displayer displayer;
    private SortAndFilterDataModel dataModel;

    private Filter filter;
    private boolean isSelected;


    // region CONSTRUCTORS

    public BooleanFilterPresenter(BooleanFilterContract$Displayer displayer, SortAndFilterDataModel dataModel) {
        this.displayer = displayer;
        this.dataModel = dataModel;
    }

    // endregion

    // region IMPLEMENTATION

    @Override
    public void load(@NonNull BundleWrapper bundle) {
        filter = (Filter) bundle.getParcelable("filter");
        isSelected = filter.isSelected();
        // On load, only a non-default choice is pushed: with default false and selected true it
        // sends {name: "true"}, and a default choice sends nothing.
        if (isSelected != filter.isDefaultValue()) {
            Map<String, String> data = new HashMap<>();
            data.put(filter.getName(), String.valueOf(isSelected));
            dataModel.apply(data);
        }
        displayer.updateComponent(filter);
    }

    @Override
    public void save(@NonNull BundleWrapper bundle) {
        // The filter carries the current choice, so a recreated fragment shows and applies it.
        filter.setSelected(isSelected);
        bundle.put("filter", filter);
    }

    @Override
    public void toggleComponent() {
        // Flips the flag; the data model then gets the new value even when it equals the default.
        if (isSelected) {
            isSelected = false;
        } else {
            isSelected = true;
        }

        displayer.setChecked(isSelected);

        Map<String, String> data = new HashMap<>();
        data.put(filter.getName(), String.valueOf(isSelected));
        dataModel.apply(data);
    }


    @Override
    public void reset() {
        // Reset sends the default value through apply rather than calling remove.
        isSelected = filter.isDefaultValue();

        displayer.setChecked(isSelected);

        Map<String, String> data = new HashMap<>();
        data.put(filter.getName(), String.valueOf(isSelected));
        dataModel.apply(data);
    }


    // endregion

}
