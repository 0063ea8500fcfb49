/*
 * Helpers for building and inspecting URIs. They check whether a host belongs to the app's own
 * domain, append fixed query parameters to a caller's Uri.Builder, parse strings into Uri values,
 * read a raw parameter value out of a URL string, strip leading slashes, swap one query
 * parameter's value, and assemble a Google Maps Static API request. The private constants name the
 * Maps endpoint and its query keys. The three public scheme fields are non-final statics, so any
 * code can reassign them.
 */
package com.tormero.android.uri;

import android.net.Uri;

import com.tormero.android.constants.VariantConstants;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.net.URI;
import java.util.Locale;
import java.util.Set;

public class UriUtil {

    private static final String GOOGLE_MAP_STATIC_API_URL =
            "https://maps.googleapis.com/maps/api/staticmap";

    private static final String GOOGLE_MAP_QUERY_PARAM_CENTER = "center";
    private static final String GOOGLE_MAP_QUERY_PARAM_ZOOM = "zoom";
    private static final String GOOGLE_MAP_QUERY_PARAM_SIZE = "size";
    private static final String GOOGLE_MAP_QUERY_PARAM_MARKERS = "markers";
    private static final String GOOGLE_MAP_QUERY_PARAM_KEY = "key";

    public static String SCHEME_HTTP = "http";
    public static String SCHEME_HTTPS = "https";
    public static String SCHEME_TEL = "tel";

    /**
     * Returns true only for tormero.com itself or one of its subdomains; an empty or null string
     * gives false.
     */
    public boolean isInternalUri(String uriCheck) {
        boolean result = false;
        if (StringUtils.isNotEmpty(uriCheck)) {
            // URI.create throws IllegalArgumentException on a malformed string, so such input
            // propagates out of this method rather than producing false.
            final URI uri = URI.create(uriCheck);
            final String host = uri.getHost();
            // Relative or opaque URIs have no host
            if (host != null) {
                // Lower-casing with Locale.US avoids locale-specific case rules, such as the
                // dotless i mapping, that would make the comparison fail.
                final String normalizedHost = host.toLowerCase(Locale.US);
                // The leading dot in the suffix matters: a host like "xtormero.com" fails both
                // tests, while "a.tormero.com" passes.
                if (normalizedHost.equals("tormero.com") || normalizedHost.endsWith(".tormero.com")) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Mutates and returns the same builder, so the three fixed UTM parameters can be chained with
     * other builder calls.
     */
    public Uri.Builder appendTrackingParameters(Uri.Builder builder) {
        return builder
                .appendQueryParameter("utm_campaign", "si")
                .appendQueryParameter("utm_medium", "id")
                .appendQueryParameter("utm_source", "ad");
    }

    public Uri.Builder appendFlavourAppParameters(Uri.Builder builder) {
        return builder
                .appendQueryParameter("flavour", "app");
    }

    /**
     * Any exception from parsing is logged and turned into a null result, so callers must check
     * for null.
     */
    public Uri createActionPathUri(final String uriString) {
        Uri uri = null;
        try {
            uri = Uri.parse(uriString);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return uri;
    }

    /**
     * Adds the segments "p" and the id to the variant's share base. For example, userId 42 ends
     * the path with /p/42.
     */
    public Uri createUserProfileShareUri(long userId) {
        return VariantConstants.getShareUserProfileURL()
                .appendPath("p")
                .appendPath(String.valueOf(userId))
                .build();
    }

    /**
     * This is a plain substring search with no URL decoding, and the first match of "param=" wins.
     * For example, param "X" and url "a?X=1&Y=2" give "1". "X=&Y" gives an empty string, and an
     * absent name gives null.
     */
    public String getS3Parameter(String param, String url) {
        String paramQueryString = param + '=';

        int index = url.indexOf(paramQueryString);

        if (index > -1)
        {
            int beginIndex = index + paramQueryString.length();
            // The value runs to the next '&' after it, or to the end of the string when it is the
            // last parameter.
            int lastIndex = url.indexOf('&', beginIndex);

            if (lastIndex < 0)
            {
                lastIndex = url.length();
            }

            return url.substring(beginIndex, lastIndex);
        }

        return null;
    }

    /**
     * Recursion removes one slash per call, so "///a" becomes "//a", then "/a", then "a". A null
     * path throws NullPointerException.
     */
    public static String ensureNoLeadingSlashInPath(String path) {
        if (!path.startsWith("/")) {
            return path;
        }
        return ensureNoLeadingSlashInPath(path.substring(1, path.length()));
    }

    /**
     * Helper method to replace a parameter value in any Uri. Every other
     * parameter keeps its value; the named parameter gets the value provided
     * by the caller.
     */
    public static Uri replaceUriParameter(Uri origUri, String paramName, String targetParamValue) {
        // The names are read from the original Uri before the query is cleared. Because they form
        // a set and getQueryParameter returns the first value, a repeated parameter comes back
        // once with its first value. If paramName is absent, it is not added.
        Set<String> params = origUri.getQueryParameterNames();
        // buildUpon keeps the scheme, authority, path and fragment; only the query is rebuilt.
        Uri.Builder newUri = origUri.buildUpon().clearQuery();
        for (String param : params) {
            newUri.appendQueryParameter(param,
                    param.equals(paramName) ? targetParamValue : origUri.getQueryParameter(param));
        }
        return newUri.build();
    }

    /**
     * Builds a Google Maps Static API call.
     *
     * @return Google Maps Static API-friendly Url
     */
    public static Uri createGoogleMapsUri(Double latitude, Double longitude, String size,
            String key) {
        Uri mapUrlBuilder = Uri.parse(GOOGLE_MAP_STATIC_API_URL);
        Uri.Builder mapUrl = mapUrlBuilder.buildUpon();

        // %f with Locale.US gives six decimals and a '.' separator, so the comma stays an
        // unambiguous pair delimiter. For example, 51.5 and -0.12 become "51.500000,-0.120000".
        mapUrl.appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_CENTER,
                String.format(Locale.US, "%f,%f", latitude, longitude));
        mapUrl.appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_ZOOM,
                String.valueOf(16));
        mapUrl.appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_SIZE, size); // Size of the map
        // The single marker sits at the same formatted point as the map centre.
        mapUrl.appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_MARKERS,
                String.format(Locale.US, "%f,%f", latitude, longitude));
        mapUrl.appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_KEY, key);

        return mapUrl.build();
    }
}
