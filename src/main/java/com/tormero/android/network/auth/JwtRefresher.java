/*
 * Exchanges the current user's JWT and refresh token for a new JWT by calling the auth service's
 * refresh endpoint and blocking until it answers. attemptBlockingRefresh reads the stored token
 * and type, and getAuthTokens packs them with the stored refresh token. blockRefresh then waits on
 * the first emitted response, checks it, hands the new tokens to UserUtilProvider and returns the
 * new JwtToken. Every failure, including thrown exceptions, ends in null after a logged report or
 * an API metrics event.
 */
package com.tormero.android.network.auth;

import android.net.Uri;
import android.os.SystemClock;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.AuthTokens;
import com.tormero.android.dto.response.AuthTokenResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.AuthTokenHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.network.LazyServiceContainer;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.LogHelper;

import retrofit2.Response;

import rx.observables.BlockingObservable;

public class JwtRefresher {

    private final CurrentUserRepository currentUserRepository;
    private final LazyServiceContainer lazyServiceContainer;
    private final UserUtilProvider userUtilProvider;
    private final GateHelper gateHelper;
    private final ServerTimeHelper serverTimeHelper;
    private final ApiMetricsProfiler apiMetricsProfiler;
    /**
     * Created here rather than injected, so each JwtRefresher has its own helper.
     */
    private final AuthTokenHelper authTokenHelper;

    JwtRefresher(CurrentUserRepository currentUserRepository,
                 LazyServiceContainer lazyServiceContainer,
                 UserUtilProvider userUtilProvider,
                 GateHelper gateHelper,
                 ServerTimeHelper serverTimeHelper,
                 ApiMetricsProfiler apiMetricsProfiler) {

        this.currentUserRepository = currentUserRepository;
        this.lazyServiceContainer = lazyServiceContainer;
        this.userUtilProvider = userUtilProvider;
        this.gateHelper = gateHelper;
        this.serverTimeHelper = serverTimeHelper;
        this.apiMetricsProfiler = apiMetricsProfiler;
        this.authTokenHelper = new AuthTokenHelper();
    }

    private AuthTokens getAuthTokens(String oldJwtToken, String oldJwtTokenType) {
        AuthTokens authTokens = new AuthTokens();
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();

        // The old JWT is sent only when both the token and its type are known. Otherwise only the
        // refresh token is sent, and with neither, an AuthTokens with nothing set goes out.
        if (oldJwtToken != null && oldJwtTokenType != null) {
            authTokens.setJwtToken(oldJwtTokenType, oldJwtToken);
        }

        // The current user is read again here, separately from the read in attemptBlockingRefresh.
        if (currentUser.getRefreshToken() != null) {
            authTokens.setRefreshToken(currentUser.getRefreshToken());
        }

        return authTokens;
    }

    /**
     * this method synchronizes on self to prevent more than one request at a time
     */
    public synchronized JwtToken attemptBlockingRefresh() throws InterruptedException {

        // This is the same monitor JWTAuthenticator locks, so a call from there simply re-enters
        // it, while other callers wait until the running refresh finishes.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        return blockRefresh(currentUser.getJwtToken(), currentUser.getJwtTokenType());
    }

    private JwtToken blockRefresh(String oldJwtToken, String oldJwtTokenType)
            throws InterruptedException {

        TormeRoNetworkObservable<AuthTokenResponse> responseObservable = lazyServiceContainer
                .authService()
                .refreshAuthTokens(getAuthTokens(oldJwtToken, oldJwtTokenType));

        // elapsedRealtime is monotonic, so the measured duration is not skewed by wall-clock
        // changes during the request.
        long startUnmappedTime = SystemClock.elapsedRealtime();

        BlockingObservable<Response<AuthTokenResponse>> blockingObservable = responseObservable
                .toBlocking();
        Response<AuthTokenResponse> response;

        try {
            // first() blocks the calling thread until the observable emits. An error, or
            // completion with no item, surfaces as an exception that the catch below turns into
            // null.
            response = blockingObservable.first();

            long endUnmappedTime = SystemClock.elapsedRealtime();
            long durationMillisUnmappedTime = endUnmappedTime - startUnmappedTime;

            AuthTokenResponse authTokenResponse;

            // Non-2xx responses are reported with their status code, for example "JWT refresh
            // failure on response 401".
            if (response == null || !response.isSuccessful()) {
                Exception refreshFailed = new Exception("JWT refresh failure on response " +
                        (response != null ? response.code() : "empty"));
                LogHelper.eReportNonFatal(getClass(), refreshFailed);
                return null;
            }

            authTokenResponse = response.body();

            if (authTokenResponse == null) {
                Exception nullFailed = new Exception("Empty auth token response");
                LogHelper.eReportNonFatal(getClass(), nullFailed);
                return null;
            } else if (!authTokenResponse.isValid()) {
                // The start time is back-dated from server time by the measured duration; for
                // example, server time 1,000,000 ms and a 250 ms call give 999,750, formatted as a
                // UTC timestamp.
                long startTimeInMillis =
                        serverTimeHelper.getServerTimeMillis() - durationMillisUnmappedTime;
                Uri endpoint = Uri.parse("auth/v1/token_refresh");
                String startTime = DateUtils.getUTCTimeFromMS(startTimeInMillis,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                apiMetricsProfiler.logApiMetricsEvent(endpoint,
                        startTime, "POST", durationMillisUnmappedTime,
                        InterceptorErrorStatusCodes.INVALID_RESPONSE_PAYLOAD);
                return null;
            }

            JwtToken newJwtToken = authTokenHelper
                    .getJwtToken(authTokenResponse.getRawJwtToken(),
                            authTokenResponse.getRawTokenType());

            // Hands the new JWT and refresh token to UserUtilProvider before returning. If
            // building the token or this update throws, the catch returns null instead.
            userUtilProvider.updateUserAuthTokens(newJwtToken, authTokenResponse.getRawRefreshToken());
            return newJwtToken;
        } catch (Exception e) {
            // Catches every exception thrown in this block, so callers see null rather than an
            // error.
            LogHelper.eReportNonFatal(getClass(), e);
            return null;
        }
    }
}
