/*
 * Makes the whole performance row clickable: each tap on the row view goes through
 * ThrottleClickListener and then calls the callback's onItemPerformanceClick, and the holder keeps
 * no other state.
 */
package com.tormero.android.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.utils.ThrottleClickListener;

public class ItemDashboardPerformanceViewHolder extends RecyclerView.ViewHolder {

    public ItemDashboardPerformanceViewHolder(View itemView, final ItemDashboardContract.Adapter.Callback callback) {
        super(itemView);
        itemView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                callback.onItemPerformanceClick();
            }
        });
    }
}
