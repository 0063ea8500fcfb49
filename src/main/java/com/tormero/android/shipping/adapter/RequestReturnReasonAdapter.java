package com.tormero.android.shipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.List;

/**
 * Lists the reasons a buyer can give for returning an item; tapping one picks it.
 */
public class RequestReturnReasonAdapter extends RecyclerView.Adapter<RequestReturnReasonAdapter.ViewHolder> {

    private final List<SelfResolutionData.ReturnReasonOption> reasons;
    private final BuyerReturnReasonPresenter presenter;

    public RequestReturnReasonAdapter(List<SelfResolutionData.ReturnReasonOption> reasons,
            BuyerReturnReasonPresenter presenter) {
        this.reasons = reasons;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_return_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SelfResolutionData.ReturnReasonOption option = reasons.get(position);
        holder.title.setText(option.getTitle());
        // A reason without a subtitle shows its title alone.
        holder.subtitle.setText(option.getSubtitle());
        holder.subtitle.setVisibility(StringUtils.isEmpty(option.getSubtitle()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onReturnReasonClicked(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.return_reason_title);
            subtitle = (TextView) itemView.findViewById(R.id.return_reason_subtitle);
        }
    }
}
