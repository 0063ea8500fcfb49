/*
 * Supplies Ably with token requests built from the app's own auth endpoint. getTokenRequest
 * subscribes a ChannelAuthSubscriber to authService.getAuth() and blocks until the observable
 * ends. A valid response posts each capability key starting with "notification" to the channel
 * callback on the main looper and stores a token request. An invalid response logs an API metrics
 * event instead. A request error is rethrown as AblyException; otherwise whatever tokenRequest
 * holds is returned.
 */
package com.tormero.android.streams;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.AblyException;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class AblyAuthCallback implements Auth.TokenCallback {

  /**
   * Written by ChannelAuthSubscriber.onNext and read back by getTokenRequest once blocking ends.
   * It stays null until a valid response with non-null Ably data arrives.
   */
  private Auth.TokenRequest tokenRequest;
  private final AuthService authService;
  private final AblyChannelSetCallback ablyChannelSetCallback;
  private final ServerTimeHelper serverTimeHelper;
  private final ApiMetricsProfiler apiMetricsProfiler;
  private Looper looper;

  /**
   * Blocks the calling thread until getAuth() finishes. tokenRequest is not reset first, so after
   * an invalid response the value from an earlier call is returned. A failed request raises an
   * AblyException.
   */
  @Override
  public Object getTokenRequest(Auth.TokenParams tokenParams) throws AblyException {

    Subscriber<AuthResponse> tokenSub = new Subscriber<AuthResponse>() {
      @Override
      public void onCompleted() {
        LogHelper.d(getClass(), "ably token request completed");
      }

      @Override
      public void onError(Throwable e) {
        LogHelper.e(getClass(), e);
      }

      @Override
      public void onNext(AuthResponse authResponse) {

        AuthResponse.AblyData ablyData = authResponse.getAblyData();

        setupChannels(ablyData);

        tokenRequest = getTokenRequest(ablyData);
      }
    };

    ChannelAuthSubscriber authSubscriber = new ChannelAuthSubscriber(this);
    // BlockingObservable.subscribe returns only after onCompleted or onError, so the caller waits
    // for the whole network round trip.
    authService.getAuth().toBlocking().subscribe(authSubscriber);
    // error is set only in onError. Checking it after blocking turns a failed request into an
    // exception instead of returning whatever tokenRequest held.
    if (authSubscriber.error != null) {
      throw AblyException.fromThrowable(authSubscriber.error);
    }

    return tokenRequest;
  }

  interface AblyChannelSetCallback {
    void setNotificationChannelName(String channelName);
  }

  AblyAuthCallback(
      AuthService authService,
      AblyChannelSetCallback channelSetCallback,
      ServerTimeHelper serverTimeHelper,
      ApiMetricsProfiler apiMetricsProfiler
  ) {
    this.authService = authService;
    this.ablyChannelSetCallback = channelSetCallback;
    this.serverTimeHelper = serverTimeHelper;
    this.apiMetricsProfiler = apiMetricsProfiler;
    this.looper = Looper.getMainLooper();
  }

  /**
   * Null Ably data yields null. Any exception thrown while copying fields also yields null, so a
   * half-filled request is never returned.
   */
  private Auth.TokenRequest getTokenRequest(AuthResponse.AblyData ablyData) {
    Auth.TokenRequest tokenRequest = null;

    if (ablyData != null) {
      try {
        tokenRequest = new Auth.TokenRequest();
        tokenRequest.clientId = ablyData.getClientId();
        tokenRequest.keyName = ablyData.getKeyName();
        tokenRequest.mac = ablyData.getMac();
        // The nonce is turned into a string here, so a numeric nonce such as 12345 becomes
        // "12345".
        tokenRequest.nonce = String.valueOf(ablyData.getNonce());
        tokenRequest.ttl = ablyData.getTtl();
        tokenRequest.timestamp = ablyData.getTimestamp();
        tokenRequest.capability = ablyData.getCapability();
      } catch (Exception e ) {
        LogHelper.e(getClass(), e);
        tokenRequest = null;
      }
    }

    return tokenRequest;
  }

  /**
   * Static nested subscriber that holds its owner explicitly. startTime is taken at construction,
   * just before subscribe, so the measured duration covers the request.
   */
  private static class ChannelAuthSubscriber extends Subscriber<AuthResponse> {

    private final AblyAuthCallback ablyAuthCallback;

    private final long startTime;

    private Throwable error;

    public ChannelAuthSubscriber(AblyAuthCallback ablyAuthCallback) {
      this.ablyAuthCallback = ablyAuthCallback;
      startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onCompleted() {
      LogHelper.d(getClass(), "ably token request completed");
    }

    @Override
    public void onError(Throwable e) {
      LogHelper.e(getClass(), e);
      error = e;
    }

    @Override
    public void onNext(AuthResponse authResponse) {
      if (authResponse.isValid()) {
        AuthResponse.AblyData ablyData = authResponse.getAblyData();

        ablyAuthCallback.setupChannels(ablyData);
        ablyAuthCallback.tokenRequest = ablyAuthCallback.getTokenRequest(ablyData);
      } else {
        // Worked example: startTime 1000 and uptime now 1350 give a duration of 350 ms. If server
        // time is T, the logged start is T minus 350, formatted as UTC.
        long requestDuration = SystemClock.uptimeMillis() - startTime;
        long requestStartDateTime = ablyAuthCallback.serverTimeHelper.getServerTimeMillis() - requestDuration;
        // A fixed path is logged because this subscriber never sees the actual request URI.
        Uri requestUri = Uri.parse("auth/v1/channel_auth");
        String requestDateTimeUTC = DateUtils.getUTCTimeFromMS(requestStartDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        ablyAuthCallback.apiMetricsProfiler.logApiMetricsEvent(requestUri, requestDateTimeUTC, "GET", requestDuration, InterceptorErrorStatusCodes.INVALID_RESPONSE_PAYLOAD);
      }
    }
  }

  /**
   * Example: capability {"notification:a":[..],"chat:b":[..]} reports only "notification:a".
   * Malformed JSON is logged and no name is set, but the token request is still built afterwards.
   */
  private void setupChannels(AuthResponse.AblyData ablyData) {
    if (ablyData != null && StringUtils.isNotEmpty(ablyData.getCapability())) {
      try {
        JSONObject capability = new JSONObject(ablyData.getCapability());
        Iterator<String> keys = capability.keys();

        while (keys.hasNext()) {
          String key = keys.next();
          if (key.startsWith("notification")) {
            SetNameRunnable setName = new SetNameRunnable(key);
            // Each matching key is posted as its own call, in the key order of the JSONObject, so
            // several matching keys mean several setNotificationChannelName calls.
            new Handler(looper).post(setName);
          }
        }
      } catch (JSONException e) {
        LogHelper.e(getClass(), e);
      }
    }
  }

  /**
   * An inner class rather than a static one, so it can reach ablyChannelSetCallback on the owning
   * instance.
   */
  private class SetNameRunnable implements Runnable {
    String name;

    private SetNameRunnable(String name) {
      this.name = name;
    }

    public void run() {
      ablyChannelSetCallback.setNotificationChannelName(name);
    }
  }
}
