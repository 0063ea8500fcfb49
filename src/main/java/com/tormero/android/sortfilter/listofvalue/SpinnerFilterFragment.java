/*
 * Fragment that hosts one list-of-values filter. getInstance stores the Filter in its arguments.
 * onCreateView inflates the layout, builds the presenter with a displayer bound to this fragment,
 * finds the views, then loads from saved state or from the arguments. onSaveInstanceState passes
 * the bundle to the presenter. The package-private fields are the ones the displayer and its
 * listeners read.
 */
package com.tormero.android.sortfilter.listofvalue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.tormero.android.dto.Filter;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

public class SpinnerFilterFragment extends BaseSortAndFilterFragment {
    SpinnerFilterPresenter presenter;
    TextView title;
    Spinner filterSpinner;
    TextView spinnerText;
    Context context;
    private SortAndFilterDataModel dataModel;
    private View view;

    public static SpinnerFilterFragment getInstance(Filter filter){
        SpinnerFilterFragment fragment = new SpinnerFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter", filter);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(2130968756, container, false);
        // dataModel is set by onAttach, which runs before onCreateView.
        presenter = new SpinnerFilterPresenter(new SpinnerFilterFragment$SpinnerFilterDisplayerImpl(this), dataModel);
        // context must be set before load, because updateComponent passes it to the spinner
        // adapter; this is the application context.
        context = getActivity().getApplicationContext();

        // All three views must be found before load, because load writes to them through the
        // displayer.
        title = (TextView) this.view.findViewById(2131821303);
        filterSpinner = (Spinner) this.view.findViewById(2131821304);
        spinnerText = (TextView) this.view.findViewById(2131821305);

        // Saved state wins because save flagged the current option as selected.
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
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement SortAndFilterDataModel, or this cast throws ClassCastException.
        this.dataModel = (SortAndFilterDataModel) context;
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    @Override
    public void reset() {
        presenter.reset();
    }
}
