/*
 * Shows a dialog with a range slider over the index positions of a dual-parameter filter option,
 * plus a label for the chosen range. onCreateView builds the presenter with an inner displayer and
 * the base class's dataModel as the listener. The presenter then calls back into the displayer to
 * configure the slider. Each slider move goes to the presenter, which looks up the option values
 * and calls updateUI. The selected pair is applied as query parameters only when the dialog is
 * dismissed.
 */
package com.tormero.android.sortfilter.doubleslider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.views.doubleseekbar.RangeSeekBar;

public class DoubleSliderFilterDisplayerFragment extends BaseSortAndFilterFragment {

    private RangeSeekBar<Integer> rangeSeekBar;
    private TextView label;
    private DoubleSliderFilterContract.Presenter presenter;

    /**
     * Stores the option in the arguments under the contract key, so load can read it back when
     * there is no saved state.
     */
    public static DoubleSliderFilterDisplayerFragment getInstance(DualQueryParamFeedOption dualQueryParamFeedOption) {
        DoubleSliderFilterDisplayerFragment fragment = new DoubleSliderFilterDisplayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(DoubleSliderFilterContract.EXTRA_DOUBLE_SLIDER_FILTER_PARCELABLE, dualQueryParamFeedOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = initializeRootLayout(inflater, container, R.layout.fragment_double_slider_filter_dialog);

        setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.label = root.findViewById(R.id.selected_range_label);

        rangeSeekBar = root.findViewById(R.id.range_seek_bar);
        // The presenter must exist before load, because load calls handleSetupUI and then setupUI
        // on the displayer, which already uses the rangeSeekBar found above.
        presenter = new DoubleSliderFilterPresenter(new DoubleSliderFilterDisplayerImpl(), dataModel);
        // Saved state takes precedence over the arguments, so a recreated fragment restores the
        // option that save wrote under the same key.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }
        return root;
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        presenter.save(bundleWrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The slider holds option indexes rather than values, because its range is
        // 0..numOptions-1; the presenter turns the two indexes into query parameters.
        presenter.onDialogDismissed(rangeSeekBar.getSelectedMinValue(), rangeSeekBar.getSelectedMaxValue());
        super.onDismiss(dialog);
    }

    @Override
    public void reset() {
        presenter.reset();
    }

    private class DoubleSliderFilterDisplayerImpl implements DoubleSliderFilterContract.Displayer {

        @Override
        public void setupUI(int numOptions, int[] selectedIndexes) {
            // Slider positions are option indexes: for example, five options give the range 0..4.
            rangeSeekBar.setRangeValues(0, numOptions - 1);
            // Both finished and in-progress moves refresh the label, so the label follows the
            // thumb while it is dragged.
            rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<Integer> bar, Integer minValue, Integer maxValue) {
                    presenter.onSliderPositionChanged(minValue, maxValue);
                }

                @Override
                public void onRangeSeekBarMoving(RangeSeekBar<Integer> bar, Integer minValue, Integer maxValue) {
                    presenter.onSliderPositionChanged(minValue, maxValue);
                }
            });

            int index1 = selectedIndexes[0];
            int index2 = selectedIndexes[1];

            rangeSeekBar.setSelectedMinValue(index1);
            rangeSeekBar.setSelectedMaxValue(index2);
            // This call is made explicitly so the label shows the initial selection before the
            // user moves anything.
            presenter.onSliderPositionChanged(index1, index2);
        }

        @Override
        public void updateUI(int index1, int index2, FeedOptionValue minValue, FeedOptionValue maxValue) {
            rangeSeekBar.setSelectedMinValue(index1);
            rangeSeekBar.setSelectedMaxValue(index2);

            String labelText;
            // When both thumbs sit on the same index, the label shows one short label; otherwise
            // the formatted range string takes both short labels.
            if (index1 == index2) {
                labelText = minValue.getLabelShort();
            } else {
                labelText = getString(R.string.search_filter_double_slider_range, minValue.getLabelShort(), maxValue.getLabelShort());
            }
            label.setText(labelText);
        }

        @Override
        public void resetComponent() {
            // Reset reruns the same setup as load, using the filter option the presenter already
            // holds.
            presenter.handleSetupUI();
        }
    }

}
