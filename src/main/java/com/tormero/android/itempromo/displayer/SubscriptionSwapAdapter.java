/*
 * Shows a fixed array of promo view models in a RecyclerView, with one row layout per entry. Each
 * new holder gets the same resource provider, Picasso instance and swap listener. Click handling
 * is therefore wired once, when the holder is created. Binding only copies the entry at the given
 * position into the row.
 */
package com.tormero.android.itempromo.displayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.model.SubscriptionSwapModel;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

public class SubscriptionSwapAdapter extends RecyclerView.Adapter<SubscriptionSwapViewHolder> {

    /**
     * Indexed directly by adapter position, and its length is the row count, so the count and bind
     * calls read the same array.
     */
    private SubscriptionSwapModel.OUInventoryPromoViewModel[] viewModels;
    private LayoutInflater inflater;
    private ResourceProvider resourceProvider;
    private Picasso picasso;
    private SubscriptionSwapContract.OnSwapClickedListener swapClickedListener;

    public SubscriptionSwapAdapter(SubscriptionSwapModel.OUInventoryPromoViewModel[] viewModels, LayoutInflater inflater,
        ResourceProvider resourceProvider, Picasso picasso,
        SubscriptionSwapContract.OnSwapClickedListener swapClickedListener) {
        this.viewModels = viewModels;
        this.inflater = inflater;
        this.resourceProvider = resourceProvider;
        this.picasso = picasso;
        this.swapClickedListener = swapClickedListener;
    }

    @Override public SubscriptionSwapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
            inflater.inflate(R.layout.row_swap_promote_plus_item, parent, false /* attachToRoot */);
        return new SubscriptionSwapViewHolder(v, resourceProvider, picasso, swapClickedListener);
    }

    @Override public void onBindViewHolder(SubscriptionSwapViewHolder holder, int position) {
        holder.bind(viewModels[position]);
    }

    @Override public int getItemCount() {
        return viewModels.length;
    }

    /**
     * All rows share one view type, so any recycled holder can be rebound to any position.
     */
    @Override public int getItemViewType(int position) {
        return 0;
    }
}
