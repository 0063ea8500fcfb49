/*
 * Shows one distance filter as a SeekBar with a row of interval labels beneath it. getInstance
 * puts the FeedOption into the arguments. onCreateView builds a DistanceFilterPresenter with the
 * inner displayer and the host as listener, then loads it. The presenter's updateComponent call
 * sets the range, attaches a SliderListener and adds the labels. A one-shot pre-draw listener
 * later pads the labels under the option positions, and releasing the thumb snaps it to the
 * nearest step and reports that index.
 */
package com.tormero.android.sortfilter.distance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.TormeRoUtils;

import java.util.List;

public class DistanceFilterFragment extends BaseSortAndFilterFragment {
    private View view;
    private Context mContext;
    private RelativeLayout mIntervalsLayout;
    private TextView sliderText;
    private TextView distanceLabel;
    private SeekBar distanceSeekBar;
    private SearchFilterOptionsListener dataModel;

    private DistanceFilterPresenter presenter;

    /**
     * Option count from the last displayIntervals call; alignIntervals divides the usable width by
     * one less than it.
     */
    private int numOfIntervals = 0;
    /**
     * Next label id, starting at 1 so that 0 can mean "no previous label".
     */
    private int currentViewId = 1;
    private int finalHeight;
    private int finalWidth;


    public static DistanceFilterFragment getInstance(FeedOption selectedFilter) {
        final DistanceFilterFragment fragment = new DistanceFilterFragment();
        Bundle extras = new Bundle();
        extras.putParcelable("feedOption", selectedFilter);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to implement SearchFilterOptionsListener; any other context makes this cast
        // throw ClassCastException.
        dataModel = (SearchFilterOptionsListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_filter, container, false);

        mContext = getActivity().getApplicationContext();

        mIntervalsLayout = (RelativeLayout) view.findViewById(R.id.intervals);
        distanceSeekBar = (SeekBar) view.findViewById(R.id.distance_slider);
        sliderText = (TextView)view.findViewById(R.id.distance_mileage);
        distanceLabel = (TextView) view.findViewById(R.id.distance_label);

        presenter = new DistanceFilterPresenter(new DistanceFilterDisplayerImpl(), dataModel);

        // Registered before load but run at the first draw, after load has added the labels, so
        // alignment finds them. It removes itself, so it runs only once.
        distanceSeekBar.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        finalHeight = distanceSeekBar.getMeasuredHeight();
                        finalWidth = distanceSeekBar.getMeasuredWidth();
                        alignIntervals();
                        distanceSeekBar.getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }
                });

        // Saved state takes priority over the arguments, so a recreated fragment loads the
        // FeedOption it last saved.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BundleWrapper wrapper = new BundleWrapper(outState);
        presenter.save(wrapper);
        super.onSaveInstanceState(outState);
    }

    /**
     * Aligns all interval labels to the seek bar's positions.
     */
    private void alignIntervals() {
        // With no labels nothing is aligned, which also skips the division by numOfIntervals - 1.
        if (mIntervalsLayout.getChildCount() > 0) {
            int thumbLength = getSeekbarThumbWidth();
            int thumbOffset = thumbLength / 2;
            // The usable width is the bar minus one thumb, split into numOfIntervals - 1 gaps: a
            // 540px bar with a 40px thumb and 5 options gives (540 - 40) / 4 = 125px.
            int intervalDistance = (distanceSeekBar.getMeasuredWidth() - thumbLength) / (numOfIntervals - 1);
            alignFirstInterval(thumbOffset);
            alignNonFirstIntervals(intervalDistance);
        }
    }

    private int getSeekbarThumbWidth() {
        Drawable d = getResources().getDrawable(R.drawable.sliderknob);
        return d.getIntrinsicWidth();
    }

    private void alignFirstInterval(int thumbOffset) {
        TextView tvFirstInterval = (TextView)mIntervalsLayout.getChildAt(0);
        // The padding puts the label's centre under the thumb centre at progress 0: a 30px label
        // with a 20px offset gets 20 - 15 = 5px.
        tvFirstInterval.setPadding(thumbOffset - (tvFirstInterval.getMeasuredWidth() / 2), 0, 0, 0);
    }

    @Override
    public void reset() {
        presenter.reset();
    }

    private void alignNonFirstIntervals(int intervalDistance) {
        for(int i=1; i < mIntervalsLayout.getChildCount(); i++) {
            TextView tvNthInterval = (TextView)mIntervalsLayout.getChildAt(i);
            // Each label sits RIGHT_OF the previous one, so its padding is the step minus its own
            // width: a 125px step and a 30px label give 95px.
            int nthIntervalOffset = Math.round(intervalDistance - tvNthInterval.getWidth());
            tvNthInterval.setPadding(nthIntervalOffset, 0, 0, 0);
        }
    }

    private void displayIntervals(List<FeedOptionValue> intervalsList) {
        numOfIntervals = intervalsList.size();
        // Labels are built only while the layout is empty; later calls reuse them and only update
        // numOfIntervals.
        if (mIntervalsLayout.getChildCount() == 0) {
            TextView mTempView;
            int previousTvId = 0;
            for (FeedOptionValue interval : intervalsList) {
                mTempView = createInterval(interval.getLabelShort());
                alignTextViewToRightOfPreviousInterval(mTempView, previousTvId);
                previousTvId = mTempView.getId();
                mIntervalsLayout.addView(mTempView);
            }
        }
        mIntervalsLayout.measure(finalWidth, finalHeight);
        mIntervalsLayout.layout(mIntervalsLayout.getLeft(), mIntervalsLayout.getTop(),
                mIntervalsLayout.getRight(), mIntervalsLayout.getBottom());
    }

    /**
     * Creates the TextView objects for the interval labels
     */
    private TextView createInterval(String label) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the layout params set afterwards in
        // alignTextViewToRightOfPreviousInterval are the ones used.
        View child = inflater.inflate(R.layout.seekbar_intervals_label, null);
        View v = child.findViewById(R.id.interval_text_view);
        TextView tv = (TextView) v;
        // Sequential ids 1, 2, 3 let each label name the previous one in its RIGHT_OF rule.
        tv.setId(currentViewId++);
        tv.setText(label);
        return tv;
    }

    private void alignTextViewToRightOfPreviousInterval(TextView tv, int previousTvId) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // previousTvId 0 marks the first label, which gets no rule and stays at the layout's left
        // edge.
        if (previousTvId > 0) {
            lp.addRule(RelativeLayout.RIGHT_OF, previousTvId);
        }
        tv.setLayoutParams(lp);
    }

    @Override
    public boolean isFormValid() {
        // The slider can only hold an option position, so this component has nothing to reject.
        return true;
    }

    private class SliderListener implements SeekBar.OnSeekBarChangeListener {
        private List<FeedOptionValue> filterOptionList;
        private int smoothnessFactor;

        SliderListener(List<FeedOptionValue> filterOptionList) {
            this.filterOptionList = filterOptionList;
            // One step per gap between options: 5 options give 1000 / 4 = 250. With two or fewer
            // options the denominator is 1, so two options sit at 0 and 1000.
            int denominator = filterOptionList.size() > 2 ? filterOptionList.size() - 1 : 1;
            smoothnessFactor = DistanceFilterContract.MAX_SLIDER_SIZE / denominator;
        }

        @Override
        public synchronized void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Rounds to the nearest option while dragging: progress 380 with step 250 gives
            // round(1.52) = 2, so the third option's label shows.
            int selectedFilterOptionIndex = (int) Math.round((double) progress / smoothnessFactor);
            sliderText.setText(filterOptionList.get(selectedFilterOptionIndex).getLabel());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            TormeRoUtils.dismissKeyboard(getContext(), seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Snaps the thumb to the nearest step with integer division: 380 gives (380 + 125) /
            // 250 = 2, then 2 * 250 = 500.
            distanceSeekBar.setProgress(Math.round((seekBar.getProgress() +
                    smoothnessFactor / 2) / smoothnessFactor) * smoothnessFactor);
            int progress = seekBar.getProgress();
            // Read after the snap, so the division is exact: 500 / 250 = 2.
            int optionSelectedIndex = Math.round(progress / smoothnessFactor);

            presenter.setSelectedOption(optionSelectedIndex);
        }
    }

    private class DistanceFilterDisplayerImpl implements DistanceFilterContract.Displayer {

        @Override
        public void updateComponent(String filterLabel,
                List<FeedOptionValue> filterOptionList,
                FeedOptionValue selectedFilterOption) {
            distanceLabel.setText(filterLabel);
            distanceSeekBar.setMax(DistanceFilterContract.MAX_SLIDER_SIZE);
            SliderListener sliderListener = new SliderListener(filterOptionList);
            distanceSeekBar.setOnSeekBarChangeListener(sliderListener);
            // Places the thumb at the selected option: index 2 of 5 options gives (1000 / 4) * 2 =
            // 500.
            int distanceProgress = (DistanceFilterContract.MAX_SLIDER_SIZE / (filterOptionList.size() - 1)) *
                    (filterOptionList.indexOf(selectedFilterOption));
            distanceSeekBar.setProgress(distanceProgress);
            distanceSeekBar.refreshDrawableState();
            sliderText.setText(selectedFilterOption.getLabel());
            displayIntervals(filterOptionList);
        }

        @Override
        public void updateSlider(int progress) {
            // SeekBar reports this change to the SliderListener, which updates the distance text.
            distanceSeekBar.setProgress(progress);
        }

    }
}
