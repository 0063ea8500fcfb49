/*
 * Builds the HTTP header maps attached to API requests and webview loads. Each public getter
 * creates a new map and runs a fixed list of private add steps, each reading its source at call
 * time: the current user's JWT or legacy token, device ids, the stored user agent, the cached
 * device location, attribution state and a variant rule. Most steps add their key only when the
 * value passes an emptiness or null check, while the user-agent steps always put.
 * getTokenFromResponse reverses the Authorization format that addJWTTokenToHeader writes.
 */
package com.tormero.android.network;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.uri.InternalWebviewPathMatcher;
import com.tormero.android.uri.InternalWebviewPathMatcher.InternalPathType;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.ServerDataPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Response;

public class HeaderHelper {

    private final CurrentUserRepository currentUserRepository;
    private final AndroidIdHelper androidIdHelper;
    private final ServerDataPrefs serverDataPrefs;
    private final AttributionProvider attributionProvider;
    private final Gson gson;
    private final GateHelper gateHelper;
    private final LocationRepository locationRepository;

    public static final String KEY_EXPRESSO = "X-OU-FORCED-TREATMENT";
    private static final String KEY_DTAB_RULE = "l5d-dtab";
    public static final String KEY_AUTH_TOKEN = "X-OU-AUTH-TOKEN";
    public static final String KEY_OUT_TOKEN = "X-OUT-AUTH-TOKEN";
    //Jwt header token
    public static final String AUTHORIZATION = "Authorization";
    /**
     * addJWTTokenToHeader uses this to join type and token, and getTokenFromResponse uses it to
     * split them again, so both sides must change together.
     */
    private static final String AUTH_HEADER_SPLIT = " ";

    // key to get cookie from settings
    public static final String KEY_COOKIE_TOKEN = "cookie";
    //key to record cookie set in webview
    public static final String KEY_SESSION_COOKIE_TOKEN = "set-cookie";
    public static final String KEY_SESSION_ID = "sessionid"; //django cookie

    public static final String KEY_DEVICE_TOKEN = "X-OU-D-TOKEN";
    public static final String KEY_ID_TOKEN = "X-OU-ID-TOKEN";
    public static final String KEY_MIVEVEL_DEVICE_TOKEN = "X-OU-F-TOKEN";

    private static final String KEY_USER_AGENT = "User-Agent";

    public static final String ADVERTISING_ID = "OU-Device-Advertising-Id";

    public static final String KEY_DJANGO_FALLBACK = "X-OU-FALLBACK-DJANGO";

    public static final String KEY_SCREEN_NAME = "X-OU-SCREEN-NAME";
    public static final String KEY_OPERATION_CONTEXT = "X-OU-OP-CONTEXT";

    public static final String KEY_DEVICE_LOCATION = "OU-Device-Location";

    @Inject
    public HeaderHelper(CurrentUserRepository _currentUserRepository,
        ServerDataPrefs _serverDataPrefs, AndroidIdHelper _androidIdHelper,
        AttributionProvider _attributionProvider,
        TormeRoApplication _application, Gson gson, GateHelper gateHelper, LocationRepository locationRepository) {
        currentUserRepository = _currentUserRepository;
        serverDataPrefs = _serverDataPrefs;
        androidIdHelper = _androidIdHelper;
        attributionProvider = _attributionProvider;
        this.gson = gson;
        this.gateHelper = gateHelper;
        this.locationRepository = locationRepository;
    }

    /**
     * Values reflect state at the moment of the call, so a map built earlier can carry stale
     * tokens or location. Every key is distinct, so the order of the steps does not change the
     * result.
     */
    public HashMap<String, String> getApiHeaderWithoutAuth() {
        HashMap<String, String> headers = new HashMap<>(3);
        addDeviceTokenToHeader(headers);
        addMivevelDeviceTokenToHeader(headers);
        addUserAgentToHeader(headers);
        addDeviceLocation(headers);
        addAttributionHeaders(headers);
        addDtabRule(headers);
        return headers;
    }

    /**
     * Runs the same steps as the unauthenticated map, with addAuthTokenToHeader first. If no token
     * is available, the result carries no auth key.
     */
    public HashMap<String, String> getApiHeaderWithAuth() {
        HashMap<String, String> headers = new HashMap<>(4);
        addAuthTokenToHeader(headers);
        addDeviceTokenToHeader(headers);
        addMivevelDeviceTokenToHeader(headers);
        addUserAgentToHeader(headers);
        addDeviceLocation(headers);
        addAttributionHeaders(headers);
        addDtabRule(headers);
        return headers;
    }

    /**
     * A new matcher is built for each call. Any path type other than the two secured ones falls
     * back to the full unauthenticated API set.
     */
    public HashMap<String, String> getWebviewHeaders(Uri uri, ResourceProvider resourceProvider) {
        int match = new InternalWebviewPathMatcher(resourceProvider).match(uri);
        // Matches 1 and 4 need the authenticated headers
        boolean secured = match == InternalPathType.AUTHORITY_OU || match == InternalPathType.OU_REPORT;

        return secured ? getWebviewHeaderWithAuth() : getWebviewHeaderWithoutAuth();
    }

    public HashMap<String, String> getWebviewHeaderNoToken() {
        HashMap<String, String> headers = new HashMap<>(1);
        addUserAgentToHeader(headers);
        return headers;
    }

    /**
     * This and the external variant both read the system http.agent property. They differ only in
     * the key: a custom one here, and the standard User-Agent there.
     */
    public Map<String, String> getInternalUrlHttpUserAgentHeader() {
        Map<String, String> headers = new HashMap<>(1);
        addInternalUrlUserAgent(headers);
        return headers;
    }

    public Map<String, String> getExternalUrlHttpUserAgentHeader() {
        Map<String, String> headers = new HashMap<>(1);
        addExternalUrlUserAgent(headers);
        return headers;
    }

    private HashMap<String, String> getWebviewHeaderWithoutAuth() {
        // Header requirements do not vary between api header, or api webview header
        return getApiHeaderWithoutAuth();
    }

    /**
     * The secured webview set is narrower than the API one: it has no secondary device id,
     * location, attribution or variant rule. The stored user agent also goes under the custom info
     * key instead of User-Agent.
     */
    private HashMap<String, String> getWebviewHeaderWithAuth() {
        HashMap<String, String> headers = new HashMap<>(3);
        addAuthTokenToHeader(headers);
        addDeviceTokenToHeader(headers);
        addWebViewUserAgent(headers);
        return headers;
    }

    /**
     * Short-circuit order makes addJWTTokenToHeader always run first, and the gate is read only
     * when a JWT was added. The legacy token is added when no JWT was written or when the gate is
     * off. A JWT with the gate on gives Authorization only. A JWT with the gate off gives both
     * headers. No JWT gives only the legacy token, and only if that token is non-empty.
     */
    private void addAuthTokenToHeader(Map<String, String> headers) {
        if (!addJWTTokenToHeader(headers) || !gateHelper.isShortJWTExpiryEnabled()) {
           CurrentUser user = currentUserRepository.getCurrentUserData();
           String identityToken = user.getDjangoToken();

           if (StringUtils.isNotEmpty(identityToken)) {
               headers.put(KEY_AUTH_TOKEN, identityToken);
           }
        }
    }

    /**
     * Public, and it returns whether it wrote anything; addAuthTokenToHeader uses that result to
     * decide on the legacy token. It needs the session flag on and both type and token non-empty.
     * For example, type Bearer with token abc yields Authorization: Bearer abc.
     */
    public boolean addJWTTokenToHeader(Map<String, String> headers) {
        boolean areHeadersAdded = false;
        if (OuSessionVariables.getEnableAuthJwtTokenValue()) {
            CurrentUser user = currentUserRepository.getCurrentUserData();
            String jwtToken = user.getJwtToken();
            String jwtTokenType = user.getJwtTokenType();
            if (StringUtils.isNotEmpty(jwtToken) && StringUtils.isNotEmpty(jwtTokenType)) {
                List<String> headerList = new ArrayList<String>(
                        Arrays.asList(jwtTokenType, jwtToken));
                String jwtHeader = TextUtils.join(AUTH_HEADER_SPLIT, headerList);
                headers.put(AUTHORIZATION, jwtHeader);
                areHeadersAdded = true;
            }
        }
        return areHeadersAdded;
    }

    /**
     * Reads the Authorization header from the request that went out on the network and returns the
     * piece after the first space, so Bearer abc gives abc. It returns null when there is no
     * network response, no header, or no space. Any third piece is dropped, and a double space
     * yields an empty string.
     */
    public String getTokenFromResponse(Response response) {
        if (response.networkResponse() != null) {
            String requestJWTHeader =
                    response.networkResponse().request().header(AUTHORIZATION);
            if (StringUtils.isNotEmpty(requestJWTHeader)) {
                String[] tokenStrings = requestJWTHeader.split(AUTH_HEADER_SPLIT);
                if (tokenStrings.length > 1) {
                    return tokenStrings[1];
                }
            }
        }
        return null;
    }

    /**
     * The key is left out when the Android id is empty, so callers cannot assume it is present.
     */
    private void addDeviceTokenToHeader(Map<String, String> headers) {
        String deviceToken = androidIdHelper.getAndroidId();

        if (StringUtils.isNotEmpty(deviceToken)) {
           headers.put(KEY_DEVICE_TOKEN, deviceToken);
        }
    }

    private void addMivevelDeviceTokenToHeader(Map<String, String> headers) {
        String mivevelToken = serverDataPrefs.getMivevelDeviceId();

        if (StringUtils.isNotEmpty(mivevelToken)) {
            headers.put(KEY_MIVEVEL_DEVICE_TOKEN, mivevelToken);
        }
    }

    /**
     * Put without any check, unlike the token steps, so the key is present even when the stored
     * value is null or empty.
     */
    private void addUserAgentToHeader(Map<String, String> headers) {
        headers.put(KEY_USER_AGENT,
            serverDataPrefs.getUserAgent());
    }

    private static final String KEY_BROWSER_HTTP_USER_AGENT = "OU-Browser-User-Agent";
    private void addInternalUrlUserAgent(Map<String, String> headers) {
        headers.put(KEY_BROWSER_HTTP_USER_AGENT, System.getProperty("http.agent"));
    }

    private void addAttributionHeaders(Map<String, String> headers) {
        // Adds attribution headers: active flow context and active screen name
        String flowContext = attributionProvider.getAttributionContextHeader();
        // The two attribution values are checked separately, so either header can appear without
        // the other.
        if (StringUtils.isNotBlank(flowContext)) {
            headers.put(KEY_OPERATION_CONTEXT, flowContext);
        }

        String screenName = attributionProvider.getAttributionPageName();
        if (StringUtils.isNotBlank(screenName)) {
            headers.put(KEY_SCREEN_NAME, screenName);
        }
    }

    private void addExternalUrlUserAgent(Map<String, String> headers) {
        headers.put(KEY_USER_AGENT, System.getProperty("http.agent"));
    }

    private void addWebViewUserAgent(Map<String, String> headers) {
        headers.put(KEY_WEBVIEW_USER_AGENT,
            serverDataPrefs.getUserAgent());
    }

    /**
     * Uses the location cached under the device key. The sanitized device location is serialized
     * to JSON with Gson as the header value, and the header is skipped when nothing is cached.
     */
    private void addDeviceLocation(Map<String, String> headers) {
        TormeRoLocation deviceLocation = locationRepository.getCachedLocation("device");
        if (deviceLocation != null) {
            headers.put(KEY_DEVICE_LOCATION, gson.toJson(deviceLocation.sanitized().getDeviceLocation()));
        }
    }

    /**
     * The rule comes from VariantConstants, and a blank value leaves the header out.
     */
    private void addDtabRule(Map<String, String> headers) {
        String dtabRule = VariantConstants.getDtabRule();
        if (StringUtils.isNotBlank(dtabRule)) {
            headers.put(KEY_DTAB_RULE, dtabRule);
        }
    }

    /**
     * A compile-time constant, so declaring it after its use in addWebViewUserAgent has no effect
     * on behaviour.
     */
    private static final String KEY_WEBVIEW_USER_AGENT = "X-OU-D-INFO";
}
