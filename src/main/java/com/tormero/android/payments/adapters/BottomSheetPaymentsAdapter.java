/*
 * Feeds a RecyclerView of bottom-sheet payment options, each row an icon, a label and a click
 * listener. Callers hand a list of BottomSheetOptionAttributes to setBottomSheetOptionList, which
 * copies it and refreshes the view. onBindViewHolder then passes the entry at each position to
 * ViewHolder.bind, which either fills the row or hides it when the entry is incomplete.
 */
package com.tormero.android.payments.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class BottomSheetPaymentsAdapter extends RecyclerView.Adapter<BottomSheetPaymentsAdapter.ViewHolder> {

    /**
     * Owned by the adapter and changed only by setBottomSheetOptionList, so edits to the caller's
     * list after that call are not seen.
     */
    private ArrayList<BottomSheetOptionAttributes> optionAttributesList = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_bottom_sheet_payment_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(holder, optionAttributesList.get(position));
    }

    @Override
    public int getItemCount() {
        return optionAttributesList.size();
    }

    /**
     * Clearing first means a null list empties the sheet; notifyDataSetChanged then rebinds every
     * row because old and new entries are not compared.
     */
    public void setBottomSheetOptionList(ArrayList<BottomSheetOptionAttributes> list) {
        optionAttributesList.clear();
        if (list != null) {
            optionAttributesList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so ViewHolder.bind reads them directly; a null drawable leaves
     * the row with no icon.
     */
    public static class BottomSheetOptionAttributes extends Result {

        Drawable imageDrawable;
        String text;
        ThrottleClickListener throttleClickListener;

        public BottomSheetOptionAttributes(Drawable imageDrawable, String text,
                                           ThrottleClickListener throttleClickListener) {
            this.imageDrawable = imageDrawable;
            this.text = text;
            this.throttleClickListener = throttleClickListener;
        }

        /**
         * The adapter has a single row type, so the value is constant.
         */
        @Override
        public int getType() {
            return 0;
        }
    }

    static class ViewHolder extends BaseViewHolder<BottomSheetOptionAttributes> {

        View container;
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            imageView = itemView.findViewById(R.id.payment_icon);
            textView = itemView.findViewById(R.id.payment_option_text);
        }

        /**
         * A row needs both a listener and non-empty text; if either is missing it is flagged
         * through DeveloperUtil.Assert, reported as a non-fatal exception, and set GONE so it
         * takes no space.
         */
        @Override
        public void bind(BaseViewHolder holder, BottomSheetOptionAttributes attribute) {
            if (attribute.throttleClickListener == null || StringUtils.isEmpty(attribute.text)) {
                DeveloperUtil.Assert(false, "Forgot to add one of the attribute in the " +
                        "BottomSheetPaymentAttribute ");
                LogHelper.eReportNonFatal(getClass(), new Exception("Forgot to add one of the " +
                        "attribute in the BottomSheetPaymentAttribute "));
                container.setVisibility(View.GONE);
            } else {
                // Visibility is reset because a recycled holder may have been hidden by an earlier
                // incomplete entry.
                container.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(attribute.imageDrawable);
                textView.setText(attribute.text);
                container.setOnClickListener(attribute.throttleClickListener);
            }
        }
    }
}
