package com.tormero.android.sortfilter.sortspinner;

import com.tormero.android.dto.Sort;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the presenter for sorts componenet. The data of the of the component is hold here.
 */
public class SortSpinnerPresenter implements SortSpinnerContract.Presenter {

    /**
     * Each field is only assigned while it is null, so it holds the first flagged sort and a later
     * load keeps the earlier pick.
     */
    private Sort selectedSort;
    private Sort defaultSort;

    private SortSpinnerContract.Displayer displayer;
    private List<Sort> sortList;
    private SortAndFilterDataModel dataModel;
    private ResourceProvider resourceProvider;

    public SortSpinnerPresenter(SortSpinnerContract.Displayer displayer,
                                SortAndFilterDataModel dataModel, ResourceProvider resourceProvider) {
        this.displayer = displayer;
        this.dataModel = dataModel;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void load(BundleWrapper data) {
        sortList = data.getParcelables("sort");

        // Determine the selectedSort and default sort
        for (Sort sort : sortList) {
            // If several sorts are flagged, the first one in the list wins.
            if (selectedSort == null && sort.isSelected()) {
                selectedSort = sort;
            }
            if (defaultSort == null && sort.isDefaultValue()) {
                defaultSort = sort;
            }
        }

        if (selectedSort == null) {
            selectedSort = defaultSort;
        }

        // If the selected sort is different from default sort, update the query
        if (selectedSort != defaultSort) {
            // Sorts are compared by reference. If the default is item 0 and item 2 is selected,
            // the query carries item 2's value.
            Map<String, String> sortQuery = new HashMap<>();
            sortQuery.put(resourceProvider.getString(2131297135), selectedSort.getValue());
            dataModel.apply(sortQuery);
        }

        // Initialize the displayer.
        displayer.initializeComponent(sortList, selectedSort);
    }

    @Override
    public void save(BundleWrapper data) {
        // This is the same key getInstance uses, so load can read from either source.
        data.put("sort", sortList);
    }

    @Override
    public void reset() {
        // change the selected sort to default
        selectedSort = defaultSort;

        // Set the default sort to the sort spinner
        displayer.resetComponentToDefault(selectedSort, sortList.indexOf(defaultSort));
    }

    /**
     * position must be a valid sortList index. Every selection applies the query, including
     * re-selecting the default.
     */
    @Override
    public void setSelectedOption(int position) {
        // find the new sort and set the displayer value to the new sort

        selectedSort = sortList.get(position);
        displayer.updateComponent(selectedSort);

        // Apply the new filter
        Map<String, String> sortQuery = new HashMap<>();
        sortQuery.put(resourceProvider.getString(2131297135), selectedSort.getValue());
        dataModel.apply(sortQuery);
    }
}
