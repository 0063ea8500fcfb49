/*
 * Shows a dialog with a seek bar whose positions are the option's values, plus a title that shows
 * the label of the current one. The option and an apply-on-dismiss flag travel in the fragment
 * arguments, are saved when state is saved, and are read back in onCreateView. With the flag off,
 * every position change sends the chosen value to the data model at once. With the flag on, a
 * single value is sent on dismissal, and only if the position differs from the one the dialog
 * opened on.
 */
package com.tormero.android.sortfilter.slider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DeveloperUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SliderFilterFragment extends BaseSortAndFilterFragment {
  public static final String APPLY_ON_DISMISS_FLAG_KEY = "APPLY_ON_DISMISS";
  private SeekBar slider;
  private TextView title;

  int initialPosition = 0;
  private SingleQueryParamFeedOption feedOption;
  private boolean applyOnDismiss;

  public static SliderFilterFragment getInstance(
      FeedOption feedOption, boolean applyOnDismiss) {
    // Both checks are assertions; the cast in loadExtras also depends on the option being
    // single-parameter.
    DeveloperUtil.Assert(feedOption != null, "SliderFilterFragment feedOption must not be null");
    DeveloperUtil.Assert(
        feedOption instanceof SingleQueryParamFeedOption,
        "SliderFilterFragment feedOption must be a SingleQueryParamFeedOption");

    SliderFilterFragment fragment = new SliderFilterFragment();
    Bundle args = new Bundle();
    args.putParcelable("feedOption", feedOption);
    args.putBoolean(APPLY_ON_DISMISS_FLAG_KEY, applyOnDismiss);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Saved state is preferred over the arguments, so a recreated dialog gets back what
    // onSaveInstanceState stored.
    loadExtras(savedInstanceState);

    final List values = feedOption.getOptions();

    View view = initializeRootLayout(inflater, container, R.layout.fragment_filter_slider);

    title = (TextView) view.findViewById(R.id.text);
    slider = (SeekBar) view.findViewById(R.id.slider);
    // Progress is an index into the values, so with five values the range is 0 to 4.
    slider.setMax(values.size() - 1);

    // The starting index is kept so that onDismiss can tell whether the user changed it.
    initialPosition = FeedOptionUtils.findIndexOfSelectedFilterOption(feedOption);
    slider.setProgress(initialPosition);
    title.setText(((FeedOptionValue) values.get(initialPosition)).getLabel());

    // The listener is attached after the initial setProgress, so setting the start position sends
    // nothing to the data model.
    slider.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            FeedOptionValue filterOption = (FeedOptionValue) values.get(progress);
            title.setText(filterOption.getLabel());

            // Without apply-on-dismiss, every slider change is applied immediately
            if (!applyOnDismiss) {
              // The map holds one entry: the query parameter key mapped to the value at the
              // current position.
              Map<String, String> updatedFilterArgs = new HashMap<>();
              updatedFilterArgs.put(
                  feedOption.getQueryParamKey(),
                  feedOption.getOptions().get(slider.getProgress()).getValue());
              dataModel.applyFilter(updatedFilterArgs);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekbar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekbar) {}
        });

    return view;
  }

  private void loadExtras(Bundle savedInstanceState) {
    BundleWrapper bundleWrapper;
    if (savedInstanceState != null) {
      bundleWrapper = new BundleWrapper(savedInstanceState);
    } else {
      bundleWrapper = new BundleWrapper(getArguments());
    }

    feedOption = (SingleQueryParamFeedOption) bundleWrapper.getParcelable("feedOption");
    applyOnDismiss = bundleWrapper.getBoolean(APPLY_ON_DISMISS_FLAG_KEY);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    new BundleWrapper(outState).put("feedOption", feedOption);
    outState.putBoolean(APPLY_ON_DISMISS_FLAG_KEY, applyOnDismiss);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {

    // Nothing is sent when the flag is off, because changes went out as they happened, or when the
    // slider is back at its starting index.
    if (!applyOnDismiss || slider.getProgress() == initialPosition) {
      super.onDismiss(dialog);
      return;
    }

    Map<String, String> returnData = new HashMap<>();
    returnData.put(
        feedOption.getQueryParamKey(),
        feedOption.getOptions().get(slider.getProgress()).getValue());
    dataModel.applyFilter(returnData);

    super.onDismiss(dialog);
  }

  @Override
  public boolean isFormValid() {
    return true;
  }

  @Override
  public void reset() {}
}
