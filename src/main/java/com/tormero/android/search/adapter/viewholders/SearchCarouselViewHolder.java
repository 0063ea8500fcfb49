/*
 * Renders a search-feed carousel: a title, a subtitle, an optional action button and a help icon
 * above a horizontal RecyclerView whose SearchCarouselAdapter shows the carousel's items. The
 * holder serves as the adapter's CarouselItemClickListener and forwards item clicks to the
 * SearchGridListener. A single shared click handler routes action-button and help-icon taps by
 * view id. bind stores the current SearchCarousel, which those handlers read at the moment of the
 * tap.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.adapter.CarouselItemClickListener;
import com.tormero.android.search.adapter.SearchCarouselAdapter;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.CarouselResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.SearchCarousel;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

public class SearchCarouselViewHolder extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>>
        implements CarouselItemClickListener {

    /**
     * Pixel spacing handed to the item padding decorator for the horizontal list.
     */
    private static final int CAROUSEL_ITEM_SPACING_IN_PX = 6;
    private TextView carouselTitle;
    private TextView carouselSubtitle;
    private TormeRoButton carouselActionButton;
    private ImageView carouselHelpIcon;
    private RecyclerView carouselRecyclerView;
    private SearchCarouselAdapter carouselAdapter;
    private SearchCarousel searchCarousel;
    private SearchGridListener listener;
    private final View parent;
    private Picasso picasso;

    /**
     * Checks the carousel, its action and the paths at tap time, so a tap on a holder with nothing
     * bound or with missing fields is ignored.
     */
    private ThrottleClickListener throttleClickListener = new ThrottleClickListener() {
        @Override
        public void onClicked(View view) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.carousel_action_button:
                    if (searchCarousel != null && searchCarousel.getAction() != null && searchCarousel.getAction().getActionPath() != null) {
                        // The action path is turned into a string and parsed into a Uri, then
                        // handed on together with the action title.
                        listener.carouselActionButtonClicked(Uri.parse(searchCarousel.getAction().getActionPath().toString()), searchCarousel.getAction().getTitle());
                    }
                    break;
                case R.id.carousel_help:
                    if (searchCarousel != null && searchCarousel.getHelpUrl() != null) {
                        listener.carouselHelpIconClicked(searchCarousel.getHelpUrl());
                    }
                    break;
            }
        }
    };

    public SearchCarouselViewHolder(View parent, SearchGridListener listener, Picasso picassoInstance) {
        super(parent);
        this.parent = parent;
        this.listener = listener;
        // picasso must be assigned before initComponents, which passes it to the nested adapter;
        // reversing these lines would hand the adapter null.
        this.picasso = picassoInstance;
        initComponents();
        setLayoutParams(parent, true, true);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        // The wrapped value is cast to CarouselResult, so this holder must only be bound to
        // carousel results.
        searchCarousel = ((CarouselResult) wrapper.getValue()).getCarousel();
        carouselTitle.setText(searchCarousel.getTitle());
        carouselSubtitle.setText(searchCarousel.getSubtitle());
        // Button and help icon visibility are set in both directions because a recycled holder may
        // still show them from a previous carousel.
        if (searchCarousel.getAction() != null) {
            carouselActionButton.setText(searchCarousel.getAction().getTitle());
            carouselActionButton.setVisibility(View.VISIBLE);
        } else {
            carouselActionButton.setVisibility(View.GONE);
        }

        if (searchCarousel.getHelpUrl() != null) {
            carouselHelpIcon.setVisibility(View.VISIBLE);
        } else {
            carouselHelpIcon.setVisibility(View.GONE);
        }

        // Set data
        carouselAdapter.setCarouselData(searchCarousel.getCarouselItems());
        // Listeners are set on each bind, but always to the same shared handler instance.
        carouselActionButton.setOnClickListener(throttleClickListener);
        carouselHelpIcon.setOnClickListener(throttleClickListener);
    }

    private void initComponents() {
        carouselTitle = (TextView) parent.findViewById(R.id.carousel_title);
        carouselSubtitle = (TextView) parent.findViewById(R.id.carousel_subtitle);
        carouselActionButton = (TormeRoButton) parent.findViewById(R.id.carousel_action_button);
        carouselHelpIcon = (ImageView) parent.findViewById(R.id.carousel_help);
        carouselRecyclerView = (RecyclerView) parent.findViewById(R.id.carousel_items);
        // Built once per holder and reused across binds; bind only swaps its data.
        carouselAdapter = new SearchCarouselAdapter(this, picasso);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        carouselRecyclerView.setLayoutManager(layoutManager);
        carouselRecyclerView.setAdapter(carouselAdapter);
        carouselRecyclerView.addItemDecoration(new StaggeredGridItemPaddingDecorator(CAROUSEL_ITEM_SPACING_IN_PX, 0, layoutManager));
    }

    @Override
    public void onCarouselItemClicked(Uri uri, long itemId, int position) {
        listener.carouselItemClicked(uri, itemId, position);
    }
}
