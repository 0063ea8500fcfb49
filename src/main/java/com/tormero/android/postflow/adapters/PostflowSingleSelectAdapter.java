/*
 * Shows a list of strings with a check mark on at most one row and reports taps to a listener.
 * Tapping the checked row clears the selection; tapping any other row moves the check there. Each
 * row keeps its original index, and bind compares it with currentlySelectedIndex.
 */
package com.tormero.android.postflow.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class PostflowSingleSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Index value meaning no row is checked.
     */
    public static final int NO_SELECTED_ITEM_INDEX = -1;

    private List<SingleSelectStringResult> data;
    private ItemSelectionListener itemSelectionListener;
    /**
     * Position of the checked row, or NO_SELECTED_ITEM_INDEX. setData sets it and taps change it.
     */
    private int currentlySelectedIndex;

    public PostflowSingleSelectAdapter(ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    public interface ItemSelectionListener {
        void onNewItemSelected(int position);
        void onSameItemSelected();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_autos_info_element, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // data stays null until setData is first called, so the list starts with zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Each string is wrapped with its index so bind can compare it with the selection. Passing
     * NO_SELECTED_ITEM_INDEX shows no check mark.
     */
    public void setData(List<String> data, int currentlySelectedIndex) {
        this.data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            this.data.add(new SingleSelectStringResult(data.get(i), i));
        }
        this.currentlySelectedIndex = currentlySelectedIndex;
        notifyDataSetChanged();
    }

    private class SingleSelectViewHolder extends BaseViewHolder<SingleSelectStringResult> {
        View itemView;
        TextView textView;
        ImageView checkMark;

        SingleSelectViewHolder(View view) {
            super(view);
            itemView = view;
            textView = (TextView) view.findViewById(R.id.text);
            checkMark = (ImageView) view.findViewById(R.id.check_mark);

            // The listener is set once per holder and reads getAdapterPosition at tap time, so it
            // follows the row the holder currently shows. For example, with row 2 checked, tapping
            // row 2 gives -1 and onSameItemSelected, and tapping row 4 gives 4 and
            // onNewItemSelected(4).
            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    // If user selects same item - deselect item
                    if (getAdapterPosition() == currentlySelectedIndex) {
                        currentlySelectedIndex = NO_SELECTED_ITEM_INDEX;
                        // A full refresh is needed so the previously checked row hides its mark.
                        notifyDataSetChanged();
                        itemSelectionListener.onSameItemSelected();
                    } else {
                        currentlySelectedIndex = getAdapterPosition();
                        notifyDataSetChanged();
                        itemSelectionListener.onNewItemSelected(currentlySelectedIndex);
                    }
                }
            });
        }

        @Override
        public void bind(BaseViewHolder holder, SingleSelectStringResult result) {
            textView.setText(result.text);

            // The check mark is shown only when the row's stored index equals the selected index,
            // and it is hidden otherwise because holders are reused.
            if (result.position == currentlySelectedIndex) {
                checkMark.setVisibility(View.VISIBLE);
            }
            else {
                checkMark.setVisibility(View.GONE);
            }
        }
    }

    private class SingleSelectStringResult extends Result {
        public final String text;
        public final int position;

        SingleSelectStringResult(String text, int position) {
            this.text = text;
            this.position = position;
        }

        /**
         * The layout id doubles as this result's type value.
         */
        @Override
        public int getType() { return R.layout.listitem_autos_info_element; }
    }
}
