/*
 * Hosts the sort list screen inside the sort-and-filter flow and wires its pieces in a cycle: the
 * presenter drives the displayer, the displayer fills the adapter, and the adapter's click
 * listener calls back into the presenter. The host context doubles as the shared data model. Sort
 * options arrive in the arguments under the "sort" key and are read back from saved state when it
 * exists.
 */
package com.tormero.android.sortfilter.sortlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.R;
import com.tormero.android.dto.Sort;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SortListFragment extends BaseSortAndFilterFragment
{
    SortListAdapter sortListAdapter;
    SortListPresenter presenter;
    private SortAndFilterDataModel dataModel;
    private NonScrollListView mListView;

    public static SortListFragment getInstance(List<Sort> sortOptions)
    {
        SortListFragment fragment = new SortListFragment();
        Bundle data = new Bundle();
        // The cast means callers must pass an ArrayList, otherwise a ClassCastException is thrown;
        // the key must match the one the presenter reads.
        data.putParcelableArrayList("sort", (ArrayList<Sort>) sortOptions);
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The hosting context must implement SortAndFilterDataModel, or this cast fails.
        this.dataModel = (SortAndFilterDataModel) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_sort_list, container, false);

        // presenter must be assigned before load runs, because load fills the adapter, whose
        // setSortData reports the selection through SortListClickListenerImpl to
        // fragment.presenter.
        presenter = new SortListPresenter(new SortListDisplayerImpl(this), dataModel, new ResourceProvider.Impl(getContext()));

        mListView = (NonScrollListView) view.findViewById(R.id.sorting_category_list);
        sortListAdapter = new SortListAdapter(getContext(), new SortListClickListenerImpl(this));
        mListView.setAdapter(sortListAdapter);

        // Saved state comes first since it holds the list the presenter saved; on first creation
        // the arguments from getInstance are used.
        if (savedInstanceState != null)
        {
            presenter.load(new BundleWrapper(savedInstanceState));
        }
        else
        {
            presenter.load(new BundleWrapper(getArguments()));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        presenter.save(bundleWrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void reset()
    {
        presenter.reset();
    }

    @Override
    public boolean isFormValid()
    {
        // A sort choice needs no checking, so the form is always valid.
        return true;
    }

    static class SortListDisplayerImpl implements SortListContract.Displayer
    {
        private final SortListFragment fragment;

        SortListDisplayerImpl(SortListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void updateComponent(List<Sort> sortData)
        {
            List<SortListAdapter.SortViewModel> viewData = new ArrayList<>();
            // Wraps each Sort in a view model, keeping the same order.
            for (int i=0; i < sortData.size(); i++)
            {
                viewData.add(new SortListAdapter.SortViewModel(sortData.get(i)));
            }

            fragment.sortListAdapter.setSortData(viewData);
        }

        @Override
        public void resetComponent()
        {
            fragment.sortListAdapter.resetToDefaultSort();
        }
    }

    static class SortListClickListenerImpl implements SortListAdapter.SortListClickListener
    {
        private final SortListFragment fragment;

        SortListClickListenerImpl(SortListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onOptionSelected(SortListAdapter.SortViewModel sortOption)
        {
            fragment.presenter.updateSelectedOption(sortOption);
        }
    }
}
