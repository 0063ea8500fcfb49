/*
 * Fragment that hosts one on/off filter. getInstance stores the Filter in the arguments.
 * onCreateView builds a presenter whose displayer is tied to this fragment and whose data model is
 * the host, then loads from saved state or from the arguments. onSaveInstanceState passes the
 * bundle back to the presenter. presenter and textView are package-private because the displayer
 * and its listener read them.
 */
package com.tormero.android.sortfilter.booleanfilter;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.tormero.android.dto.Filter;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

public class BooleanFilterFragment extends BaseSortAndFilterFragment {
    BooleanFilterPresenter presenter;
    private SortAndFilterDataModel component;

    private View view;
    CheckedTextView textView;

    public static BooleanFilterFragment getInstance(Filter filter) {
        BooleanFilterFragment fragment = new BooleanFilterFragment();
        Bundle bundle = new Bundle();
        // The key "filter" is the one the presenter's load reads.
        bundle.putParcelable("filter", filter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement SortAndFilterDataModel, or this cast throws
        // ClassCastException. onAttach runs before onCreateView, so component is already set when
        // the presenter is built.
        component = (SortAndFilterDataModel) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(2130968750, container, false);

        // textView must be found before load runs, because load calls updateComponent, which
        // writes to it.
        textView = (CheckedTextView) view.findViewById(2131821274);
        presenter = new BooleanFilterPresenter(new BooleanFilterFragment$BooleanFilterDisplayerImpl(this), component);

        // Saved state wins over the arguments because save wrote the filter with the latest
        // selection.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        BundleWrapper bundle = new BundleWrapper(saveState);
        presenter.save(bundle);

        super.onSaveInstanceState(saveState);
    }

    @Override
    public boolean isFormValid() {
        // A single toggle has no invalid state.
        return true;
    }

    public String getType() {
        return getResources().getString(2131297137);
    }

    @Override
    public void reset() {
        presenter.reset();
    }
}
