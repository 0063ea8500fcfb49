package com.tormero.android.shipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.shipping.presenters.ShippingSellerDeclineReasonPresenter;
import com.tormero.android.utils.ThrottleClickListener;

/**
 * Lists the suggested reasons a seller can send when declining a shipping offer; tapping one sends
 * it.
 */
public class ShippingSellerDeclineReasonAdapter
        extends RecyclerView.Adapter<ShippingSellerDeclineReasonAdapter.ViewHolder> {

    private final String[] reasons;
    private final ShippingSellerDeclineReasonPresenter presenter;

    public ShippingSellerDeclineReasonAdapter(String[] reasons, ShippingSellerDeclineReasonPresenter presenter) {
        this.reasons = reasons;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggested_response_button, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String reason = reasons[position];
        holder.reason.setText(reason);
        holder.reason.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSuggestedResponseClicked(reason);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TormeRoSpecialButton reason;

        ViewHolder(View itemView) {
            super(itemView);
            reason = (TormeRoSpecialButton) itemView.findViewById(R.id.suggested_response);
        }
    }
}
