/*
 * Buffers events for one Kinesis channel in a local file and pushes them upstream on a timer. The
 * constructor reads the channel's purpose to decide through GateHelper whether recording is on and
 * how often to sync, then creates a KinesisRecorder over a file named after that purpose. log
 * saves Gson-serialized events to the recorder, start runs an RxJava interval whose ticks call
 * doSubmit, and stop cancels it. Submission failures feed back into the shared
 * RealtimeAuthenticationContext, whose retry flag is cleared after every attempt.
 */
package com.tormero.android.aws.kinesis;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.google.gson.Gson;
import com.tormero.abi.BaseEvent;
import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class KinesisWrapper {
    /**
     * A gate interval of zero or less is not usable, and reloadKinesisConstants then keeps the
     * previous value.
     */
    private static final int INVALID_SYNC_INTERVAL_SECONDS = 0;

    private static final String LOG_FILE_SUFFIX = ".log";

    private int syncIntervalInSeconds;
    private boolean enabled;

    private GateHelper gateHelper;
    private Gson gson;
    private AuthResponse.Channel channel;
    private KinesisRecorder recorder;
    private Scheduler kinesisScheduler;
    private Subscription kinesisSubscription;
    private RealtimeAuthenticationContext realtimeAuthenticationContext;
    private CurrentUserRepository currentUserRepository;
    private final NetworkUtils networkUtils;

    /**
     * 30 * 1000 = 30000 ms, applied to both the connection and socket timeouts.
     */
    private static final int KINESIS_TIMEOUT_IN_MILLISECOND = 30 * 1000;

    KinesisWrapper(
            TormeRoApplication application,
            AuthResponse.Channel channel,
            GateHelper gateHelper,
            Gson gson,
            AWSCredentialsProvider awsCredentialsProvider,
            RealtimeAuthenticationContext realtimeAuthenticationContext,
            CurrentUserRepository currentUserRepository,
            NetworkUtils networkUtils)
            throws AmazonClientException {
        this.channel = channel;
        this.gson = gson;
        this.gateHelper = gateHelper;
        this.realtimeAuthenticationContext = realtimeAuthenticationContext;
        this.networkUtils = networkUtils;
        kinesisScheduler = Schedulers.io();
        this.currentUserRepository = currentUserRepository;
        String channelPurpose = channel.getPurpose();
        // Gate values are loaded before the recorder exists. Since syncIntervalInSeconds starts at
        // 0, a non-positive gate interval here leaves it at 0.
        reloadKinesisConstants(
                isStreamEnabled(channelPurpose), getStreamIntervalSeconds(channelPurpose));
        // For purpose item_views this yields item_views.log inside the app's files directory, so
        // each purpose gets its own buffer file.
        String filePath = getKinesisLogFileName(channelPurpose);
        KinesisFileProvider file = new KinesisFileProvider(new File(application.getFilesDir(), filePath));
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(KINESIS_TIMEOUT_IN_MILLISECOND);
        config.setSocketTimeout(KINESIS_TIMEOUT_IN_MILLISECOND);
        KinesisRecorderConfig kinesisRecorderConfig = new KinesisRecorderConfig(config);
        // Regions.fromName rejects an unknown region string with IllegalArgumentException, so a
        // bad channel region stops construction.
        KinesisRecorder newRecorder =
                new KinesisRecorder(
                        file.get(),
                        Regions.fromName(channel.getRegion()),
                        awsCredentialsProvider,
                        kinesisRecorderConfig);
        setRecorder(newRecorder);
    }

    /**
     * Does nothing while disabled. Serialization or save errors are wrapped and reported as
     * non-fatal, so a failing event never reaches the caller. Records are only written locally
     * here; they leave the device on the next doSubmit.
     */
    public void log(final BaseEvent abiEvent) {
        if (enabled) {
            try {
                String json = gson.toJson(abiEvent);
                recorder.saveRecord(json, channel.getName());
            } catch (Exception ex) {
                Exception handledException = new Exception(ex);
                LogHelper.eReportNonFatal(getClass(), handledException);
            }
        }
    }

    void setRecorder(KinesisRecorder recorderToSet) {
        recorder = recorderToSet;
    }

    public void start() {
        // The null check stops repeated start calls from stacking timers. interval fires its first
        // tick at once and then every syncIntervalInSeconds on the Kinesis scheduler.
        if (enabled && kinesisSubscription == null) {
            kinesisSubscription =
                    Observable.interval(0, syncIntervalInSeconds, TimeUnit.SECONDS, kinesisScheduler)
                            .onBackpressureDrop()
                            .subscribeOn(kinesisScheduler)
                            .subscribe(submit());
        }
    }

    public void stop() {
        RxUtil.unsubscribeSubscription(kinesisSubscription);
        // Clearing the field is what lets a later start create a new subscription.
        kinesisSubscription = null;
    }

    /**
     * Only takes effect if called before start, since start reads the scheduler once when it
     * subscribes.
     */
    void overrideKinesisScheduler(Scheduler schedulerToOverride) {
        kinesisScheduler = schedulerToOverride;
    }

    Subscriber<Long> submit() {
        return new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // Nothing else to perform
            }

            @Override
            public void onError(Throwable e) {
                // Nothing else to perform
            }

            @Override
            public void onNext(Long tick) {
                // Each tick triggers one full submission; the tick value itself is ignored.
                doSubmit();
            }
        };
    }

    public void reloadConfiguration(String purpose) {
        // Stopping first clears the subscription, so start passes its null check and picks up the
        // new interval. If the purpose now disables the stream, start does nothing and the timer
        // stays off.
        stop();
        reloadKinesisConstants(isStreamEnabled(purpose), getStreamIntervalSeconds(purpose));
        start();
    }

    /**
     * On an AmazonClientException, a first failure asks the authentication context to restart,
     * while a failure during a retry is reported with network and user data. Other errors,
     * including NoSuchMethodError, are reported as non-fatal.
     */
    private void doSubmit() {
        try {
            recorder.submitAllRecords();
        } catch (AmazonClientException ex) {
            Throwable cause;
            if (!realtimeAuthenticationContext.isRetrying()) {
                realtimeAuthenticationContext.restart();
            } else {
                cause = new Exception(ex);
                LogHelper.eReportNonFatalWithExtraData(getClass(), cause, getMoreLoggingData());
            }
        } catch (NoSuchMethodError error) {
            // Keep a NoSuchMethodError from submitAllRecords() from crashing the app
            Throwable cause = new Exception(error);
            LogHelper.eReportNonFatal(getClass(), cause);
        } catch (Exception ex) {
            Throwable cause = new Exception(ex);
            LogHelper.eReportNonFatal(getClass(), cause);
        } finally {
            // Runs after every attempt, success or failure, so the retry state covers only the
            // submission that just ran.
            realtimeAuthenticationContext.resetRetryFlag();
        }
    }

    private String getKinesisLogFileName(String logFileName) {
        return logFileName + LOG_FILE_SUFFIX;
    }

    void reloadKinesisConstants(boolean isEnabled, int streamIntervalSeconds) {
        enabled = isEnabled;
        // Example: with a current value of 60, a new value of 30 gives 30, while a new value of 0
        // or -5 keeps 60.
        syncIntervalInSeconds =
                streamIntervalSeconds > INVALID_SYNC_INTERVAL_SECONDS
                        ? streamIntervalSeconds
                        : syncIntervalInSeconds;
    }

    private boolean isStreamEnabled(String channelPurpose) {
        // Only item_views and client_metrics map to gates. Any other purpose is disabled and gets
        // interval 0, which leaves the current interval unchanged.
        if (StringUtils.equals(channelPurpose, "item_views")) {
            return gateHelper.isKinesisItemViewEnabled();
        } else if (StringUtils.equals(
                channelPurpose, "client_metrics")) {
            return gateHelper.isKinesisClientApiMetricsEnabled();
        }
        return false;
    }

    private int getStreamIntervalSeconds(String channelPurpose) {
        if (StringUtils.equals(channelPurpose, "item_views")) {
            return gateHelper.getKinesisItemViewIntervalSeconds();
        } else if (StringUtils.equals(
                channelPurpose, "client_metrics")) {
            return gateHelper.getKinesisClientApiMetricsIntervalSeconds();
        }
        return INVALID_SYNC_INTERVAL_SECONDS;
    }

    private Map<String, String> getMoreLoggingData() {
        Map<String, String> map = new HashMap<>();
        map.put(
                "network_type", NetworkType.getNameByValue(networkUtils.getNetworkType()));
        // user_id is added only for a logged-in user; network_type is always present.
        if (currentUserRepository.isLoggedIn()) {
            map.put("user_id", String.valueOf(currentUserRepository.getUserId()));
        }
        return map;
    }
}
