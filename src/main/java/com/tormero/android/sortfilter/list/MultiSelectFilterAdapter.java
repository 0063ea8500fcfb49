/*
 * Shows a checkable list of a filter's values, keeps the chosen values in a set, and sends the
 * whole set to a listener after each change. setData builds rows from the option's values and adds
 * one divider when any value has the priority list type. It then sorts the rows: priority values
 * first, then the divider, then the rest. Each tap toggles one value and reapplies the filter. An
 * empty set removes the query parameter; otherwise the values are joined with underscores under
 * the option's key.
 */
package com.tormero.android.sortfilter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiSelectFilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Activity activity;
    private SearchFilterOptionsListener listener;
    private String queryParamKey;
    private List<Result> options = new ArrayList<>();
    /**
     * Holds option values, not labels, so duplicates collapse; setData only adds to this set and
     * never clears it.
     */
    private Set<String> currentSelections = new HashSet<>();


    public MultiSelectFilterAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Row types are layout resource ids, so onCreateViewHolder can switch on them directly.
        return options.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case R.layout.listitem_multiselect_divider:
                view = LayoutInflater.from(activity).inflate(R.layout.listitem_multiselect_divider, parent, false);
                return new MultiSelectFilterDividerViewHolder(view);
            case R.layout.search_filter_option_list_item:
                view = LayoutInflater.from(activity).inflate(R.layout.search_filter_option_list_item, parent, false);
                return new MultiSelectFilterOptionViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(holder, options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setData(SingleQueryParamFeedOption filterOptions, SearchFilterOptionsListener searchFilterOptionsListener) {
        queryParamKey = filterOptions.getQueryParamKey();
        options = new ArrayList<>();
        boolean hasAddedDivider = false;
        for (FeedOptionValue option : filterOptions.getOptions()) {
            if (option.isSelected()) {
                currentSelections.add(option.getValue());
            }
            // Only the first priority value triggers the divider, so at most one divider is added.
            if (!hasAddedDivider && "priority".equals(option.getListType())) {
                // Priority options need a header above them
                hasAddedDivider = true;
                options.add(new MultiSelectFilterDivider());
            }
            options.add(new MultiSelectListFilterOption(option));
        }

        Comparator<Result> compareByType = new Comparator<Result>() {
            @Override
            public int compare(Result o1, Result o2) {
                // Sorts in descending rank: priority options 3, the divider 2, other options 1. So
                // [plain, divider, priority] becomes [priority, divider, plain]. Collections.sort
                // is stable, so rows of equal rank keep their incoming order.
                return getCompareValue(o2) - getCompareValue(o1);
            }

            private int getCompareValue(Result option) {
                if (option == null) {
                    return 0;
                }

                if (option.getType() == R.layout.search_filter_option_list_item) {
                    // The cast holds because, among these rows, only MultiSelectListFilterOption
                    // reports this layout type.
                    if ("priority".equals(((MultiSelectListFilterOption) option).getFeedOptionValue().getListType())) {
                        return 3;
                    }
                    return 1;
                }
                return 2;
            }
        };

        Collections.sort(options, compareByType);

        listener = searchFilterOptionsListener;
    }

    void clearFilters() {
        currentSelections.clear();
        applyFilters();
    }

    private void applyFilters() {
        // Checkmarks are refreshed first, since bind reads currentSelections.
        notifyDataSetChanged();
        if (currentSelections.isEmpty()) {
            listener.removeFilter(queryParamKey);
        } else {
            Map<String, String> query = new HashMap<>();
            // For example, selections {a, b} send the key mapped to "a_b" or "b_a", because
            // HashSet iteration order is not fixed.
            query.put(queryParamKey, StringUtils.join(currentSelections, "_"));
            listener.applyFilter(query);
        }
    }

    /**
     * Keeps the row it was last bound to, so the click listener set once in the constructor
     * toggles the right value after the holder is recycled.
     */
    class MultiSelectFilterOptionViewHolder extends BaseViewHolder<MultiSelectListFilterOption> {
        private CheckedTextView text;
        private MultiSelectListFilterOption option;

        MultiSelectFilterOptionViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.filter_option_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = option.getFeedOptionValue().getValue();
                    if (currentSelections.contains(key)) {
                        currentSelections.remove(key);
                    } else {
                        currentSelections.add(key);
                    }
                    applyFilters();
                }
            });
        }

        @Override
        public void bind(BaseViewHolder holder, MultiSelectListFilterOption result) {
            text.setText(result.getFeedOptionValue().getLabel());
            text.setChecked(currentSelections.contains(result.getFeedOptionValue().getValue()));
            option = result;
        }
    }

    private class MultiSelectFilterDividerViewHolder extends BaseViewHolder {
        MultiSelectFilterDividerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BaseViewHolder holder, Result result) {
            //no-op for divider view
        }
    }

    //For priority sorting, a divider is needed before the first priority item
    private class MultiSelectFilterDivider extends Result {

        @Override
        public int getType() {
            return R.layout.listitem_multiselect_divider;
        }
    }

}
