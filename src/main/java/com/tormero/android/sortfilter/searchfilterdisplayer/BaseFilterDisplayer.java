/*
 * Binds a filter option to a text label that shows the option's short text and, when clicked,
 * opens the subclass's selection UI. The class is itself a SearchFilterOptionsListener, so a
 * dialog can report back to it. Each applied or removed filter is passed on to the outer listener,
 * if one is set, and then the label is refreshed. initialize must run first, because every other
 * method uses the label and option it stores.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.Validate;

import java.util.Map;

public abstract class BaseFilterDisplayer
    implements com.tormero.android.sortfilter.SearchFilterOptionsListener {

    protected FragmentActivity activity;
    protected TextView filterLabelView;
    protected FeedOption feedOption;
    protected SearchFilterOptionsListener listener;
    int position;
    /**
     * Position that the three-argument initialize passes when the caller gives none.
     */
    public static final int NOT_TRACKED = -1;

    public void initialize(FragmentActivity activity, TextView button, FeedOption filter) {
        initialize(activity, button, filter, null, NOT_TRACKED);
    }

    public void initialize(
        FragmentActivity activity,
        TextView button,
        FeedOption feedOption,
        ThrottleClickListener anchorClickListener,
        int position) {
        // Only the label and option are checked; activity is stored as given and is first used
        // when a subclass shows a dialog.
        Validate.notNull(button, "Must initialize filterDisplayer with valid button!");
        Validate.notNull(feedOption, "Must initialize filterDisplayer with valid filter!");

        this.activity = activity;
        // The label must be stored before the click listener and option are set, because both of
        // those steps write to it.
        this.filterLabelView = button;
        this.position = position;
        setLabelClickListener(anchorClickListener);
        setFeedOption(feedOption);
        updateUi();
    }

    protected FragmentActivity getActivity() {
        return activity;
    }

    protected void setFeedOption(FeedOption feedOption) {
        this.feedOption = feedOption;
        updateUi();
    }

    protected void updateUi() {
        String text = getFilterText();
        filterLabelView.setText(text);
        // set isSelected to false so it can be updated if filterLabel is selected
        filterLabelView.setSelected(false);
    }

    private void setLabelClickListener(ThrottleClickListener anchorClickListener) {
        // The anchor listener runs before the selection UI opens. The label is then marked
        // selected and stays so until the next updateUi clears it.
        filterLabelView.setOnClickListener(
            new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    if (anchorClickListener != null) {
                        anchorClickListener.onClicked(v);
                    }

                    showFilterSelection();
                    filterLabelView.setSelected(true);
                }
            });
    }

    protected String getFilterText() {
        return feedOption.getLabelShort();
    }

    protected abstract void showFilterSelection();

    public void setListener(SearchFilterOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void applyFilter(Map<String, String> updatedFilterArgs) {
        if (listener != null) {
            listener.applyFilter(updatedFilterArgs);
        }

        updateUi();
    }

    @Override
    public void removeFilter(String queryParamKey) {
        if (listener != null) {
            listener.removeFilter(queryParamKey);
        }

        updateUi();
    }
}
