/*
 * Holds the result of a search: feed title, feed items, next-page cursor, recommended lists,
 * modified filters, alert state, query, suggestion, shipping filter and an operation context. No
 * setters exist, so the fields are only read through getters. getFeedItems hands out a copy of its
 * list; every other list getter returns the stored list itself.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.search.ModifiedFilter;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.search.service.dto.FeedItem;
import com.tormero.android.search.service.dto.SearchAlertState;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchData
{

    private String feedTitle;

    private List<ModifiedFilter> modifiedFilters;

    private List<RecommendedItemList> recommendedItemLists;

    private List<FeedItem> feedItems;

    private String nextPageCursor;

    private SearchAlertState searchAlert;

    private String query;

    private SearchData searchData;

    private SearchSuggestionData searchSuggestion;

    private ShippingFilter shippingFilter;

    private String operationContext;

    public String getFeedTitle()
    {
        return feedTitle;
    }

    public ArrayList<FeedItem> getFeedItems()
    {
        // Returns a new shallow ArrayList, so callers may add or remove entries without touching
        // this object, though the FeedItem objects are shared. A null list stays null.
        return feedItems != null ? new ArrayList<>(feedItems) : null;
    }

    public String getNextPageCursor()
    {
        return nextPageCursor;
    }

    /**
     * Exposes the field searchAlert under the name getSearchAlertState.
     */
    public SearchAlertState getSearchAlertState()
    {
        return searchAlert;
    }

    public String getQuery()
    {
        return query;
    }

    public SearchData getSearchData()
    {
        return searchData;
    }

    public SearchSuggestionData getSearchSuggestion()
    {
        return searchSuggestion;
    }

    public List<RecommendedItemList> getRecommendedItemLists()
    {
        // Returned as stored, so changes a caller makes to this list show up in this object.
        return recommendedItemLists;
    }

    public ShippingFilter getShippingFilter()
    {
        return shippingFilter;
    }

    public List<ModifiedFilter> getModifiedFilters()
    {
        return modifiedFilters;
    }

    public String getOperationContext()
    {
        return operationContext;
    }
}
