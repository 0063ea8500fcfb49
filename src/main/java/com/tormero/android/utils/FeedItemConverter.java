/*
 * Turns a page of feed entries from the search service into the list of SearchResult rows the
 * results screen shows, and reads the sort label of the first listing. createResultsFromFeedItems
 * walks the feed in order and tests each entry against a chain of private predicates keyed on its
 * type string. The first predicate that matches decides the row that is built, and an entry that
 * matches none adds nothing. Ad, seller ad and shipping tile rows get an absolute position from
 * ResultsCountHelper plus their feed index. The three add helpers also register the prebuilt ad
 * with AdHelper under that position.
 */
package com.tormero.android.utils;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.FeedAdWrapper;
import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.ads.service.dto.SellerAd;
import com.tormero.android.ads.service.dto.ShippingTileItem;
import com.tormero.android.dto.SearchData;
import com.tormero.android.dto.search.FeedSectionBanner;
import com.tormero.android.search.ResultsCountHelper;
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
import com.tormero.android.search.service.dto.FeedItem;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedItemConverter
{
   /**
    * Passed as the item id when a plain feed ad is registered, because it has no listing of its
    * own; seller ads and shipping tiles pass their item's id instead.
    */
   private static final long NONEXISTING_ITEM_ID = 0;

   /**
    * Returns a new list in feed order; feedItems and each of its entries must be non-null, since
    * every one is dereferenced. The result can be shorter than the feed: untyped entries, ads
    * switched off by the gate setup and entries that fail every predicate add no row. With
    * isStickyHeadersEnabled set, plain banners become label-only StickyHeaderSearchResult rows;
    * otherwise they become HeaderSearchResult rows.
    */
   public List<SearchResult> createResultsFromFeedItems( ArrayList<FeedItem> feedItems,
                                                                SearchData searchData,
                                                                AdHelper adHelper,
                                                                ResultsCountHelper resultsCountHelper,
                                                                boolean isStickyHeadersEnabled )
   {
      List<SearchResult> searchResults = new ArrayList<SearchResult>();

      for ( int i = 0; i < feedItems.size(); i++ )
      {
         FeedItem currentFeedItem = feedItems.get( i );

         // A missing type is reported as a non-fatal error instead of thrown, so one bad entry
         // does not lose the rest of the page.
         if ( null == currentFeedItem.getType() )
         {
            LogHelper.eReportNonFatal( FeedItemConverter.class, new Exception( "Feed item type not set" ) );
            continue;
         }

         // Built for every entry, ad or not, because both ad predicates below read it; it wraps
         // whatever getAd returns.
         FeedAdWrapper feedAdWrapper = new FeedAdWrapper( currentFeedItem.getAd() );

         if ( isItem( currentFeedItem ) )
         {
            searchResults.add( new ItemResult( currentFeedItem.getItem(), currentFeedItem.getType() ) );
         }
         else if ( isValidPreloadAd( currentFeedItem, feedAdWrapper ) )
         {
            // Preloaded ads are tested before loading ads, so an ad that passes both checks is
            // added once, as preloaded, and registered with AdHelper.
            addExternalPreloadedAdElement( searchResults,
                  currentFeedItem.getAd(),
                  i,
                  feedAdWrapper,
                  resultsCountHelper,
                  adHelper,
                  currentFeedItem.getType() );
         }
         else if ( isValidLoadingAd( currentFeedItem, feedAdWrapper ) )
         {
            // Skip Google tile ads while Google ads are disabled
            if ( feedAdWrapper.hasValidGoogleTileAd() &&
                  !adHelper.getGateSetupFetcher().areGoogleAdsEnabled() )
            {
               continue;
            }

            // Skip AdMob video ads while video ads are disabled
            if ( feedAdWrapper.isAdmobVideoAd() &&
                  !adHelper.getGateSetupFetcher().isVideoAdEnable() )
            {
               continue;
            }

            // The position is the count of rows loaded before this page plus the index in
            // feedItems, not in searchResults, so skipped entries still use up a position: with 20
            // earlier results the entry at i = 3 gets 23, even if the entry at i = 1 was dropped.
            int position = resultsCountHelper.getCurrentResultsTotal() + i;

            // Unlike the preloaded path, nothing is registered with AdHelper for a loading ad.
            searchResults.add( new AdResult( currentFeedItem.getAd(), position, currentFeedItem.getType() ) );
         }
         else if ( isBanner( currentFeedItem, feedItems, i ) )
         {
            if ( isStickyHeadersEnabled )
            {
               // Built from the banner label alone; the five nulls leave subtitle, location picker
               // label, help action path, action title and action path unset, in the same argument
               // order used for feed section banners below.
               searchResults.add( new StickyHeaderSearchResult( currentFeedItem.getBanner().getLabel(),
                       currentFeedItem.getType(),
                       null,
                       null,
                       null,
                       null,
                       null ) );
            }
            else
            {
               searchResults.add( new HeaderSearchResult( currentFeedItem.getBanner().getLabel(),
                       currentFeedItem.getType() ) );
            }
         }
         else if ( isFeedSectionBanner( currentFeedItem ) )
         {
            // Feed section banners always become sticky headers, whatever isStickyHeadersEnabled
            // says, and they carry all of their optional fields.
            FeedSectionBanner banner = currentFeedItem.getFeedSectionBanner();
            searchResults.add( new StickyHeaderSearchResult( banner.getLabel(),
                  currentFeedItem.getType(),
                  banner.getSubtitle(),
                  banner.getLocationPickerLabel(),
                  banner.getHelpActionPath(),
                  banner.getActionTitle(),
                  banner.getActionPath() ) );
         }
         else if ( isSellerAd( currentFeedItem ) )
         {
            addSellerAdElement( searchResults,
                  currentFeedItem.getSellerAd(),
                  i,
                  resultsCountHelper,
                  adHelper,
                  currentFeedItem.getType() );
         }
         else if ( isValidShippingtileItem( currentFeedItem ) )
         {
            addShippingElement( searchResults,
                  currentFeedItem.getShippingTileItem(),
                  i,
                  resultsCountHelper,
                  adHelper,
                  currentFeedItem.getType() );
         }
         else if ( isSearchAlertBanner( currentFeedItem ) )
         {
            // Only action banners of the search_alert kind reach this branch, so that is always
            // the banner type passed on.
            searchResults.add( new ActionBannerSearchResult(
                  currentFeedItem.getActionBannerInfo().getActionBannerType(), currentFeedItem.getType() ) );
         }
         else if ( isActionTile( currentFeedItem ) )
         {
            // Action tiles are the only rows that receive searchData.
            searchResults.add( new ActionTileResult( currentFeedItem, searchData ) );
         }
         else if ( isCarousel( currentFeedItem ) )
         {
            searchResults.add( new CarouselResult( currentFeedItem ) );
         }
      }

      return searchResults;
   }


   /**
    * Returns the sort label of the first ItemResult in results, or an empty string when there is
    * no ItemResult or its label fails StringUtils.isNotEmpty; the labels of later items are never
    * read.
    */
   public String getFirstItemLabel( List<SearchResult> results )
   {
      for ( SearchResult result : results )
      {
         if ( result instanceof ItemResult )
         {
            String firstSortLabel = ( (ItemResult) result ).getItem().getSortLabel();
            if ( !StringUtils.isNotEmpty( firstSortLabel ) )
            {
               firstSortLabel = "";
            }
            return firstSortLabel;
         }
      }
      return "";
   }

   /**
    * Adds an AdResult at its absolute position, then registers the wrapper's preloaded ad under
    * that result's ad location and position.
    */
   private static void addExternalPreloadedAdElement( List<SearchResult> searchResults, FeedAd feedAd, int index,
                                                      FeedAdWrapper feedAdWrapper,
                                                      ResultsCountHelper resultsCountHelper,
                                                      AdHelper adHelper, String type )
   {
      int position = index + resultsCountHelper.getCurrentResultsTotal();

      AdResult ad = new AdResult( feedAd, position, type );
      searchResults.add( ad );
      // The AdResult must exist before this call, because registration is keyed by its ad
      // location.
      adHelper
            .registerPreLoadedAd( ad.getAdLocation(), feedAdWrapper.getPreloadedAd(), position, NONEXISTING_ITEM_ID );
   }

   /**
    * Uses the same position rule as plain ads; the seller ad's item must be non-null because its
    * id is read during registration, and the tile ad is read back through the result.
    */
   private static void addSellerAdElement( List<SearchResult> searchResults, SellerAd sellerAd, int index,
                                           ResultsCountHelper resultsCountHelper,
                                           AdHelper adHelper, String type )
   {
      int position = index + resultsCountHelper.getCurrentResultsTotal();
      SellerAdResult sellerAdResult = new SellerAdResult( sellerAd, position, type );
      searchResults.add( sellerAdResult );
      adHelper.registerPreLoadedAd( sellerAdResult.getAdLocation(), sellerAdResult.getSellerAd().getSellerTileAd(),
            position, sellerAdResult.getSellerAd().getItem().getId() );
   }

   /**
    * Mirrors addSellerAdElement for shipping tiles: the shipping tile is registered under the
    * result's ad location, its position and its item's id, so that item must be non-null.
    */
   private static void addShippingElement( List<SearchResult> searchResults, ShippingTileItem shippingTileItem,
                                           int index,
                                           ResultsCountHelper resultsCountHelper,
                                           AdHelper adHelper, String type )
   {
      int position = index + resultsCountHelper.getCurrentResultsTotal();
      ShippingTileItemResult shippingTileItemResult = new ShippingTileItemResult( shippingTileItem, position, type );
      searchResults.add( shippingTileItemResult );
      adHelper.registerPreLoadedAd( shippingTileItemResult.getAdLocation(),
            shippingTileItemResult.getShippingTileItem().getShippingTile(), position,
            shippingTileItemResult.getShippingTileItem().getItem().getId() );
   }

   /**
    * The literal is the receiver of equals, so a null type yields false instead of throwing,
    * although the loop has already skipped such entries.
    */
   private static boolean isItem( FeedItem item )
   {
      return ( "item".equals( item.getType() ) && null != item.getItem() );
   }

   private static boolean isValidPreloadAd( FeedItem item, FeedAdWrapper feedAdWrapper )
   {
      return ( "ad".equals( item.getType() ) &&
            feedAdWrapper.hasValidPreloadedAd() );
   }

   private static boolean isValidLoadingAd( FeedItem item, FeedAdWrapper feedAdWrapper )
   {
      return ( "ad".equals( item.getType() ) &&
            feedAdWrapper.hasValidLoadingAd() );
   }

   /**
    * Requires a non-empty label and rejects a banner at the last index, so a banner that ends the
    * feed is dropped; feedItems is used only for its size.
    */
   private static boolean isBanner( FeedItem item, List<FeedItem> feedItems, int index )
   {
      return ( "banner".equals( item.getType() )
            && item.getBanner() != null
            && !StringUtils.isEmpty( item.getBanner().getLabel() )
            && index < feedItems.size() - 1 );
   }

   /**
    * Unlike isBanner, this accepts a feed section banner at any index, the last one included.
    */
   private static boolean isFeedSectionBanner( FeedItem item )
   {
      return ( "feed_section_banner".equals( item.getType() ) && item.getFeedSectionBanner() != null
            && !StringUtils.isEmpty( item.getFeedSectionBanner().getLabel() ) );
   }

   private static boolean isSellerAd( FeedItem item )
   {
      return ( "seller_ad".equals( item.getType() ) && null != item.getSellerAd() );
   }

   private static boolean isValidShippingtileItem( FeedItem item )
   {
      return ( "shippable_item".equals( item.getType() ) && null != item.getShippingTileItem() );
   }

   /**
    * Action banners of any other kind fail here and, matching no later predicate, add no row.
    */
   private static boolean isSearchAlertBanner( FeedItem feedItem )
   {
      return ( "action_banner".equals( feedItem.getType() ) &&
            ( null != feedItem.getActionBannerInfo() ) &&
            "search_alert".equals(
                  feedItem.getActionBannerInfo().getActionBannerType() ) );
   }

   private static boolean isActionTile( FeedItem feedItem )
   {
      return ( "action_tile".equals( feedItem.getType() ) && null != feedItem.getActionTile() );
   }

   /**
    * Checks only for the shipping carousel payload, but CarouselResult receives the whole feed
    * item.
    */
   private static boolean isCarousel( FeedItem feedItem )
   {
      return ( "carousel".equals( feedItem.getType() ) &&
            ( null != feedItem.getShippingCarousel() ) );
   }
}
