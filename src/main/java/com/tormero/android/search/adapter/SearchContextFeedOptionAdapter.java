/*
 * Shows a row of feed-option filter labels, with options whose value is not the default placed
 * first and the rest after them in their original order. setFeedOptions takes the list, picks out
 * the non-default options and triggers a full rebind. onBindViewHolder maps each adapter position
 * to an option through getFeedOption. Each holder then asks the FilterDisplayerProvider for a
 * displayer that matches the option's type, and the displayer draws the label. Until
 * setFeedOptions is called, the count is zero and nothing is bound.
 */
package com.tormero.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.FilterDisplayerProvider;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.sortfilter.searchfilterdisplayer.BaseFilterDisplayer;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.SearchContextFilterAnchorClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchContextFeedOptionAdapter
                extends RecyclerView.Adapter<SearchContextFeedOptionAdapter.CategoryFilterViewHolder> {

    /**
     * The list passed to setFeedOptions, kept as given. It stays null until that call, and
     * getItemCount reads null as empty.
     */
    private List<FeedOption> allFilters;
    /**
     * The non-default options in list order. They take the first adapter positions.
     */
    private List<FeedOption> activeFilters;

    private SearchFilterOptionsListener listener;
    private FragmentActivity activity;
    private SearchContextFilterAnchorClickListener contextFilterAnchorClickListener;
    private FilterDisplayerProvider filterDisplayerProvider;

    public SearchContextFeedOptionAdapter(
                    FragmentActivity activity,
                    SearchFilterOptionsListener listener,
                    FilterDisplayerProvider filterDisplayerProvider,
                    SearchContextFilterAnchorClickListener contextFilterAnchorClickListener) {
        this.listener = listener;
        this.activity = activity;
        this.filterDisplayerProvider = filterDisplayerProvider;
        this.contextFilterAnchorClickListener = contextFilterAnchorClickListener;
        activeFilters = new ArrayList<>();
    }

    @Override
    public CategoryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id (see getItemViewType), so it can be
        // inflated directly. It is not attached here because RecyclerView attaches the view
        // itself.
        View v =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CategoryFilterViewHolder(
                        v,
                        listener,
                        activity,
                        filterDisplayerProvider,
                        contextFilterAnchorClickListener);
    }

    @Override
    public void onBindViewHolder(final CategoryFilterViewHolder holder, final int position) {
        holder.onBindFeedOption(getFeedOption(position), position);
    }

    /**
     * With no active options, positions map straight onto allFilters. Otherwise active options
     * fill the first positions and the loop counts only non-active ones. Example: allFilters
     * [A,B,C,D] with active [C] gives 0→C, 1→A, 2→B, 3→D. For position 3, index starts at 1, A
     * takes 1, B takes 2, C is skipped and D matches 3.
     */
    private FeedOption getFeedOption(int position) {
        if (activeFilters.size() == 0) {
            return allFilters.get(position);
        }

        if (position < activeFilters.size()) {
            return activeFilters.get(position);
        }

        int index = activeFilters.size();
        for (int i = 0; i < allFilters.size(); i++) {
            if (activeFilters.contains(allFilters.get(i))) {
                continue;
            }
            if (position == index) {
                return allFilters.get(i);
            }
            index++;
        }
        // Reached only when the position runs past every non-active option. The holder hides its
        // label for null.
        return null;
    }

    /**
     * Rebuilds the active list on each call, so duplicate calls leave no stale entries.
     * notifyDataSetChanged rebinds every row.
     */
    public void setFeedOptions(List<FeedOption> feedOptions) {
        allFilters = feedOptions;
        activeFilters = new ArrayList<>();
        for (FeedOption feedOption : feedOptions) {
            if (!FeedOptionUtils.isDefaultValue(feedOption)) {
                activeFilters.add(feedOption);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Active options are moved to the front, not added twice, so the total stays the size of
        // allFilters.
        return allFilters != null ? allFilters.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.category_filter_list_item;
    }

    static class CategoryFilterViewHolder extends RecyclerView.ViewHolder {
        private final SearchFilterOptionsListener listener;
        private final FragmentActivity activity;
        private final FilterDisplayerProvider filterDisplayerProvider;
        private final SearchContextFilterAnchorClickListener contextFilterAnchorClickListener;

        private final TextView filterLabelView;

        CategoryFilterViewHolder(
                        View view,
                        SearchFilterOptionsListener listener,
                        FragmentActivity activity,
                        FilterDisplayerProvider filterDisplayerProvider,
                        SearchContextFilterAnchorClickListener contextFilterAnchorClickListener) {
            super(view);
            this.listener = listener;
            this.activity = activity;
            this.filterDisplayerProvider = filterDisplayerProvider;
            this.contextFilterAnchorClickListener = contextFilterAnchorClickListener;
            filterLabelView = view.findViewById(R.id.filter_label_view);
        }

        void onBindFeedOption(FeedOption feedOption, int position) {
            if (feedOption == null) {
                filterLabelView.setVisibility(View.GONE);
                return;
            }

            filterLabelView.setVisibility(View.VISIBLE);

            // Non-default options are drawn in the pressed state, marking them as applied.
            filterLabelView.setPressed(!FeedOptionUtils.isDefaultValue(feedOption));

            // The displayer is chosen by option type. With no displayer for that type, the label
            // is hidden instead.
            BaseFilterDisplayer filterDisplayer =
                            filterDisplayerProvider.createFromFilter(feedOption.getType());
            if (filterDisplayer != null) {
                filterDisplayer.initialize(
                                activity,
                                filterLabelView,
                                feedOption,
                                new ThrottleClickListener() {
                                    @Override
                                    public void onClicked(View v) {
                                        // Reports the position captured at bind time, not the
                                        // holder's current adapter position.
                                        contextFilterAnchorClickListener.onClick(position);
                                    }
                                },
                                position);

                filterDisplayer.setListener(listener);
                filterLabelView.setVisibility(View.VISIBLE);
            } else {
                filterLabelView.setVisibility(View.GONE);
            }
        }
    }
}
