/*
 * Binds one selection row to its item through the data-binding object and sends a throttled tap on
 * the row to the view model with the row's position.
 */
package com.tormero.android.itempromo.view;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.itempromo.viewmodel.OUSelectionViewModel;
import com.tormero.android.utils.ThrottleClickListener;

public class TormeRoSelectionViewHolder extends BaseViewHolder {

    private ViewDataBinding binding;

    public TormeRoSelectionViewHolder(View itemView, ViewDataBinding binding){
        super(itemView);
        this.binding = binding;
    }

    public void bind(final OUSelectionViewModel viewModel, final int position){
        // 6 is the generated binding variable id for the item
        binding.setVariable(6, viewModel.getDataAt(position));
        // Applies the new variable at once instead of on the next frame, so the row shows the item
        // before it is drawn.
        binding.executePendingBindings();
        // Each bind replaces the previous listener, and the position passed in is captured, so
        // taps report that index until the row is bound again.
        itemView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                viewModel.onChecked(position);
            }
        });
    }
}
