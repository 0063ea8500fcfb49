/*
 * Feeds a RecyclerView of search results by mapping each SearchResult to a layout ID in
 * createResult, and each layout ID back to a view holder in createElementViewHolder, so the two
 * methods must stay in step whenever a layout is added. The layout depends on the result's class,
 * on which network payload an AdResult carries, and on settings held in fields: tile display type,
 * equal-height tiles and fixed-height eBay ads. The adapter also passes itself to the header,
 * empty, inline-error and notification holders, and it supplies the alert, error and loading
 * status getters of SearchFeedStatusProvider. For StickyHeaderItemDecoration it builds and binds
 * sticky headers. As elements are added, continuation header positions are recorded in the
 * SearchContinuationHelper, and they are cleared along with the adapter; the header row uses them
 * to decide whether to show its no-original-results message.
 */
package com.tormero.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.EmptyElement;
import com.tormero.android.adapters.InlineErrorViewElement;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.ClientTileAd;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.adapter.viewholders.AdmobAdViewHolder;
import com.tormero.android.search.adapter.viewholders.AdmobVideoAdsViewHolder;
import com.tormero.android.search.adapter.viewholders.AmazonAdViewHolder;
import com.tormero.android.search.adapter.viewholders.BaseAdViewHolder;
import com.tormero.android.search.adapter.viewholders.BaseSearchResultViewHolder;
import com.tormero.android.search.adapter.viewholders.BingBigImageAdViewHolder;
import com.tormero.android.search.adapter.viewholders.EbayAdViewHolder;
import com.tormero.android.search.adapter.viewholders.EmptyViewHolder;
import com.tormero.android.search.adapter.viewholders.GoogleAdViewHolder;
import com.tormero.android.search.adapter.viewholders.HeaderViewHolder;
import com.tormero.android.search.adapter.viewholders.InlineErrorViewHolder;
import com.tormero.android.search.adapter.viewholders.MopubAdViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchActionItemViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchCarouselViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchFeedNotificationViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultDataBelowImageViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultDataBesideImageViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultHeaderViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultStickyHeaderViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.adapter.viewholders.SellerAdDataBelowImageViewHolder;
import com.tormero.android.search.adapter.viewholders.SellerAdDataBesideImageViewHolder;
import com.tormero.android.search.adapter.viewholders.SellerAdViewHolder;
import com.tormero.android.search.adapter.viewholders.ShippingTileViewHolder;
import com.tormero.android.search.results.ActionBannerSearchResult;
import com.tormero.android.search.results.ActionTileResult;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.CarouselResult;
import com.tormero.android.search.results.HeaderSearchResult;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.results.SellerAdResult;
import com.tormero.android.search.results.ShippingTileItemResult;
import com.tormero.android.search.results.StickyHeaderSearchResult;
import com.tormero.android.search.results.SuggestionResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.StickyHeaderItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchAdapter extends BaseSearchRecyclerViewAdapter<SearchResult>
        implements SearchFeedStatusProvider, StickyHeaderItemDecoration.StickyHeaderListener {

    private SearchGridListener listener;
    /**
     * Starts as UNAVAILABLE, so isSearchAlertAvailable reports false until setAlertStatus supplies
     * another value.
     */
    private AlertStatus alertStatus = AlertStatus.UNAVAILABLE;
    private SearchAlertsCallback searchAlertsCallback;

    /**
     * Null until setAdTestData is called; it is handed to Bing and eBay ad holders only when they
     * are constructed, so holders built earlier keep whatever value they received.
     */
    private AdTestData adTestData;
    private ImageUtil imageUtil;
    private SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider;
    private SearchFeedErrorStatus searchFeedErrorStatus = SearchFeedErrorStatus.NONE;
    private SearchFeedLoadingStatus searchFeedLoadingStatus = SearchFeedLoadingStatus.NONE;
    private GateHelper gateHelper;
    /**
     * Three Picasso instances are kept apart: adsPicasso loads Bing big-image and eBay ad images,
     * amazonPicasso loads Amazon ad images, and picassoInstance serves square Bing ads, result
     * tiles and the remaining holders.
     */
    private Picasso picassoInstance;
    private Picasso adsPicasso;
    private Picasso amazonPicasso;
    protected AdHelper adHelper;
    protected ResourceProvider resourceProvider;
    private EventRouter eventRouter;
    /**
     * Null until setTileDisplayType is called; null matches neither DATA_BELOW_IMAGE nor
     * DATA_BESIDE_IMAGE, so items and seller ads get their plain layouts.
     */
    private SearchConstants.SearchTileDisplayType tileDisplayType;
    private boolean useFixedHeightEbayAds;
    private boolean showFixedAspectRatioImages;
    private boolean shouldShowShippedLabelForShippedItem;
    private SearchContinuationHelper continuationHelper;

    public SearchAdapter(SearchGridListener listener,
                         ImageUtil imageUtil,
                         SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                         AdHelper adHelper,
                         EventRouter eventRouter,
                         SearchContinuationHelper continuationHelper,
                         ResourceProvider resourceProvider,
                         GateHelper gateHelper,
                         Picasso picassoInstance,
                         Picasso amazonPicasso,
                         Picasso adsPicasso) {
        this.listener = listener;
        this.imageUtil = imageUtil;
        this.searchResultAdditionalAttributesProvider = searchResultAdditionalAttributesProvider;
        this.adHelper = adHelper;
        this.eventRouter = eventRouter;
        this.resourceProvider = resourceProvider;
        this.gateHelper = gateHelper;
        this.picassoInstance = picassoInstance;
        this.amazonPicasso = amazonPicasso;
        this.adsPicasso = adsPicasso;
        this.continuationHelper = continuationHelper;
        // Read from the gate once, at construction; later gate changes do not reach this adapter.
        useFixedHeightEbayAds = gateHelper.useFixedHeightEbayAds();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<ElementWrapper<SearchResult>> holder) {
        super.onViewAttachedToWindow(holder);

        // Attachment happens each time a row comes into view, so an ad scrolled out and back is
        // reported to adHelper again, and an action tile logs another View event.
        if (holder instanceof BaseAdViewHolder) {
            adHelper.onAdDisplayed(((BaseAdViewHolder) holder).getAdLocation());
        } else if (holder instanceof SearchActionItemViewHolder) {
            ((SearchActionItemViewHolder) holder).logEvent(ActionType.View, eventRouter);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder<ElementWrapper<SearchResult>> holder, int i, List<Object> payloads) {
        // These flags are set before super.onBindViewHolder so they are in place when the base
        // class binds; the header's check is recomputed on every bind because continuation headers
        // and feed counts change as results load.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setShowNoOriginalResultMsg(shouldShowNoOriginalResultMsg());
        } else if (holder instanceof BaseSearchResultViewHolder) {
            ((BaseSearchResultViewHolder) holder).setShouldShowShippedLabelForShippedItem(shouldShowShippedLabelForShippedItem);
        }
        super.onBindViewHolder(holder, i, payloads);
    }

    @Override
    public void onViewRecycled(BaseViewHolder<ElementWrapper<SearchResult>> holder) {
        super.onViewRecycled(holder);

        // cleanUp runs on every recycled ad holder after the base recycling, before the view can
        // be reused for another row.
        if (holder instanceof BaseAdViewHolder) {
            ((BaseAdViewHolder) holder).cleanUp();
        }
    }

    @Override
    protected ElementWrapper<SearchResult> createResult(SearchResult element, int position) {
        // Ad layouts follow the first non-null network payload, checked in the order Bing, eBay,
        // Amazon, Google, then client ad; for a client ad the network string picks MoPub or AdMob.
        if (element instanceof AdResult) {
            AdResult adResult = (AdResult) element;
            if (adResult.getAd().getBingTileAd() != null) {
                // With equal-height tiles on, Bing ads use the square layout; otherwise they use
                // the big-image layout.
                if (showFixedAspectRatioImages) {
                    return new ElementWrapper<>(element, position,
                            R.layout.integrated_ad_tile_square_bing);
                } else {
                    return new ElementWrapper<>(element, position,
                            R.layout.integrated_ad_tile_bing_big_image);
                }
            } else if (adResult.getAd().getEbayTileAd() != null) {
                if (useFixedHeightEbayAds) {
                    return new ElementWrapper<>(element, position,
                            R.layout.integrated_ad_tile_ebay_fixed_height);
                }
                return new ElementWrapper<>(element, position,
                        R.layout.integrated_ad_tile_ebay);
            } else if (adResult.getAd().getAmazonTileAd() != null) {
                return new ElementWrapper<>(element, position,
                        R.layout.integrated_ad_tile_amazon_loaded);
            } else if (adResult.getAd().getGoogleTileAd() != null) {
                return new ElementWrapper<>(element, position,
                        R.layout.integrated_ad_tile_google);
            } else {
                // An AdResult with no client ad, or with a network other than "mopub" or "admob",
                // leaves this branch without returning and falls through to the item layouts at
                // the end of the method.
                ClientTileAd adobTileAd = adResult.getAd().getClientTileAd();
                if (adobTileAd != null && adobTileAd.getAdNetwork().equals("mopub")) {
                    return new ElementWrapper<>(element, position,
                            R.layout.integrated_ad_tile_mopub);
                } else if (adobTileAd != null && adobTileAd.getAdNetwork().equals("admob")) {
                    // The constant-first equals lets a null type fall to the standard AdMob layout
                    // instead of the video one.
                    if ("video".equals(adobTileAd.getType())) {
                        return new ElementWrapper<>(element, position,
                                R.layout.integrated_ad_tile_video_ad_admob);
                    }
                    return new ElementWrapper<>(element, position,
                            R.layout.integrated_ad_tile_admob);
                }
            }
        } else if (element instanceof HeaderSearchResult) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_continuation_header);
        } else if (element instanceof StickyHeaderSearchResult) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_sticky_header);
        } else if (element instanceof ActionBannerSearchResult) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_alert_notification);
        } else if (element instanceof ActionTileResult) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_action_item);
        } else if (element instanceof SellerAdResult) {
            // Seller ads follow the same display-type switch as ordinary items, with
            // intergrated_seller_ad as the fallback for null or any other type.
            if (SearchConstants.SearchTileDisplayType.DATA_BELOW_IMAGE == tileDisplayType) {
                return new ElementWrapper<>(element, position,
                        R.layout.integrated_seller_ad_data_below_image);
            } else if (SearchConstants.SearchTileDisplayType.DATA_BESIDE_IMAGE == tileDisplayType) {
                return new ElementWrapper<>(element, position,
                        R.layout.integrated_seller_ad_data_beside_image);
            } else {
                return new ElementWrapper<>(element, position,
                        R.layout.intergrated_seller_ad);
            }
        } else if (element instanceof ShippingTileItemResult) {
            return new ElementWrapper<>(element, position,
                    R.layout.interspersed_shipping_tile);
        } else if (element instanceof CarouselResult) {
            return new ElementWrapper<>(element, position, R.layout.search_carousel);
        }

        // Everything not matched above, including ItemResult, gets an item tile; for example
        // DATA_BESIDE_IMAGE yields search_list_item_data_beside_image, while a null
        // tileDisplayType yields search_list_item.
        if (SearchConstants.SearchTileDisplayType.DATA_BELOW_IMAGE == tileDisplayType) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_list_item_data_below_image);
        } else if (SearchConstants.SearchTileDisplayType.DATA_BESIDE_IMAGE == tileDisplayType) {
            return new ElementWrapper<>(element, position,
                    R.layout.search_list_item_data_beside_image);
        } else {
            return new ElementWrapper<>(element, position,
                    R.layout.search_list_item);
        }
    }

    /**
     * Wraps only a layout type, with no SearchResult value, for the base adapter's empty row.
     */
    @Override
    protected ElementWrapper<SearchResult> createEmptyElement(int layoutType) {
        return new EmptyElement<>(layoutType);
    }

    @Override
    protected ElementWrapper<SearchResult> createInlineErrorViewElement(int layoutTYpe) {
        return new InlineErrorViewElement<>(layoutTYpe);
    }

    @Override
    protected BaseViewHolder<ElementWrapper<SearchResult>> createHeaderViewHolder(View view) {
        // The adapter passes itself, giving the header holder access to its status getters and
        // search alerts callback.
        return new HeaderViewHolder(view, listener, resourceProvider, this);
    }

    @Override
    public void setHeaderLayout(int headerLayout) {
        // The header element's value is a fresh SuggestionResult, which handleSearchSuggestion
        // later looks for at index 0 to fill in suggestion data.
        super.setHeaderLayout(headerLayout, new SuggestionResult());
    }

    @Override
    protected BaseViewHolder<ElementWrapper<SearchResult>> createInlineErrorViewHolder(View view) {
        return new InlineErrorViewHolder(view, listener, this);
    }

    @Override
    protected BaseViewHolder<ElementWrapper<SearchResult>> createEmptyViewHolder(View view) {
        return new EmptyViewHolder(view, this);
    }

    @Override
    protected BaseViewHolder<ElementWrapper<SearchResult>> createElementViewHolder(int layoutType, View view) {
        // Read each time a holder is created, so a gate change reaches only holders created
        // afterwards.
        boolean searchItemPreviewEnabled = this.gateHelper.isSearchItemPreviewEnabled();
        // Every layout returned by createResult needs a branch here; any layout without one,
        // search_list_item included, gets a plain SearchResultViewHolder.
        if (layoutType == R.layout.integrated_ad_tile_square_bing) {
            // Both Bing layouts use the same holder class but different Picasso instances: square
            // loads through picassoInstance, big-image through adsPicasso.
            return new BingBigImageAdViewHolder(view, adTestData, adHelper, picassoInstance);
        } else if (layoutType == R.layout.integrated_ad_tile_bing_big_image) {
            return new BingBigImageAdViewHolder(view, adTestData, adHelper, adsPicasso);
        } else if (layoutType == R.layout.integrated_ad_tile_ebay_fixed_height) {
            return new EbayAdViewHolder(view, adTestData, adHelper, adsPicasso);
        } else if (layoutType == R.layout.integrated_ad_tile_ebay) {
            return new EbayAdViewHolder(view, adTestData, adHelper, adsPicasso);
        } else if (layoutType == R.layout.integrated_ad_tile_google) {
            return new GoogleAdViewHolder(view, adHelper);
        } else if (layoutType == R.layout.integrated_ad_tile_mopub) {
            return new MopubAdViewHolder(view, adHelper);
        } else if (layoutType == R.layout.integrated_ad_tile_admob) {
            return new AdmobAdViewHolder(view, adHelper);
        } else if (layoutType == R.layout.search_continuation_header) {
            return new SearchResultHeaderViewHolder(view);
        } else if (layoutType == R.layout.search_sticky_header) {
            return new SearchResultStickyHeaderViewHolder(view, layoutType, listener);
        } else if (layoutType == R.layout.intergrated_seller_ad) {
            return new SellerAdViewHolder(view, listener, imageUtil, adHelper, searchResultAdditionalAttributesProvider, picassoInstance, searchItemPreviewEnabled);
        } else if (layoutType == R.layout.integrated_seller_ad_data_below_image) {
            return new SellerAdDataBelowImageViewHolder(view, listener, imageUtil, adHelper, showFixedAspectRatioImages, searchResultAdditionalAttributesProvider, picassoInstance, searchItemPreviewEnabled);
        } else if (layoutType == R.layout.integrated_seller_ad_data_beside_image) {
            return new SellerAdDataBesideImageViewHolder(view, listener, imageUtil, adHelper, showFixedAspectRatioImages, searchResultAdditionalAttributesProvider, picassoInstance, searchItemPreviewEnabled);
        } else if (layoutType == R.layout.interspersed_shipping_tile) {
            return new ShippingTileViewHolder(view, listener, imageUtil, adHelper, picassoInstance);
        } else if (layoutType == R.layout.integrated_ad_tile_amazon_loaded) {
            return new AmazonAdViewHolder(view, adHelper, amazonPicasso);
        } else if (layoutType == R.layout.search_notification || layoutType == R.layout.search_alert_notification) {
            return new SearchFeedNotificationViewHolder(view, this);
        } else if (layoutType == R.layout.search_action_item) {
            return new SearchActionItemViewHolder(view, listener, imageUtil, eventRouter, picassoInstance);
        } else if (layoutType == R.layout.search_list_item_data_below_image) {
            return new SearchResultDataBelowImageViewHolder(view, listener, imageUtil, showFixedAspectRatioImages, picassoInstance, searchItemPreviewEnabled);
        } else if (layoutType == R.layout.search_list_item_data_beside_image) {
            return new SearchResultDataBesideImageViewHolder(view, listener, imageUtil, showFixedAspectRatioImages, picassoInstance, searchItemPreviewEnabled);
        } else if (layoutType == R.layout.search_carousel) {
            return new SearchCarouselViewHolder(view, listener, picassoInstance);
        } else if (layoutType == R.layout.integrated_ad_tile_video_ad_admob) {
            return new AdmobVideoAdsViewHolder((view), adHelper);
        } else {
            return new SearchResultViewHolder(view, searchResultAdditionalAttributesProvider, listener, imageUtil, picassoInstance, searchItemPreviewEnabled);
        }
    }

    @Override
    public void onElementAdded(int position, ElementWrapper<SearchResult> wrapper) {
        // Only continuation headers have their position recorded; shouldShowNoOriginalResultMsg
        // later reads the first recorded position.
        if (wrapper.getValue() instanceof HeaderSearchResult) {
            continuationHelper.addHeaderPosition(position);
        }
    }

    public void handleSearchSuggestion(SearchSuggestionData searchSuggestionData) {
        // With no elements there is no row 0 to update, so nothing is notified.
        if (elements.isEmpty()) {
            return;
        }
        ElementWrapper<SearchResult> element = elements.get(0);

        // Row 0 is refreshed even when its value is not a SuggestionResult and the data was not
        // applied.
        if (element.getValue() instanceof SuggestionResult) {
            ((SuggestionResult) element.getValue()).setData(searchSuggestionData);
        }
        notifyItemChanged(0);
    }

    public void clearSearchSuggestion() {
        // Passing null resets the suggestion held at index 0 and refreshes that row.
        handleSearchSuggestion(null);
    }

    @Override
    public void clear() {
        // The base elements are cleared first, then the suggestion (which returns early if no
        // elements remain), then the recorded header positions, which would otherwise point at
        // rows from the old results.
        super.clear();
        clearSearchSuggestion();
        continuationHelper.clear();
    }

    public void setSearchAlertsCallback(SearchAlertsCallback searchAlertsCallback) {
        this.searchAlertsCallback = searchAlertsCallback;
    }

    @Override
    public SearchAlertsCallback getSearchAlertsCallback() {
        return searchAlertsCallback;
    }

    public int getFeedItemsCount() {
        // Sums the counts of items, ads and action tiles as reported by getResultTypeCount; for
        // example, 20 items, 3 ads and 1 action tile give 24.
        return getResultTypeCount(ItemResult.class) + getResultTypeCount(AdResult.class)
                + getResultTypeCount(ActionTileResult.class);
    }

    public void setAdTestData(AdTestData adTestData) {
        this.adTestData = adTestData;
    }

    public void setShouldShowShippedLabelForShippedItem(boolean shouldShowShippedLabelForShippedItem) {
        this.shouldShowShippedLabelForShippedItem = shouldShowShippedLabelForShippedItem;
    }

    private boolean shouldShowNoOriginalResultMsg() {
        // True only when the first continuation header sits at position 1, right after the row at
        // index 0, and the feed holds at least one item, ad or action tile; for example, a header
        // at 1 with 12 items gives true, and a header at 5 gives false.
        return continuationHelper.getFirstContinuationHeaderPosition() == 1 &&
                getFeedItemsCount() > 0;
    }

    public void setAlertStatus(AlertStatus alertStatus) {
        this.alertStatus = alertStatus;
        // Rebinds all rows so that holders reading the alert status pick up the new value.
        notifyDataSetChanged();
    }

    public void setSearchFeedErrorStatus(SearchFeedErrorStatus searchFeedErrorStatus) {
        this.searchFeedErrorStatus = searchFeedErrorStatus;
        // Unlike the loading status, an error status change is reported to the base adapter.
        notifySearchFeedErrorStatusViewTypeChanged();
    }

    public void setSearchFeedLoadingStatus(SearchFeedLoadingStatus searchFeedLoadingStatus) {
        // Nothing is notified here; holders see the new loading status only the next time they
        // read it.
        this.searchFeedLoadingStatus = searchFeedLoadingStatus;
    }

    @Override
    public boolean isSearchAlertAvailable() {
        // Any status other than UNAVAILABLE counts as available.
        return alertStatus != AlertStatus.UNAVAILABLE;
    }

    @Override
    public AlertStatus getAlertStatus() {
        return alertStatus;
    }

    public void setTileDisplayType(SearchConstants.SearchTileDisplayType type) {
        this.tileDisplayType = type;

        // The display type drives item and seller-ad layout choice in createResult; this asks
        // RecyclerView to refresh every row.
        notifyDataSetChanged();
    }

    public void setShouldShowEqualHeightTiles(boolean showFixedAspectRatioImages) {
        // Only stores the flag, with no notify call, so it affects only later calls to
        // createResult and createElementViewHolder.
        this.showFixedAspectRatioImages = showFixedAspectRatioImages;
    }

    @Override
    public SearchFeedErrorStatus getSearchFeedErrorStatus() {
        return searchFeedErrorStatus;
    }

    @Override
    public SearchFeedLoadingStatus getSearchFeedLoadingStatus() {
        return searchFeedLoadingStatus;
    }

    @Override
    public void bindStickyHeaderViewHolder(SearchResultStickyHeaderViewHolder viewHolder, int position) {
        // Has no bounds check, unlike isHeader; position must be a valid index into elements.
        viewHolder.bind(elements.get(position));
    }

    @Override
    public SearchResultStickyHeaderViewHolder createStickyHeaderViewHolder(RecyclerView parent, int layoutId) {
        // Inflated with attachToRoot false, so the view is not added to the RecyclerView as a
        // child; the sticky header decoration uses the holder instead.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SearchResultStickyHeaderViewHolder(itemView, layoutId, listener);
    }

    @Override
    public boolean isHeader(int position) {
        // Positions at or past elements.size() return false instead of throwing.
        if (position >= elements.size()) return false;
        return elements.get(position).getValue() instanceof StickyHeaderSearchResult;
    }

    @Override
    public int getHeaderLayoutId(int position) {
        // Has no bounds check; call it only for positions where isHeader returns true.
        return elements.get(position).getLayoutId();
    }
}
