/*
 * Shows a list of filter values with at most one checked row and reports taps to a selection
 * listener. setData wraps each value as a row and makes the last value flagged as selected the
 * current row. A tap on a different row moves the check, redraws the list and reports the new row.
 * A tap on the current row is only reported as a repeat.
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
import com.tormero.android.utils.ObjectUtils;
import com.tormero.android.viewholders.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectFilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Activity activity;
    private List<SingleSelectListFilterOption> options = new ArrayList<>();
    private final SingleFilterSelectionListener listener;
    private SingleSelectListFilterOption selectedOption;


    public SingleSelectFilterAdapter(Activity activity, SingleFilterSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(activity).inflate(R.layout.search_filter_option_list_item, parent, false);
        return new SingleSelectFilterOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(holder, options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setData(List<FeedOptionValue> filterOptions) {
        // Appends to the existing rows rather than replacing them. If several values are flagged
        // as selected the last one wins; if none are, no row is checked.
        for (FeedOptionValue option : filterOptions) {
            SingleSelectListFilterOption filterOption = new SingleSelectListFilterOption(option);
            options.add(filterOption);
            if (option.isSelected()) {
                selectedOption = filterOption;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.search_filter_option_list_item;
    }

    class SingleSelectFilterOptionViewHolder extends BaseViewHolder<SingleSelectListFilterOption> {
        private CheckedTextView text;
        private SingleSelectListFilterOption option;

        SingleSelectFilterOptionViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.filter_option_text);
            itemView.setOnClickListener(view -> {
                // When the tapped row differs from the current one, the check moves there and all
                // rows redraw before the listener runs.
                if (ObjectUtils.notEqual(selectedOption, option)) {
                    selectedOption = option;
                    notifyDataSetChanged();
                    listener.onNewOptionSelected(option);
                } else {
                    listener.onSameOptionSelected();
                }
            });
        }

        @Override
        public void bind(BaseViewHolder holder, SingleSelectListFilterOption result) {
            text.setText(result.getFeedOptionValue().getLabel());
            text.setChecked(result.equals(selectedOption));
            // Remembering the bound row lets the constructor's click listener act on whatever row
            // the recycled holder now shows.
            option = result;
        }
    }
}
