/*
 * Collects the search feed's shared constants: string tags for kinds of search results and action
 * tiles, feed option keys and a value separator, column counts, and groups of strings and ints
 * kept inside annotation types. SearchFeature pairs each enum constant with a string that getName
 * returns. SearchListIdTypes is an IntDef, so Android lint can check that an int annotated with it
 * is one of its four listed values. Nothing here holds state or needs a call order.
 */
package com.tormero.android.search;

import androidx.annotation.IntDef;

public class SearchConstants {

    public static final int    INVALID_INDEX                  = -1;
    /**
     * The d suffixes force double division, giving 0.75; written as 3 / 4 it would be integer
     * division and yield 0.
     */
    public static final double FIXED_HEIGHT_SEARCH_ITEM_ASPECT_RATIO
            = 3d / 4d;

    public static final String SEARCH_RESULT_TYPE_ACTION_TILE   = "action_tile";
    public static final String SEARCH_RESULT_TYPE_ITEM          = "item";
    public static final String SEARCH_RESULT_TYPE_AD            = "ad";
    public static final String SEARCH_RESULT_TYPE_SELLER_AD     = "seller_ad";
    public static final String SEARCH_RESULT_TYPE_CAROUSEL      = "carousel";
    public static final String SEARCH_RESULT_TYPE_BANNER        = "banner";
    public static final String SEARCH_RESULT_TYPE_ACTION_BANNER = "action_banner";
    public static final String SEARCH_RESULT_TYPE_FEED_SECTION_BANNER = "feed_section_banner";
    public static final String SEARCH_RESULT_TYPE_SHIPPING_TILE = "shippable_item";
    public static final String SEARCH_RESULT_TYPE_SUGGESTION    = "suggestion";
    public static final String ACTION_TILE_TYPE_SEARCH_ALERT    = "search_alert";
    public static final String ACTION_TILE_TYPE_END_OF_FEED     = "end_of_feed";

    public static final int    DUAL_PARAM_MIN_OPTIONS = 2;
    public static final String FEED_OPTION_PRIORITY_KEY = "priority";

    public static final String MULTI_PARAM_FEED_VALUE_SEPARATOR = "_";

    /**
     * Package-private, unlike the public constants above, so only classes in
     * com.tormero.android.search can read these column counts.
     */
    static final int FEED_PRESENTATION_COLUMN_COUNT_ONE = 1;
    static final int FEED_PRESENTATION_COLUMN_COUNT_TWO = 2;

    /**
     * These annotation types only hold constants: their fields are implicitly public static final,
     * so SearchParams.DELIVERY_PARAM reads like any other constant.
     */
    public @interface SearchParams {
        String SHIPPING_EXPERIMENT = "shipping_experiment_id";
        String DELIVERY_PARAM = "delivery_param";
        String USE_STORED_FILTERS = "use_stored_filters";
    }

    public @interface ModifiedFilter {
        String LID = "lid";
    }

    public enum SearchFeature {
        SHOP_NATIONWIDE("shipping"),
        SEARCH_ALERTS("search_alerts_v3"),
        SEARCH_FANOUT("fanout"),
        SEARCH_MOCK_ERROR("mock_error");

        final String name;

        SearchFeature(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum SearchTileDisplayType {
        STANDARD, DATA_BELOW_IMAGE, DATA_BESIDE_IMAGE
    }


    @IntDef({SearchListIdTypes.EVERYTHING, SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME,
            SearchListIdTypes.POPULAR_NEAR_ME, SearchListIdTypes.INVALID})
    public @interface SearchListIdTypes {
        int INVALID = -1;
        int EVERYTHING = 37;
        int DEFAULT_ITEMS_NEAR_ME = 57;
        int POPULAR_NEAR_ME = 1;
    }
}
