package com.tormero.android.events;

import android.net.Uri;
import android.os.SystemClock;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.tormero.android.aws.kinesis.KinesisWrapperFactory;
import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.eventsV2.subscribers.AwsKinesisSubscriber;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.rx.RetryNetworkCall;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Gets channel authorization from the backend and builds one Kinesis wrapper per returned channel,
 * each signed with the STS session credentials from the same response. Refreshing any of those
 * credentials providers re-runs the whole authorization.
 */
public class RealtimeAuthenticationContext {

  private final AwsKinesisSubscriber awsKinesisSubscriber;
  private final AuthService authService;
  private final ServerTimeHelper serverTimeHelper;
  private final ApiMetricsProfiler apiMetricsProfiler;
  private final VariablesChangedCallback callback;

  private Subscription kinesisSubscription;
  private KinesisWrapperFactory kinesisWrapperFactory;
  private AuthResponse authResponse;
  private boolean isRetrying;

  public RealtimeAuthenticationContext(
      AwsKinesisSubscriber awsKinesisSubscriber,
      AuthService authService,
      KinesisWrapperFactory kinesisWrapperFactory,
      ServerTimeHelper serverTimeHelper,
      ApiMetricsProfiler apiMetricsProfiler) {
    this.awsKinesisSubscriber = awsKinesisSubscriber;
    this.authService = authService;
    this.kinesisWrapperFactory = kinesisWrapperFactory;
    this.serverTimeHelper = serverTimeHelper;
    this.apiMetricsProfiler = apiMetricsProfiler;
    callback = getVariableChangedCallback();
  }

  /**
   * The flag is set before stop and start and stays true until resetRetryFlag is called. Nothing
   * in this class clears it.
   */
  public void restart() {
    isRetrying = true;
    stop();
    start();
  }

  /**
   * Removes the Leanplum handler first, so a variables change arriving after this point does not
   * reload wrappers that are being cleared.
   */
  public void stop() {
    if (callback != null) {
      Leanplum.removeVariablesChangedHandler(callback);
    }
    clearContext();
  }

  /**
   * The auth request is asynchronous, so the handler is registered before any wrappers exist. A
   * reload at that point acts on an empty set.
   */
  public void start() {
    initContext();
    if (callback != null) {
      Leanplum.addVariablesChangedHandler(callback);
    }
  }

  public void resetRetryFlag() {
    isRetrying = false;
  }

  public boolean isRetrying() {
    return isRetrying;
  }

  /**
   * Takes new authentication data from the backend and inits the Kinesis wrappers
   * using the new data. If the input data does not have any changes from the previous data no
   * changes are made. An invalid response is logged as an API metrics event.
   *
   * @param authResponse - Holds data used to init the Kinesis wrappers.
   */
  private void updateAwsCredentials(AuthResponse authResponse, long kinesisDuration) {
    // An invalid response leaves the current wrappers and the stored response untouched. It is
    // only reported as an API metric with status 905.
    if (authResponse.isValid()) {
      // An equal response is ignored, so repeated identical responses keep the existing wrappers
      // instead of rebuilding them.
      if (isNewAuthResponse(authResponse, this.authResponse)) {
        // Old wrappers are dropped before new ones are built, so no channel keeps a wrapper from
        // earlier credentials. This also unsubscribes the subscription currently delivering this
        // response.
        clearContext();
        this.authResponse = authResponse;
        initializeKinesisStreamsWithAwsCredentials(
            authResponse.getChannels(), authResponse.getStsPayload());
      }
    } else {
      // Turns the elapsed request time into a server-clock start time. For example, server time
      // 10,000 ms minus a duration of 250 ms gives 9,750 ms.
      long startTime = serverTimeHelper.getServerTimeMillis() - kinesisDuration;
      Uri uri = Uri.parse("auth/v1/channel_auth");
      String bootTimeUTC = DateUtils.getUTCTimeFromMS(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      apiMetricsProfiler.logApiMetricsEvent(
          uri, bootTimeUTC, "GET", kinesisDuration, InterceptorErrorStatusCodes.INVALID_RESPONSE_PAYLOAD);
    }
  }

  /**
   * Base on the given data we init Kinesis wrappers to stream data to AWS.
   *
   * @param channels - The channels to init and what purposes they will serve.
   * @param stsPayload - Aws credentials.
   */
  private void initializeKinesisStreamsWithAwsCredentials(
      List<AuthResponse.Channel> channels, AuthResponse.StsPayload stsPayload) {
    // The response is already stored and the context cleared at this point. Null channels or
    // payload therefore leave no wrappers, and an identical later response will not rebuild them.
    if (channels == null || stsPayload == null) {
      return;
    }

    for (AuthResponse.Channel channel : channels) {
      // Each channel is wrapped separately, so a client failure on one channel is reported and the
      // remaining channels still get wrappers.
      try {
        awsKinesisSubscriber.initKinesisWrapper(
            channel.getPurpose(),
            kinesisWrapperFactory.createKinesisWrapper(
                this, channel, getAwsCredentialsProvider(stsPayload)));
      } catch (AmazonClientException e) {
        LogHelper.eReportNonFatal(RealtimeAuthenticationContext.class, e);
      }
    }
  }

  /**
   * Compares two AuthResponse and decides if they are different.
   *
   * @param newResponse An AuthResponse to compare.
   * @param previousResponse An AuthResponse to compare.
   * @return true if the AuthResponse are different
   */
  private boolean isNewAuthResponse(AuthResponse newResponse, AuthResponse previousResponse) {
    // A missing previous response always counts as new. Otherwise, difference is decided by
    // AuthResponse.equals alone.
    return (previousResponse == null || !previousResponse.equals(newResponse));
  }

  /** Inits the context of realtime events by calling the authentication endpoint. */
  private void initContext() {
    // Cancels any request still in flight, so only the latest call can deliver a response.
    RxUtil.unsubscribeSubscription(kinesisSubscription);
    // elapsedRealtime is monotonic, so the measured duration is unaffected by wall-clock changes.
    final long startTime = SystemClock.elapsedRealtime();
    kinesisSubscription =
        authService
            .getAuth()
            .retryWhen(new RetryNetworkCall())
            .subscribeOn(Schedulers.io())
            .subscribe(
                new Subscriber<AuthResponse>() {
                  @Override
                  public void onCompleted() {
                    // Nothing to do
                  }

                  @Override
                  public void onError(Throwable e) {
                    // Only reported. Existing wrappers stay as they are and no further request is
                    // made from here.
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                  }

                  @Override
                  public void onNext(AuthResponse response) {
                    // Measured from the initContext call, so time spent on retries is included.
                    long kinesisDuration = SystemClock.elapsedRealtime() - startTime;
                    updateAwsCredentials(response, kinesisDuration);
                  }
                });
  }

  /**
   * Unsubscribes the kinesisSubscription and clears the Kinesis wrappers in awsKinesisSubscriber.
   */
  private void clearContext() {
    RxUtil.unsubscribeSubscription(kinesisSubscription);
    awsKinesisSubscriber.clearKinesisWrappers();
    authResponse = null;
  }

  /**
   * Builds a credentials provider from the key, secret and session token of the given payload.
   * Refreshing the provider restarts the context.
   *
   * @param credentials Credentials to get data from.
   * @return a new credentials provider.
   */
  private AWSCredentialsProvider getAwsCredentialsProvider(AuthResponse.StsPayload credentials) {
    final String key = credentials.getAwsAccessKey();
    final String secret = credentials.getAwsAccessSecret();
    final String sessionToken = credentials.getAwsSessionToken();

    // Values are captured once. getCredentials always returns these same strings, and only refresh
    // obtains new ones.
    final AWSCredentials awsSessionCredentials =
        new AWSSessionCredentials() {
          @Override
          public String getSessionToken() {
            return sessionToken;
          }

          @Override
          public String getAWSAccessKeyId() {
            return key;
          }

          @Override
          public String getAWSSecretKey() {
            return secret;
          }
        };

    return new AWSCredentialsProvider() {
      @Override
      public AWSCredentials getCredentials() {
        return awsSessionCredentials;
      }

      @Override
      public void refresh() {
        clearContext();
        initContext();
      }
    };
  }

  /**
   * Leanplum variable changes only reload wrapper configs. Credentials and channels stay as they
   * are.
   */
  private class VariablesChangedCallbackImpl extends VariablesChangedCallback {
    @Override
    public void variablesChanged() {
      awsKinesisSubscriber.reloadKinesisWrapperConfigs();
    }
  }

  /**
   * Called from the constructor, so an override runs before any subclass fields are initialized.
   */
  VariablesChangedCallback getVariableChangedCallback() {
    return new VariablesChangedCallbackImpl();
  }
}
