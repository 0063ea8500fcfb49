package com.google.android.gms.ads.afsn.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Immutable options. The constructor is private, so instances come only from Builder.
 */
public final class SearchAdOptions
{
    private final boolean prefetch;
    private final int numAdsRequested;
    private final int adType;
    private final String channel, adsafe;
    private final boolean adtest;
    /**
     * Boxed so that null can mean "not set", as distinct from an explicit true or false.
     */
    private final Boolean personalizedAds;

    private SearchAdOptions(final boolean prefetch, final int numAdsRequested, final int adType,
                            final String channel, final String adsafe, final boolean adtest,
                            final Boolean personalizedAds)
    {
        this.prefetch = prefetch;
        this.numAdsRequested = numAdsRequested;
        this.adType = adType;
        this.channel = channel;
        this.adsafe = adsafe;
        this.adtest = adtest;
        this.personalizedAds = personalizedAds;
    }

    public static final int DEFAULT_NUM_ADS = 8;

    /**
     * Values meant for setAdType. AdType is source-only, so any other int is still accepted at
     * runtime.
     */
    public static final int AD_TYPE_TEXT = 0;
    public static final int AD_TYPE_PLA_PACK = 1;
    public static final int AD_TYPE_SPA = 4;

    public final Builder toBuilder()
    {
        final Builder builder = new Builder()
                .setPrefetch(prefetch)
                .setNumAdsRequested(numAdsRequested)
                .setAdType(adType)
                .setChannel(channel)
                .setAdsafe(adsafe)
                .setAdtest(adtest);
        // This is skipped when null because the setter takes a primitive boolean. A fresh Builder
        // also defaults to null, so the round trip keeps "not set".
        if(personalizedAds != null)
        {
            builder.setPersonalizedAds(personalizedAds);
        }

        return builder;
    }

    /**
     * Defaults are no prefetch, DEFAULT_NUM_ADS (8) ads, text ads, an empty channel, adsafe
     * "high", no test flag and personalizedAds unset.
     */
    public static final class Builder
    {
        private boolean prefetch = false;
        private int numAdsRequested = DEFAULT_NUM_ADS;
        private int adType = AD_TYPE_TEXT;
        private String channel = "";
        private String adsafe = "high";
        private boolean adtest = false;
        private Boolean personalizedAds = null;

        /**
         * @param prefetch True if prefetch calls should be performed, false otherwise.
         */
        public final Builder setPrefetch(final boolean prefetch)
        {
            this.prefetch = prefetch;
            return this;
        }

        /**
         * @param numAdsRequested The number of ads requested.
         */
        public final Builder setNumAdsRequested(final int numAdsRequested)
        {
            // Stored as given with no range check, so zero or negative counts reach build().
            this.numAdsRequested = numAdsRequested;
            return this;
        }

        /**
         * @param adType The type of ads that should be returned.
         */
        public final Builder setAdType(@AdType final int adType)
        {
            this.adType = adType;
            return this;
        }

        /**
         * @param channel The channel to use for this ad request.
         */
        public final Builder setChannel(final String channel)
        {
            this.channel = channel;
            return this;
        }

        /**
         * @param adsafe The safety setting for this ad request.
         */
        public final Builder setAdsafe(final String adsafe)
        {
            this.adsafe = adsafe;
            return this;
        }

        /**
         * @param adtest Whether or not ads should be marked as tests.
         */
        public final Builder setAdtest(final boolean adtest)
        {
            this.adtest = adtest;
            return this;
        }

        /**
         * @param personalizedAds If personalized ads should be shown.
         */
        public final Builder setPersonalizedAds(final boolean personalizedAds)
        {
            this.personalizedAds = personalizedAds;
            return this;
        }

        public final SearchAdOptions build() {
            return new SearchAdOptions(
                    prefetch, numAdsRequested, adType, channel, adsafe, adtest, personalizedAds);
        }
    }

    /**
     * @return If prefetch calls will be performed.
     */
    public final boolean getPrefetch()
    {
        return prefetch;
    }

    /**
     * @return The number of ads that will be requested.
     */
    public final int getNumAdsRequested()
    {
        return numAdsRequested;
    }

    /**
     * @return The type of ads that are requested.
     */
    public final int getAdType()
    {
        return adType;
    }

    /**
     * @return The channel that this ad request will use when requesting ads.
     */
    public final String getChannel()
    {
        return channel;
    }

    /**
     * @return The safety setting to be associated with the request.
     */
    public final String getAdsafe()
    {
        return adsafe;
    }

    /**
     * @return Whether or not the ad should be marked as a test.
     */
    public final boolean getAdtest()
    {
        return adtest;
    }

    /**
     * @return Whether or not personalized ads are shown.
     */
    public final Boolean getPersonalizedAds()
    {
        return personalizedAds;
    }

    /**
     * Source retention only, so it guides tools at compile time and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType{}
}
