/*
 * Keeps the list of Sort options across bundles and writes the chosen option's value into the
 * shared data model, under the sort key taken from string resources.
 */
package com.tormero.android.sortfilter.sortlist;

import com.tormero.android.R;
import com.tormero.android.dto.Sort;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortListPresenter implements SortListContract.Presenter
{
    private List<Sort> sortList;
    private SortListContract.Displayer displayer;
    private SortAndFilterDataModel dataModel;
    private ResourceProvider provider;

    public SortListPresenter(SortListContract.Displayer displayer,
                             SortAndFilterDataModel dataModel,
                             ResourceProvider provider)
    {
        this.displayer = displayer;
        this.dataModel = dataModel;
        this.provider = provider;
    }

    @Override
    public void load(BundleWrapper bundle)
    {
        // Showing the list also reports the current selection back through updateSelectedOption,
        // so loading updates the data model as well.
        sortList = bundle.getParcelables("sort");
        displayer.updateComponent(sortList);
    }

    @Override
    public void save(BundleWrapper bundle)
    {
        bundle.put("sort", sortList);
    }

    @Override
    public void reset()
    {
        displayer.resetComponent();
    }

    @Override
    public void updateSelectedOption(SortListAdapter.SortViewModel sort)
    {
        // Sends a one-entry map, keyed by the sort resource string, that holds the chosen option's
        // value.
        Map<String, String> sortparam = new HashMap<>();
        sortparam.put(provider.getString(R.string.sort), sort.getValue());
        dataModel.apply(sortparam);
    }
}
