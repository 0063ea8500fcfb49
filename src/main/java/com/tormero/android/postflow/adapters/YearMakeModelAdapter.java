/*
 * Shows one list of year, make or model names for picking, and filters it as the user types.
 * setData wraps the names in StringResult rows and makes them both the full list and the displayed
 * list. The Filter narrows the full list into filteredData, which drives the item count, the view
 * types and binding. When the displayed list is empty, one no-results row is shown, with a message
 * chosen by the list type and, for years, built from the first and last names. A tap records the
 * row's text as the selection, rebinds every row and passes the text to the delegate.
 */
package com.tormero.android.postflow.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.contract.YearMakeModelContract;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * One picker list with case-insensitive text filtering. A row is checked if its text matches the
 * name passed to setData, or the text of the row that was last clicked.
 */
public class YearMakeModelAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    /**
     * Before setData, filteredData is null and no rows are shown at all.
     */
    private static final int NO_DATA_ITEM_COUNT = 0;
    /**
     * One row holds the no-results message when filtering leaves nothing or setData received an
     * empty list.
     */
    private static final int ERROR_STATE_ITEM_COUNT = 1;
    /**
     * Compared with each row's text at bind time to decide its check mark. When it is null, equals
     * fails for every row and none is checked.
     */
    private String previouslySelectedItemName;
    /**
     * One of the YearMakeModelContract constants; it selects the no-results message.
     */
    private int yearMakeModelType;
    /**
     * Full list from setData. The filter searches this list, never the filtered one, so removing
     * query characters widens the results again.
     */
    private List<StringResult> data;
    /**
     * Rows on screen: either the same list object as data or a new filtered list.
     */
    private List<StringResult> filteredData;
    private ItemClickDelegate itemClickDelegate;
    private YearMakeModelActivity activity;

    public YearMakeModelAdapter(YearMakeModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case R.layout.listitem_autos_info_element:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(viewType, parent, false);
                return new YearMakeModelViewHolder(view);
            case R.layout.listitem_year_make_model_no_results:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(viewType, parent, false);
                TextView emptyStateText = view.findViewById(R.id.text);
                // The message is set once, when the holder is created, from the current type and
                // data; EmptyStateViewHolder's bind does nothing.
                emptyStateText.setText(getEmptyStateText());
                return new EmptyStateViewHolder(view);
            default:
                return null;
        }
    }

    public void setItemClickDelegate(ItemClickDelegate itemClickDelegate) {
        this.itemClickDelegate = itemClickDelegate;
    }

    private String getEmptyStateText() {
        switch (yearMakeModelType) {
            case YearMakeModelContract.MODEL:
                return activity.getResources().getString(R.string.autos_select_model_no_results);
            case YearMakeModelContract.MAKE:
                return activity.getResources().getString(R.string.autos_select_make_no_results);
            case YearMakeModelContract.YEAR:
                if (this.data.size() >= 2) { //cover the edge case where we have fewer than two years
                    // Passes the last entry's text and then the first entry's text as the two
                    // format arguments; with data ["a", "b", "c"] these are "c" and "a".
                    return activity.getResources().getString(R.string.autos_select_year_no_results, this.data.get(this.data.size() - 1).text, this.data.get(0).text);
                } else {
                    return activity.getResources().getString(R.string.autos_select_make_no_results);
                }
            default:
                return activity.getResources().getString(R.string.autos_select_year_make_model_no_results);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // An empty filtered list means this position is the no-results row, which is bound with
        // null.
        StringResult bindResult = filteredData.size() == 0 ? null : filteredData.get(position);
        holder.bind(holder, bindResult);
    }

    @Override
    public int getItemViewType(int position) {
        // Null or empty filteredData selects the no-results layout; with null, getItemCount is
        // zero, so no row is requested.
        if (filteredData == null || filteredData.isEmpty()) {
            return R.layout.listitem_year_make_model_no_results;
        }
        return R.layout.listitem_autos_info_element;
    }

    @Override
    public int getItemCount() {
        if (filteredData == null) {
            return NO_DATA_ITEM_COUNT;
        }

        if (filteredData.isEmpty()) {
            return ERROR_STATE_ITEM_COUNT;
        }

        return filteredData.size();
    }

    /**
     * A click replaces the name that sets the check mark.
     */
    public void setData(int yearMakeModelType, List<String> vehicleDetails, String previouslySelectedItemName) {
        this.previouslySelectedItemName = previouslySelectedItemName;
        this.yearMakeModelType = yearMakeModelType;
        this.data = new ArrayList<>();

        // vehicleDetails is iterated without a null check; each entry becomes one row, in the
        // given order.
        for (String detail : vehicleDetails) {
            data.add(new StringResult(detail));
        }

        // Points at the same list object as data, so any earlier filter result is discarded until
        // the next filter runs.
        filteredData = data;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Trimming means leading and trailing spaces in the query do not affect the match.
                String query = charSequence.toString().trim();

                List<StringResult> results;
                if (StringUtils.isEmpty(query)) {
                    results = data;
                } else {
                    results = new ArrayList<>();

                    for (StringResult s : data) {
                        // Case-insensitive substring match using the default locale; for example,
                        // the query "an" keeps both "Banner" and "ANT".
                        if (s.text.toLowerCase().contains(query.toLowerCase())) {
                            results.add(s);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The Filter framework calls publishResults on the UI thread, so the displayed
                // list is swapped there, just before the refresh.
                filteredData = (List<StringResult>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ItemClickDelegate {
        void onItemClicked(String yearMakeModel);
    }

    /**
     * Holds only the message view, whose text is fixed when the holder is created.
     */
    class EmptyStateViewHolder extends BaseViewHolder<NoResultsItem> {

        public EmptyStateViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(BaseViewHolder holder, NoResultsItem noResultsItem) {
        }
    }

    private class NoResultsItem extends Result {

        @Override
        public int getType() {
            return R.layout.listitem_year_make_model_no_results;
        }
    }

    /**
     * Declared as an inner class so that a tap can set previouslySelectedItemName, call
     * notifyDataSetChanged and reach the delegate.
     */
    public class YearMakeModelViewHolder extends BaseViewHolder<StringResult> {
        TextView textView;
        ImageView checkMark;
        View itemView;
        StringResult stringResult;

        YearMakeModelViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.text);
            checkMark = itemView.findViewById(R.id.check_mark);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked row's text becomes the name that marks the checked row, so the
                    // check mark follows the clicked item, not its position.
                    previouslySelectedItemName = stringResult.text;
                    notifyDataSetChanged();
                    // The delegate is optional; the selection is recorded even when none is set.
                    if (itemClickDelegate != null) {
                        itemClickDelegate.onItemClicked(stringResult.text);
                    }
                }
            });
        }

        @Override
        public void bind(BaseViewHolder holder, StringResult stringResult) {
            // Kept so the click listener reports the row currently shown after recycling.
            this.stringResult = stringResult;
            textView.setText(stringResult.text);

            // The row is checked when its text matches previouslySelectedItemName.
            checkMark.setVisibility(stringResult.text.equals(previouslySelectedItemName) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Wraps one name from setData; every such row uses the info-element layout.
     */
    private class StringResult extends Result {

        public final String text;

        StringResult(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            return R.layout.listitem_autos_info_element;
        }
    }
}
