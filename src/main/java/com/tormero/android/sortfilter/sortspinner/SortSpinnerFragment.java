package com.tormero.android.sortfilter.sortspinner;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.adapters.SortSpinnerAdapter;
import com.tormero.android.dto.Sort;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The view for the sort component. This is a dropdown overlayed with a text view. Clicking the
 * text opens the spinner so the user can choose; the text view then shows the chosen value.
 */
public class SortSpinnerFragment extends BaseSortAndFilterFragment {

    Spinner sortSpinner;
    TextView sortView;
    SortSpinnerPresenter presenter;
    SortSpinnerAdapter adapter;
    private SortAndFilterDataModel dataModel;

    /**
     * The list is cast to ArrayList before it is stored, so callers must pass an ArrayList. The
     * "sort" key is the one the presenter reads on first load.
     */
    public static SortSpinnerFragment getInstance(List<Sort> sorts) {
        SortSpinnerFragment sortSpinnerFragment = new SortSpinnerFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList("sort", (ArrayList<? extends Parcelable>) sorts);
        sortSpinnerFragment.setArguments(args);
        return sortSpinnerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must be a DataModel
        dataModel = (SortAndFilterDataModel) context;
    }

    /**
     * The presenter is built here, after onAttach, so dataModel is already set. A new presenter
     * and displayer are made each time the view is recreated.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the sort spinner view.
        final View view = inflater.inflate(2130968788, container, false);
        // Create presenter, and attach to displayer
        presenter = new SortSpinnerPresenter(new
                SortSpinnerDisplayerImpl(), dataModel,
                new ResourceProvider.Impl(getContext()));

        // Set up the displayer objects
        sortSpinner = (Spinner) view.findViewById(R.id.dialog_sort_spinner);
        sortView = (TextView) view.findViewById(R.id.dialog_sort);

        // Set up the adapter, and listeners on the spinner
        adapter = new SortSpinnerAdapter(this.getContext(), android.R.layout.simple_spinner_item);
        // The adapter must be attached before presenter.load below, because load calls
        // initializeComponent, which fills this adapter and selects an item.
        sortSpinner.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions match sortList indices because the displayer adds sortList to
                // the adapter in order.
                presenter.setSelectedOption(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.queryKeywordEvent("SortFilter_DialogueMenu_show", null);
                // The text view sits over the spinner, so clicking it opens the spinner's
                // dropdown.
                sortSpinner.performClick();
            }
        });

        // Load the presenter from bundle
        if (savedInstanceState != null) {
            // Saved state holds the list written by presenter.save. Only a fresh fragment falls
            // back to the arguments from getInstance.
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter writes the "sort" list into outState, which onCreateView reads back when
        // the fragment is recreated.
        final BundleWrapper data = new BundleWrapper(outState);
        // Give presenter a chance to add.
        presenter.save(data);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void reset() {
        presenter.reset();
    }

    @Override
    public boolean isFormValid() {
        // Any choice from the list is acceptable, so this is always valid.
        return true;
    }


    /**
     * The concrete implementation of the Sort Component Displayer.
     */
    class SortSpinnerDisplayerImpl implements SortSpinnerContract.Displayer {
        /**
         * This is an inner class that writes to the fragment's adapter and views. It must only be
         * called after onCreateView has assigned them.
         */
        @Override
        public void initializeComponent(List<Sort> sortList, Sort selectedSort) {
            // Reset the adapter
            adapter.clear();
            // The order is kept so that adapter positions line up with sortList indices.
            adapter.addAll(sortList);
            adapter.notifyDataSetChanged();
            // Initialize the spinner with whatever is the selected element.
            sortSpinner.setSelection(sortList.indexOf(selectedSort), false);
            // selectedSort must not be null here.
            sortView.setText(selectedSort.getLongLabel());
        }

        @Override
        public void updateComponent(Sort sort) {
            sortView.setText(sort.getLongLabel());
        }

        @Override
        public void resetComponentToDefault(Sort defaultSort, int defaultIndex) {
            sortView.setText(defaultSort.getLongLabel());
            sortSpinner.setSelection(defaultIndex);
        }
    }

}
