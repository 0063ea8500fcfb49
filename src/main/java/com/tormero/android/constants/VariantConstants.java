package com.tormero.android.constants;

import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Values that differ between build variants. The API base URL comes from the system property
 * {@value #API_BASE_PROPERTY} (it must end in "/"), the variant name from {@value #VARIANT_PROPERTY}
 * and the optional routing rule sent as a header from {@value #DTAB_PROPERTY}.
 */
public class VariantConstants {

    public static final String API_BASE_PROPERTY = "tormero.api.base";
    public static final String STATUS_BASE_PROPERTY = "tormero.status.base";
    public static final String VARIANT_PROPERTY = "tormero.variant";
    public static final String DTAB_PROPERTY = "tormero.dtab";

    private static final String DEFAULT_API_BASE = "https://tormero.com/";
    private static final String DEFAULT_VARIANT = "PROD";
    private static final String WEB_BASE = "https://tormero.com/";

    /** The level-up payment promo has not been launched in this version. */
    private static final boolean LEVEL_UP_PAYMENT_PROMO_LAUNCHED = false;

    /**
     * A new builder on the API base URL each call, so callers may append to it.
     */
    public static Uri.Builder getApiBuilder() {
        return Uri.parse(System.getProperty(API_BASE_PROPERTY, DEFAULT_API_BASE)).buildUpon();
    }

    /** Where the status JSON is fetched from (its own host, not the API's). */
    public static String getStatusBase() {
        return System.getProperty(STATUS_BASE_PROPERTY, "https://status.example");
    }

    public static String getVariant() {
        return System.getProperty(VARIANT_PROPERTY, DEFAULT_VARIANT);
    }

    /** Null when no rule is set. */
    public static String getDtabRule() {
        return System.getProperty(DTAB_PROPERTY);
    }

    /**
     * The authorities (host, and port when given) whose links are the app's own: the API host and
     * the web site.
     */
    public static Set<String> getAllowedHostAuthorities() {
        Set<String> authorities = new HashSet<>();
        authorities.add(getApiBuilder().build().getEncodedAuthority());
        authorities.add(Uri.parse(WEB_BASE).getEncodedAuthority());
        authorities.add("www." + Uri.parse(WEB_BASE).getEncodedAuthority());
        return Collections.unmodifiableSet(authorities);
    }

    /** The web site base that shared profile links are built on. */
    public static Uri.Builder getShareUserProfileURL() {
        return Uri.parse(WEB_BASE).buildUpon();
    }

    public static boolean isLevelUpPaymentPromoLaunched() {
        return LEVEL_UP_PAYMENT_PROMO_LAUNCHED;
    }
}
