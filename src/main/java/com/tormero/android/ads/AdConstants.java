package com.tormero.android.ads;

public class AdConstants
{
    /**
     * 5 seconds.
     */
    public static final int AD_LOAD_TIMEOUT_IN_MS = 5 * 1000;

    /**
     * 2 seconds.
     */
    public static final int MEDIATION_REQUEST_TIMEOUT_IN_MS = 2 * 1000;

    public static final String BLACK = "black";

    public static final String GREY = "grey";

    public static final String YELLOW = "yellow";

    public static final String FEED_AD_LOCATION_PREFIX = "feed_ad_at_index_";

    /**
     * These annotation types only group string or int constants. Nothing enforces that a value
     * comes from the group.
     */
    public @interface AdNetwork
    {
        String TORMERO = "tormero";
        String BING_ADS = "bing";
        String GOOGLE_ADS = "google";
        String AMAZON = "amazon";
        String EBAY = "ebay";
        String MOPUB_ADS = "mopub";
        String ADMOB = "admob";
        String OFFER_UP_SHIPPING = "tormero_shipping";

        /**
         * Used in place of the configured network whenever the mock gate is enabled.
         */
        String MOCK_ADAPTER = "mock_adapter";
    }

    public @interface AdType
    {
        String NATIVE = "native";
        String VIDEO = "video";
        String CLIENT = "client";
    }

    public @interface AdContainerContentType
    {
        String AD = "ad";
        String ERROR_DRAWABLE = "error_drawable";
    }

    /**
     * Numeric error codes. 1 and 2 describe setup failures, and the 100-range values describe
     * request outcomes.
     */
    public @interface GenericAdErrors
    {
        /**
         * The network adapter was not able to finish the ad request, possibly due to timeouts or network issues.
         */
        int LOAD_CANCELLED = 1;

        /**
         * The mediation configuration is invalid. Check that any parameters required by the network are present
         * and that you're using the correct parameters.
         */
        int INVALID_CONFIGURATION = 2;

        /**
         * The network returned a NO_FILL response.
         */
        int NO_FILL = 101;
        /**
         * The network ad request was invalid. Check the ad request parameters.
         */
        int INVALID_REQUEST = 102;
        /**
         * The network encountered a connection error.
         */
        int NO_NETWORK = 103;
        /**
         * The network returned too many ad requests, and the adapter requested by the mediation provider will receive
         * no more requests.
         */
        int TOO_MANY_REQUESTS = 104;
        /**
         * The data received from the advertising network was malformed, or the request to the third-party
         * server was rejected.
         */
        int SERVER_ERROR = 105;
        /**
         * A failure for any other reason not related to the network properties or configuration, such as an
         * exception in the custom event.
         */
        int INTERNAL_ERROR = 106;
        /**
         * Any other error.
         */
        int OTHER = 107;
        /**
         * A failure - unrelated to the network - of a mediated request to expire.
         */
        int INTERNAL_MEDIATED_REQUEST_EXPIRED = 108;
        /**
         * Raised when invalid response is returned by ad network.
         */
        int INVALID_RESPONSE = 109;
        /**
         * Raised when timeout had occurred.
         */
        int TIMEOUT = 504;
    }

    public @interface AdEvent
    {
        /**
         * A video starts/resumes playback
         */
        String VIDEO_STARTS = "VideoStarts";

        /**
         * A video pauses/ends playback
         */
        String VIDEO_ENDS = "VideoEnds";

    }

    /**
     * Marks a string naming where an ad sits: "TopOfFeed", "BottomOfFeed", the detail-page places,
     * or FEED_AD_LOCATION_PREFIX plus the feed index.
     */
    public @interface AdLocation
    {
    }

    public @interface AdTarget
    {
        String ITEM_DETAIL = "item_detail";
        String SEARCH = "search";
    }

    public @interface InboxAdVariants
    {
        /**
         * Variant labels with no behaviour attached here.
         */
        String B = "B";
        String C = "C";
        String D = "D";
        String E = "E";
    }
}
