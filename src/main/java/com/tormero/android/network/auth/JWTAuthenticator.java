/*
 * Answers 401 responses from the configured internal hosts by deciding whether OkHttp should retry
 * the request, and with what token. When the user is logged in and the host matches, authenticate
 * first tries the JWT already stored for the current user. Only if that yields nothing does it ask
 * JwtRefresher for a new token, and it records that attempt in an AuthTokenRefreshEventData event.
 * All of this runs while holding the JwtRefresher's monitor, the same one attemptBlockingRefresh
 * synchronizes on, so concurrent 401s are handled one at a time. Returning null tells OkHttp to
 * give up, and returning a request makes it retry with the new Authorization header.
 */
package com.tormero.android.network.auth;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.engineering.AuthTokenRefreshEventData;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * OkHttp authenticator that refreshes the JWT when an internal domain answers with 401.
 */
public class JWTAuthenticator implements Authenticator {

    /**
     * Also serves as the lock in authenticate, so only authenticators sharing this instance are
     * serialized against each other and against refreshes.
     */
    private final JwtRefresher tokenRefresher;
    private final UserUtilProvider userUtilProvider;
    private final EventRouter eventRouter;
    private final CurrentUserRepository currentUserRepository;
    private final HeaderHelper headerHelper;
    /**
     * Only the hosts of these URLs matter; isOUTargetRoute ignores scheme, port and path.
     */
    private final List<HttpUrl> internalDomains;

    JWTAuthenticator(JwtRefresher tokenRefresher,
                     UserUtilProvider userUtilProvider,
                     EventRouter eventRouter,
                     CurrentUserRepository currentUserRepository,
                     HeaderHelper headerHelper,
                     List<HttpUrl> internalDomains) {
        this.tokenRefresher = tokenRefresher;
        this.userUtilProvider = userUtilProvider;
        this.eventRouter = eventRouter;
        this.currentUserRepository = currentUserRepository;
        this.headerHelper = headerHelper;
        this.internalDomains = internalDomains;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // These three stay null unless their branch runs. They are read after the lock is
        // released, so event posting and the thrown exception happen outside it.
        AuthTokenRefreshEventData.Builder authEventBuilder = null;
        Request rewrittenRequest = null;
        InterruptedException refreshInterruptException = null;

        synchronized (tokenRefresher) {
            HttpUrl url = response.request().url();
            // Responses from other hosts, or responses that arrive while logged out, fall through
            // with rewrittenRequest null, so OkHttp does not retry.
            if (userUtilProvider.isLoggedIn() && isOUTargetRoute(url)) {

                switch (response.code()) {
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        // A 401 from the refresh endpoint itself means the refresh credentials
                        // were rejected, so the user is invalidated and null is returned with no
                        // event.
                        if (isRouteTokenRefresh(url)) {
                            userUtilProvider.invalidateUser();
                        } else {
                            // Example: two requests sent with token T1 both get 401. If the stored
                            // token has changed from T1 by the time the second one holds the lock,
                            // it is retried with the stored token and no refresh or event happens.
                            rewrittenRequest = rewriteTokenIfNotUsingStored(response);

                            // Only a real refresh attempt creates the event builder, so the event
                            // below is posted just for that case.
                            if (rewrittenRequest == null) {
                                authEventBuilder = new AuthTokenRefreshEventData.Builder()
                                        .setRefreshReason(AuthTokenRefreshEventData.RefreshReason.UNAUTHORIZED);

                                try {
                                    JwtToken newToken = refreshToken(authEventBuilder);
                                    if (newToken == null) {
                                        authEventBuilder.setRefreshFailure(AuthTokenRefreshEventData.Failure.REFRESH_FAILED);
                                    } else {
                                        // We were successful in refreshing our token
                                        authEventBuilder.setRefreshFailure(AuthTokenRefreshEventData.Failure.NONE);
                                        rewrittenRequest = rewriteRequest(response.request(), newToken);
                                    }
                                } catch (InterruptedException e) {
                                    // Handled below by throwing an IO exception
                                    refreshInterruptException = e;
                                }
                            }
                        }
                        break;
                    default:
                        // Do nothing with this request
                }
            }
        }

        // The event is posted for success, REFRESH_FAILED and interruption alike, because the
        // builder was filled in before any exception escaped.
        if (authEventBuilder != null) {
            eventRouter.onEvent(authEventBuilder.build());
        }

        // We should throw the exception at the end of the method in order to work off of the
        // lock first
        if (refreshInterruptException != null) {
            // Wrapped because authenticate may only throw IOException; OkHttp then fails the call
            // instead of retrying.
            throw new IOException(refreshInterruptException);
        }

        return rewrittenRequest;
    }

    /**
     * Matches hosts case-insensitively against each internal domain; an empty list makes every
     * host external.
     */
    private boolean isOUTargetRoute(HttpUrl url) {
        for (HttpUrl internalDomain : internalDomains) {
            if (StringUtils.equalsIgnoreCase(url.host(), internalDomain.host())) {
                return true;
            }
        }

        return false;
    }

    private boolean isRouteTokenRefresh(HttpUrl url) {
        // Substring match on the encoded path, so any path containing this segment counts,
        // whatever comes before or after it.
        return url.encodedPath().contains("auth/v1/token_refresh");
    }

    /**
     * If the stored JWT differs from the one the failed request carried, resubmits the
     * request with the stored token instead of refreshing.
     */
    private Request rewriteTokenIfNotUsingStored(Response response) {
        Request rewrittenRequest = null;
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        String storedJwtToken = currentUser.getJwtToken();
        String requestJwtToken = headerHelper.getTokenFromResponse(response);

        // Returns null when nothing is stored, when the request already carried the stored token,
        // or when the stored string fails to decode. A missing request token never equals a
        // non-empty stored one, so that case leads to a rewrite.
        if (StringUtils.isNotEmpty(storedJwtToken) && !storedJwtToken.equals(requestJwtToken)) {
            JwtToken newToken = JwtToken.decode(storedJwtToken);
            if (newToken != null) {
                // The decoded token does not carry its type, so the type stored with the user is
                // applied before it becomes a header.
                newToken.setType(currentUser.getJwtTokenType());
                rewrittenRequest = rewriteRequest(response.request(), newToken);
            }
        }

        return rewrittenRequest;
    }

    private JwtToken refreshToken(AuthTokenRefreshEventData.Builder authEventBuilder) throws InterruptedException {
        JwtToken newToken = null;
        // Measures wall-clock time around the blocking call; for example, a start of 10,000 and an
        // end of 10,350 records 350 ms.
        long refreshStartTime = System.currentTimeMillis();
        try {
            newToken = this.tokenRefresher.attemptBlockingRefresh();
        } catch (InterruptedException e) {
            LogHelper.eReportNonFatal(getClass(), e);
            // The failure reason is set before rethrowing so the event posted by authenticate
            // still says why; in this case the elapsed time is never set.
            authEventBuilder.setRefreshFailure(AuthTokenRefreshEventData.Failure.BLOCKING_CALL_INTERRUPTION);
            throw e;
        }
        long refreshTime = System.currentTimeMillis() - refreshStartTime;
        LogHelper.d(getClass(), String.format("Token refresh took %s ms", String.valueOf(refreshTime)));
        // Set whether or not a token came back, so REFRESH_FAILED events also carry the duration.
        authEventBuilder.setRefreshElapsedTime(refreshTime);
        return newToken;
    }

    private Request rewriteRequest(Request originalRequest, JwtToken token) {
        LogHelper.d(getClass(), "Rewriting authed request");

        // header() replaces any existing Authorization value rather than adding a second one.
        return originalRequest.newBuilder()
                .header("Authorization", token.toHeader())
                .build();
    }
}
