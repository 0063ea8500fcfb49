/*
 * RecyclerView adapter for promotion options: it keeps its own list, inflates one
 * promo_option_item row per holder, and binds the option at each position. Every holder it creates
 * receives the selection listener, the context and the Dagger component, so each holder can inject
 * its helper and report buy taps.
 */
package com.tormero.android.itempromo;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.datatype.ItemPromoOption;

import java.util.ArrayList;
import java.util.List;

public class ItemPromoOptionAdapter extends RecyclerView.Adapter<PromoOptionViewHolder> {

    private List<ItemPromoOption> promoOptionList;
    private PromoOptionViewHolder.PromoOptionViewHolderListener promoOptionViewHolderListener;
    private Context context;
    private ItemPromoComponent itemPromoComponent;

    public ItemPromoOptionAdapter(Context context,
                                  ItemPromoComponent itemPromoComponent,
                                  PromoOptionViewHolder.PromoOptionViewHolderListener promoOptionViewHolderListener) {
        // Starts empty, so getItemCount is zero until appendNewItemPromotionOption receives a
        // non-empty list.
        promoOptionList = new ArrayList<>();
        this.promoOptionViewHolderListener = promoOptionViewHolderListener;
        this.context = context;
        this.itemPromoComponent = itemPromoComponent;
    }

    @Override
    public PromoOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_option_item, parent, false);

        return new PromoOptionViewHolder(view, promoOptionViewHolderListener, context, this.itemPromoComponent);
    }

    @Override
    public void onBindViewHolder(PromoOptionViewHolder holder, int position) {
        holder.bind(promoOptionList.get(position));
    }

    @Override
    public int getItemCount() {
        return promoOptionList.size();
    }

    public void appendNewItemPromotionOption(List<ItemPromoOption> newItemPromoOptions) {
        // True for null or empty input, which makes the method return without touching the current
        // list. Otherwise the list is replaced rather than extended: passing two options after
        // three were shown leaves exactly those two.
        boolean canDisplayNewItems = newItemPromoOptions == null || newItemPromoOptions.size() == 0;
        if (!canDisplayNewItems) {
            promoOptionList.clear();
            promoOptionList.addAll(newItemPromoOptions);
            // A whole-list refresh, so every visible row is rebound from the new contents.
            notifyDataSetChanged();
        }
    }
}
