/*
 * Sorts a URL met in a webview into an InternalPathType code. match checks, in order, mailto
 * links, tel: links, an open=webview query flag, a missing scheme and the ouapp scheme, and hands
 * anything else to matchInternalUri. That method looks only at http and https hosts, comparing
 * them with one domain read from a string resource at construction and with VariantConstants'
 * allowed-host set. Anything not caught returns UNKNOWN.
 */
package com.tormero.android.uri;

import android.net.MailTo;
import android.net.Uri;

import com.tormero.R;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public class InternalWebviewPathMatcher {
    private final static String HTTP_SCHEME = "http";
    private final static String HTTPS_SCHEME = "https";
    private final static String TEL_PREFIX = "tel:";
    private final static String NANOREP_URL = "ask.tormero.com";
    private final static String ZENDESK_OFFERUPNOW_URL = "help.offerupnow.com";
    private final static String ZENDESK_TORMERO_URL = "help.tormero.com";
    private final static String CUSTOMERGAUGE_URL = "customergauge.com";
    /**
     * Escaped because String.split takes a regular expression; a bare "." matches every character
     * and would leave no labels.
     */
    private final static String AUTHORITY_DELIMITER_TO_SPLIT = "\\.";
    private final static String AUTHORITY_DELIMITER = ".";
    private final static String ZENDESK_URL = "zendesk.com";
    public static final String PUSH = "push";
    public static final String DEALERSHIP_SIGNUP_COMPLETE = "dealershipSignupComplete";

    @Retention(RetentionPolicy.SOURCE)
    public  @interface InternalPathType{
        int UNKNOWN = 0;
        int OU_REPORT = 1;
        int OUAPP = 2;
        int NEW_WEBVIEW = 3;
        int AUTHORITY_OU = 4;
        int AUTHORITY_ZENDESK = 5;
        int AUTHORITY_CUSTOMER_GAUGE = 6;
        int OUAPP_CLOSE = 7;
        int OUAPP_ACCELERATE = 8;
        int LAUNCH_EMAIL = 9;
        int NO_TOKEN_HEADER = 10;
        int LAUNCH_DEALER_SIGNUP_COMPLETE = 11;
        int FULLY_QUALIFIED_URL = 12;
        int LAUNCH_TEL = 13;
    }

    /**
     * Filled by init during construction and compared for exact equality with the encoded
     * authority.
     */
    public String qualtricsURL;

    public InternalWebviewPathMatcher(ResourceProvider resourceProvider) {
        init(resourceProvider);
    }

    public int match(Uri action) {

        // Earlier checks win: a mailto or tel URI returns here before any scheme or host test.
        if(MailTo.isMailTo(action.toString())){
            return InternalPathType.LAUNCH_EMAIL;
        }
        else if(action.toString().startsWith(TEL_PREFIX)) {
            return InternalPathType.LAUNCH_TEL;
        }
        else if(action.isHierarchical() && "webview".equals(action.getQueryParameter("open"))) {
            return InternalPathType.NEW_WEBVIEW;
        }else if(StringUtils.isBlank(action.getScheme())){
            return InternalPathType.UNKNOWN;
        }else if(action.getScheme().equals("ouapp")){
            // Authorities are compared case-sensitively. Any other ouapp authority, or App.Push
            // without push=dealershipSignupComplete, falls through to OUAPP.
            if(action.getAuthority().equals("App.CloseWebView")) {
                return InternalPathType.OUAPP_CLOSE;
            } else if (action.getAuthority().equals("App.UseAcceleratedWebView")) {
                return InternalPathType.OUAPP_ACCELERATE;
            }else if (action.getAuthority().equals("App.Push") &&
                    DEALERSHIP_SIGNUP_COMPLETE.equals(action.getQueryParameter(PUSH))) {
                return InternalPathType.LAUNCH_DEALER_SIGNUP_COMPLETE;
            }
            return InternalPathType.OUAPP;
        }else{
            return matchInternalUri(action);
        }
    }

    /**
     * Schemes other than http and https, such as ftp, end at UNKNOWN.
     */
    private int matchInternalUri(Uri action) {
        if(HTTP_SCHEME.equals(action.getScheme()) || HTTPS_SCHEME.equals(action.getScheme())){
            String authority = action.getEncodedAuthority();
            Set<String> matches = VariantConstants.getAllowedHostAuthorities();

            // Checked before the allowed-host set, so this domain gives FULLY_QUALIFIED_URL even
            // if it is also in that set.
            if(qualtricsURL.equals(authority)){
                return InternalPathType.FULLY_QUALIFIED_URL;
            }
            else if(matches.contains(authority)){
                // A substring test on the encoded path, so "/x/accounts/block/5" also gives
                // OU_REPORT.
                if(action.getEncodedPath().contains("accounts/block")){
                    return InternalPathType.OU_REPORT;
                }
                return InternalPathType.AUTHORITY_OU;
            }else if(NANOREP_URL.equals(authority)|| ZENDESK_OFFERUPNOW_URL.equals(authority) || ZENDESK_TORMERO_URL.equals(authority)){
                return InternalPathType.NO_TOKEN_HEADER;
            }else{

                // compare only the last two labels of the host, e.g. "sub.example.com" -> "example.com"
                String[] splitAuthority = authority.split(AUTHORITY_DELIMITER_TO_SPLIT);
                // A single-label host such as "localhost" skips these checks and ends at UNKNOWN.
                // For "a.b.shop.com" the parsed domain is "shop.com", which is tried against the
                // allowed set first and then against the two fixed domains.
                if(splitAuthority.length >= 2) {
                    String parsedDomain = splitAuthority[splitAuthority.length-2] + AUTHORITY_DELIMITER +
                            splitAuthority[splitAuthority.length-1];
                    if (matches.contains(parsedDomain)) {
                        return InternalPathType.NO_TOKEN_HEADER;
                    }else if(CUSTOMERGAUGE_URL.equals(parsedDomain)){
                        return InternalPathType.AUTHORITY_CUSTOMER_GAUGE;
                    }else if(ZENDESK_URL.equals(parsedDomain)){
                        return InternalPathType.AUTHORITY_ZENDESK;
                    }
                }
            }
        }

        return InternalPathType.UNKNOWN;
    }

    private void init(ResourceProvider resourceProvider) {
        qualtricsURL = resourceProvider.getString(R.string.ou_qualtrics_domain);
    }

}
