/*
 * Shows a list of carousel items with a single layout. setCarouselData replaces the adapter's own
 * list. Each holder is built with the shared click listener and Picasso, and each bind passes the
 * item and its position.
 */
package com.tormero.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.adapter.viewholders.SearchCarouselItemViewHolder;
import com.tormero.android.search.service.dto.CarouselItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchCarouselAdapter extends RecyclerView.Adapter<SearchCarouselItemViewHolder> {
    private List<CarouselItem> carouselItems;
    private CarouselItemClickListener listener;
    private Picasso picasso;

    public SearchCarouselAdapter(CarouselItemClickListener listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
        carouselItems = new ArrayList<>();
    }

    public void setCarouselData(List<CarouselItem> carouselItems) {
        // Copies into the adapter's own list instead of keeping the caller's, so later changes to
        // the argument don't reach the adapter; a null argument makes addAll throw.
        this.carouselItems.clear();
        this.carouselItems.addAll(carouselItems);
        notifyDataSetChanged();
    }

    @Override
    public SearchCarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_carousel_item, parent, false);

        return new SearchCarouselItemViewHolder(itemView, listener, picasso);
    }

    @Override
    public void onBindViewHolder(SearchCarouselItemViewHolder holder, int position) {
        holder.bind(carouselItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return carouselItems.size();
    }
}
