package com.google.android.gms.ads.afsn.search;

/**
 * Immutable set of string request parameters. The constructor is private, so instances come only
 * from Builder.
 */
public final class SearchAdRequest
{
    /**
     * Prices are kept as strings, so nothing here parses them or checks that min is at most max.
     */
    private final String query, priceCurrency, priceMin, priceMax, spaRestricts, testGeolocation;

    private SearchAdRequest(final String query, final String priceCurrency,
                            final String priceMin, final String priceMax,
                            final String spaRestricts, final String testGeolocation)
    {
        this.query = query;
        this.priceCurrency = priceCurrency;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.spaRestricts = spaRestricts;
        this.testGeolocation = testGeolocation;
    }

    /**
     * Copies every field, so build() on the result gives a request with the same values, including
     * any nulls stored through the setters.
     */
    public final Builder toBuilder()
    {
        return new Builder()
                .setQuery(query)
                .setPriceCurrency(priceCurrency)
                .setPriceMin(priceMin)
                .setPriceMax(priceMax)
                .setSpaRestricts(spaRestricts)
                .setTestGeolocation(testGeolocation);
    }

    public static final class Builder
    {
        /**
         * Every field defaults to the empty string, so a request built without setters carries ""
         * rather than null.
         */
        private String query = "", priceCurrency = "", priceMin = "", priceMax = "",
                spaRestricts = "", testGeolocation = "";

        /**
         * @param query The query used to load ads.
         */
        public final Builder setQuery(final String query)
        {
            // There is no null check, so passing null replaces the "" default with null.
            this.query = query;
            return this;
        }

        /**
         * @param priceCurrency The price currency.
         */
        public final Builder setPriceCurrency(final String priceCurrency)
        {
            this.priceCurrency = priceCurrency;
            return this;
        }

        /**
         * @param priceMin The min price.
         */
        public final Builder setPriceMin(final String priceMin)
        {
            this.priceMin = priceMin;
            return this;
        }

        /**
         * @param priceMax The max price.
         */
        public final Builder setPriceMax(final String priceMax)
        {
            this.priceMax = priceMax;
            return this;
        }

        /**
         * @param spaRestricts The SPA restricts.
         */
        public final Builder setSpaRestricts(final String spaRestricts)
        {
            this.spaRestricts = spaRestricts;
            return this;
        }

        /**
         * @param testGeolocation The test geolocation.
         */
        public final Builder setTestGeolocation(final String testGeolocation)
        {
            this.testGeolocation = testGeolocation;
            return this;
        }

        /**
         * Each call makes a new instance, so the builder can be changed and reused without
         * affecting requests already built.
         */
        public final SearchAdRequest build() {
            return new SearchAdRequest(
                    query, priceCurrency, priceMin, priceMax, spaRestricts, testGeolocation);
        }
    }

    /**
     * @return The query that is being searched.
     */
    public final String getQuery()
    {
        return query;
    }

    /**
     * @return The price currency.
     */
    public final String getPriceCurrency()
    {
        return priceCurrency;
    }

    /**
     * @return The minimum price of products being shown.
     */
    public final String getPriceMin()
    {
        return priceMin;
    }

    /**
     * @return The maximum price of products being shown.
     */
    public final String getPriceMax()
    {
        return priceMax;
    }

    /**
     * @return The spa restricts string.
     */
    public final String getSpaRestricts()
    {
        return spaRestricts;
    }

    /**
     * @return The test geolocation of this ad request.
     */
    public final String getTestGeolocation()
    {
        return testGeolocation;
    }
}
