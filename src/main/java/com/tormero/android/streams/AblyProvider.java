/*
 * Keeps one Ably realtime client for the app and routes messages from its notification channel to
 * registered AblyCallback objects. subscribeToNotifications wraps a callback in a channel listener
 * keyed by message name, stores it in callbackMap, builds the client on first use and queues the
 * subscribe. Every channel operation and close is queued on the single ably-channels thread and
 * done under ablyLock, so subscribes, unsubscribes and closes run in the order they were queued.
 * The channel name arrives through setNotificationChannelName, onConnection re-subscribes every
 * stored listener, and any LoginEvent on the events bus closes the client and, if it is still
 * current, builds a new one.
 */
package com.tormero.android.streams;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.events.AblyLogHandler;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.events.NewNavDrawerAlertEvent;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.dto.AblyAlertMessage;
import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.streams.dto.AblyQRMessage;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThreadWatcher;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;

import dagger.Provides;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.rest.Auth;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AblyProvider implements
        AblyAuthCallback.AblyChannelSetCallback,
        AblyConnectionStateListener.AblyConnectionStateCallback {

    /**
     * Message names that the listener in subscribeToNotifications matches against Message.name;
     * AblyQrStateCallback compares P2P_QR_STATE_UPDATED with AblyMessage.getType().
     */
    public static final String NEW_CHAT_MESSAGE = "new_chat_message";
    public static final String P2P_QR_STATE_UPDATED = "p2p_qr_state_updated";

    /**
     * Names read only inside this class; a message with any name other than the four listed is
     * ignored by the listener.
     */
    private static final String UPDATE_CHAT_MESSAGE_READ = "update_chat_message_read";
    private static final String NEW_NOTIFICATION = "new_notification";
    static final String NOTIFICATIONS_CHANNEL_NAME_PREFIX = "notification";
    /**
     * Static, so channel work and close calls from every instance share one lock. The lambdas
     * below run on ablyScheduler's thread.
     */
    private static final Object ablyLock = new Object();
    /**
     * One thread for the channel work, so onConnection's unsubscribe-then-subscribe of a listener
     * runs in that order (on separate io threads the subscribe could come first and be undone).
     */
    private final Scheduler ablyScheduler = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ably-channels");
        // Daemon, so this thread on its own never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    }));
    private final Gson gson;
    private final UnseenNotificationCountManager unseenNotificationCountManager;
    private GlobalUserVisibleState globalUserVisibleState;
    /**
     * Volatile because it is set through setNotificationChannelName but read inside ablyScheduler
     * lambdas.
     */
    private volatile String notificationChannelName;
    /**
     * Current client, or null before initialize succeeds and after a close of that same client has
     * cleared it. It is written by initialize on the caller's thread and by closeConnection on
     * ably-channels, and each queued task copies it once into a local before taking the lock.
     */
    private volatile AblyRealtime realtime;
    /**
     * True from a successful AblyRealtime construction until tryCloseConnection, a failed build or
     * a close of the current client; it gates initializeIfNotInitialized.
     */
    private volatile boolean isInitialized;
    /**
     * Created by startBusSubscriptions; initialize checks it so that repeated initializations do
     * not add a second bus subscriber while this one is still live.
     */
    private Subscriber<Object> loginSubscriber;
    private Auth.TokenCallback authCallback;
    /**
     * Maps each registered callback to the listener built for it, so unsubscribing passes the same
     * listener instance to the channel and onConnection can re-subscribe all of them; registering
     * the same callback again replaces its entry.
     */
    private HashMap<AblyCallback, Channel.MessageListener> callbackMap;
    private EventsRxBus eventsBus;
    private ThreadWatcher threadWatcher;
    private NotificationPrefs notificationPrefs;

    public AblyProvider(TormeRoApplication tormeRoApplication, AuthService authService,
            Gson gson,
            GlobalUserVisibleState globalUserVisibleState,
            UnseenNotificationCountManager unseenNotificationCountManager,
            ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler) {
        this.gson = gson;
        this.globalUserVisibleState = globalUserVisibleState;
        // The auth callback receives this object as its AblyChannelSetCallback, the interface
        // whose setNotificationChannelName is implemented below; the same auth callback is set as
        // clientOptions.authCallback in initialize.
        authCallback = new AblyAuthCallback(authService, this, serverTimeHelper, apiMetricsProfiler);
        this.unseenNotificationCountManager = unseenNotificationCountManager;
        callbackMap = new HashMap<>();
        eventsBus = EventsRxBus.getInstance();
        threadWatcher = new ThreadWatcher();
        notificationPrefs = NotificationPrefs.init(tormeRoApplication);
    }

    /**
     * The FullAppAblyCallback instance is not returned, so it can only be removed by
     * tryCloseConnection clearing the map.
     */
    public void setUPAlwaysOnSubscription(Context context) {
        subscribeToNotifications(new FullAppAblyCallback(context));
    }

    public void subscribeToNotifications(final AblyCallback callback) {
        LogHelper.i(getClass(), "Subscribing to notifications");
        // Dispatch is by Message.name: chat and QR updates parse the data string as JSON into the
        // matching DTO, a read update fires only when data is non-null, and a new notification
        // ignores data.
        Channel.MessageListener channelListener = new Channel.MessageListener() {
            @Override
            public void onMessage(Message message) {
                LogHelper.i(getClass(), "Ably message received: %s", message.toString());
                if (NEW_CHAT_MESSAGE.equals(message.name)) {
                    AblyMessage ablyMessage =
                            gson.fromJson((String) message.data, AblyAlertMessage.class);
                    callback.onAblyMessageReceived(ablyMessage);
                } else if (UPDATE_CHAT_MESSAGE_READ.equals(message.name)) {
                    if (message.data != null) {
                        callback.onUpdateChatMessageReceived();
                    }
                } else if (NEW_NOTIFICATION.equals(message.name)) {
                    callback.onNewNotificationPosted();
                } else if (P2P_QR_STATE_UPDATED.equals(message.name)) {
                    AblyMessage ablyMessage =
                            gson.fromJson((String) message.data, AblyQRMessage.class);
                    callback.onAblyMessageReceived(ablyMessage);
                }
            }
        };

        // Stored before the subscribe is queued, so if the channel name or connection is not ready
        // yet and the queued subscribe gives up, onConnection can still subscribe this listener
        // later.
        callbackMap.put(callback, channelListener);
        // Builds the client on first use; the subscribe task below reads realtime only when it
        // runs on ably-channels, after this call has returned.
        initializeIfNotInitialized();

        subscribeToNotificationListener(channelListener);
    }

    private void subscribeToNotificationListener(
            final Channel.MessageListener listener) {
        // Observable.just(0) emits once and observeOn moves the lambda onto ably-channels, so the
        // work runs there in queue order, behind any earlier unsubscribe or close.
        Observable.just(0).observeOn(ablyScheduler).subscribe(
                ignore -> {
                    final AblyRealtime finalRealtime = realtime;
                    synchronized (ablyLock) {
                        // Any missing part, including an unset or empty channel name, drops this
                        // subscribe with only a warning; the listener stays in callbackMap for the
                        // next onConnection.
                        if (finalRealtime == null || finalRealtime.channels == null || finalRealtime.connection == null ||
                                finalRealtime.connection.state == null || !StringUtils.isNotEmpty(notificationChannelName)) {
                            LogHelper.w(getClass(), "No notification channel to return");
                            return;
                        }
                        LogHelper.w(getClass(), "Attempting to subscribe to listener with state " + finalRealtime.connection.state);
                        Channel channel = finalRealtime.channels.get(notificationChannelName);

                        if (channel != null) {
                            try {
                                // A failed subscribe is only printed, not retried here; the next
                                // onConnection tries again for every listener still in the map.
                                channel.subscribe(listener);
                            } catch (AblyException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );

    }

    public void unsubscribeFromNotifications(final AblyCallback callback) {
        // Removing the map entry first means a callback that was never registered, or was already
        // removed, yields null and nothing is queued.
        Channel.MessageListener channelListener = callbackMap.remove(callback);
        unsubscribeFromNotifications(channelListener);
    }

    private void unsubscribeFromNotifications(final Channel.MessageListener channelListener) {
        LogHelper.w(getClass(), "Attempting to unsubscribe to listener");

        if (channelListener != null) {
            Observable.just(0).observeOn(ablyScheduler).subscribe(
                    ignore -> {
                        final AblyRealtime finalRealtime = realtime;
                        synchronized (ablyLock) {
                            // Unlike the subscribe guard, this one does not require a connection
                            // state, so an unsubscribe still reaches the channel while the state
                            // is unknown.
                            if (finalRealtime == null || finalRealtime.channels == null
                                    || finalRealtime.connection == null
                                    || !StringUtils.isNotEmpty(notificationChannelName)) {
                                LogHelper.w(getClass(), "Could not unsubscribe from notifications");
                                return;
                            }
                            Channel channel =
                                    finalRealtime.channels.get(notificationChannelName);
                            if (channel != null) {
                                channel.unsubscribe(channelListener);
                                LogHelper.w(getClass(), "Unsubscribed from %s", channelListener);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void setNotificationChannelName(String channelName) {
        // Only the field is set here; nothing is subscribed to the new name until onConnection or
        // a later subscribeToNotifications queues it.
        threadWatcher.ensureValidThread();
        notificationChannelName = channelName;
    }

    public boolean isInitialized() {
        return this.isInitialized;
    }

    /**
     * Builds the client with verbose logging routed through AblyLogHandler and authentication
     * through authCallback, then registers an AblyConnectionStateListener that reports back to
     * this object. It is reached from initializeIfNotInitialized and from a reset close on
     * ably-channels.
     */
    private void initialize() {
        LogHelper.i(getClass(), "Initializing Ably");
        io.ably.lib.types.ClientOptions clientOptions = new io.ably.lib.types.ClientOptions();
        clientOptions.logLevel = io.ably.lib.util.Log.VERBOSE;
        clientOptions.logHandler = new AblyLogHandler();
        clientOptions.environment = "tormero";
        // An API base on plain http (the replacement server) serves the realtime service too.
        Uri apiBase = VariantConstants.getApiBuilder().build();
        if ("http".equals(apiBase.getScheme())) {
            clientOptions.environment = null;
            clientOptions.restHost = clientOptions.realtimeHost = apiBase.getHost();
            clientOptions.port = apiBase.getPort();
            clientOptions.tls = false;
        }
        clientOptions.authCallback = authCallback;
        try {
            realtime = new AblyRealtime(clientOptions);
            // Marked initialized as soon as the client object exists, before any connection is
            // made; a constructor failure leaves realtime as it was and isInitialized false.
            this.isInitialized = true;
            realtime.connection.on(new AblyConnectionStateListener(this));
        } catch (AblyException e) {
            LogHelper.e(getClass(), e);
            this.isInitialized = false;
        }
        if (loginSubscriber == null || loginSubscriber.isUnsubscribed()) {
            startBusSubscriptions();
        }
    }

    private void initializeIfNotInitialized() {
        if (!isInitialized()) {
            initialize();
        }
    }

    @Override
    public void onConnection() {
        threadWatcher.ensureValidThread();

        // Each listener's unsubscribe is queued just before its subscribe, so after both run the
        // listener is subscribed once to the current channel name, even if an earlier subscribe
        // had already succeeded.
        for (Channel.MessageListener channelListener : callbackMap.values()) {
            unsubscribeFromNotifications(channelListener);
            subscribeToNotificationListener(channelListener);
        }
    }

    /**
     * Listens on the events bus, observed on the main thread; every LoginEvent, whether login or
     * logout, triggers a reset close so a new client is built with the same auth callback. Other
     * bus events are ignored and errors are only logged.
     */
    private void startBusSubscriptions() {
        loginSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(getClass(), e);
            }

            @Override
            public void onNext(Object o) {
                if (o instanceof LoginEvent) {
                    LogHelper.i(getClass(), "Received event from RxBus of " + o.toString());

                    if (((LoginEvent) o).isLoggedIn()) {
                        LogHelper.d(getClass(), "Logged In");
                    } else {
                        LogHelper.d(getClass(), "Logged Out");
                    }
                    closeConnection(true);
                }
            }
        };
        eventsBus.toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSubscriber);
    }

    /**
     * Does nothing unless initialized. The unsubscribes are queued before the close, so on the
     * single thread they run against the client about to be closed; the map is cleared and the
     * close is queued without reset, so no new client is built until the next
     * subscribeToNotifications.
     */
    public void tryCloseConnection() {
        if (isInitialized()) {
            for (AblyCallback callback : callbackMap.keySet()) {
                Channel.MessageListener channelListener = callbackMap.get(callback);
                unsubscribeFromNotifications(channelListener);
            }
            callbackMap.clear();
            isInitialized = false;
            closeConnection(false);
        }
    }

    /**
     * With reset true the client is rebuilt after closing, but only when the closed client is
     * still the current one.
     */
    private void closeConnection(boolean reset) {
        LogHelper.w(getClass(), "Attempting to close connection");
        // The client to close is taken now, so a client built before the queued close runs is kept.
        final AblyRealtime finalRealtime = realtime;
        Observable.just(0).observeOn(ablyScheduler).subscribe(
                ignore -> {
                    synchronized (ablyLock) {
                        try {
                            if (finalRealtime != null) {
                                Collection<Channel> channels = finalRealtime.channels.values();
                                for (Channel channel : channels) {
                                    channel.detach();
                                }
                                finalRealtime.close();
                                // If initialize already replaced realtime while this close waited,
                                // for example tryCloseConnection followed at once by
                                // subscribeToNotifications, the newer client is left in place and
                                // no reset happens.
                                if (realtime == finalRealtime) {
                                    realtime = null;

                                    isInitialized = false;
                                    if (reset) {
                                        // initialize runs here on ably-channels while ablyLock is
                                        // held, and starts a new bus subscriber only if the
                                        // current one has been unsubscribed.
                                        initialize();
                                    }
                                }

                            }
                        } catch (AblyException e) {
                            // realtime is left as it was here, so it may still point at the old
                            // client. A client built after this close was queued stays initialized.
                            if (realtime == finalRealtime) {
                                isInitialized = false;
                            }
                            LogHelper.eReportNonFatal(AblyProvider.class, e);
                        }
                    }
                }
        );
    }

    /**
     * Receiver for parsed notification-channel messages; the implementations shown post their work
     * to the main looper rather than doing it on the delivering thread.
     */
    public interface AblyCallback {
        void onAblyMessageReceived(AblyMessage ablyMessage);

        void onNewNotificationPosted();

        void onUpdateChatMessageReceived();

        /**
         * Same three methods as AblyCallback; AblyQrStateCallback forwards QR messages to one of
         * these on the main thread.
         */
        interface AblyNotificationListener {
            void onAblyMessageReceived(AblyMessage ablyMessage);

            void onNewNotificationPosted();

            void onUpdateChatMessageReceived();
        }
    }

    /**
     * Supplies one application-scoped AblyProvider built directly from its injected dependencies.
     */
    @dagger.Module
    public static class AblyProviderModule {

        @ApplicationScope
        @Provides
        public AblyProvider ablyProvider(TormeRoApplication tormeRoApplication,
                AuthService authService,
                Gson gson,
                GlobalUserVisibleState globalUserVisibleState,
                UnseenNotificationCountManager unseenNotificationCountManager,
                ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler) {
            return new AblyProvider(tormeRoApplication, authService, gson, globalUserVisibleState,
                    unseenNotificationCountManager, serverTimeHelper, apiMetricsProfiler);
        }
    }

    /**
     * Inner class, so it reads the provider's callbackMap, threadWatcher and notificationPrefs
     * directly.
     */
    private class FullAppAblyCallback implements AblyCallback {

        Context context;

        private FullAppAblyCallback(Context context) {
            // Keeps the application context rather than the caller's, so holding this callback for
            // the app's lifetime does not hold an activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public void onAblyMessageReceived(AblyMessage ablyMessage) {
            if (ablyMessage.getType().equals("new_chat_message")) {
                AblyAlertMessage chatMessage = (AblyAlertMessage) ablyMessage;
                LogHelper.i(getClass(), "Alert message received for full app id %s",
                        chatMessage.getAlertId());
                new Handler(Looper.getMainLooper()).post(() -> {
                    threadWatcher.ensureValidThread();
                    // With only this callback registered every chat alert is counted. With others
                    // registered too, counting is skipped when the visible discussion id is 0 or
                    // equals the message's thread id: visible 42 and thread 42 returns early,
                    // visible 42 and thread 7 is counted.
                    if (callbackMap.size() != 1) {
                        final long userVisibleChatDiscussionId =
                                globalUserVisibleState.getUserVisibleChatDiscussionId();
                        if (userVisibleChatDiscussionId == 0 || userVisibleChatDiscussionId
                                == chatMessage.getMessageThreadId()) {
                            return;
                        }
                    }
                    final int alertCount =
                            notificationPrefs.incrementNotificationCount(chatMessage.getAlertId(),
                                    context);
                    // Only a positive count from incrementNotificationCount is posted to the
                    // non-UI bus as a nav-drawer alert event.
                    if (alertCount > 0) {
                        BusProvider.getNonUIInstance()
                                .post(new NewNavDrawerAlertEvent(alertCount));
                    }
                });
            }
        }

        @Override
        public void onNewNotificationPosted() {
            // Refetches the unseen count from the server instead of reading anything from the
            // message.
            unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();
        }

        @Override
        public void onUpdateChatMessageReceived() {
            LogHelper.i(getClass(), "Update Chat message received");
        }
    }
}
