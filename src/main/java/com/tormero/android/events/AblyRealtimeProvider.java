/*
 * Supplies and manages the Ably realtime client that AblyPublisher publishes through. The
 * interface lets the publisher look up channels by name prefix, start the client, close it when
 * publishing is disabled and query its state. AblyProviderImpl builds the client with either a
 * fixed API key or a token callback; the callback fetches auth data from the auth service while
 * blocking, creates the channels named in the returned capability JSON, and turns the same data
 * into an Ably TokenRequest. It also subscribes once to the events bus, so each login or logout
 * event detaches all channels, closes the client and, if publishing is still allowed, builds a new
 * one.
 */
package com.tormero.android.events;

import androidx.annotation.NonNull;

import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.network.AuthServiceWrapper;
import com.tormero.android.network.NetworkComponent;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.otto.Bus;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.realtime.ConnectionStateListener;
import io.ably.lib.realtime.ConnectionStateListener.ConnectionStateChange;
import io.ably.lib.rest.Auth;
import io.ably.lib.rest.Auth.TokenCallback;
import io.ably.lib.rest.Auth.TokenParams;
import io.ably.lib.rest.Auth.TokenRequest;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.util.Collection;
import java.util.Iterator;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public interface AblyRealtimeProvider {
    Channel getChannelWithPrefix(String prefix);
    void initRealtime();
    void onPublishDisabled();
    boolean isInitialized();
    boolean isConnected();

    /**
     * The constructor's NetworkComponent injection fills authServiceWrapper, which the token
     * callback needs before it can fetch auth data.
     */
    class AblyProviderImpl implements AblyRealtimeProvider {
        @Inject
        AuthServiceWrapper authServiceWrapper;

        /**
         * Set true only after an AblyRealtime is constructed without exception; set false when
         * construction or a login-triggered detach fails.
         */
        boolean isInitialized;

        EventsRxBus eventsBus;
        /**
         * Read only in initRealtime: the fixed key is used only when disableAuth is true and
         * apiKey is non-empty, otherwise the token callback is used; as initialized here,
         * disableAuth is false.
         */
        boolean disableAuth = false;
        String apiKey = "";
        Auth.TokenCallback authCallback = null;
        AblyRealtime realtime;
        Bus bus;
        private Subscriber<Object> loginSubscriber;

        public AblyProviderImpl(NetworkComponent networkComponent, Bus bus) {
            networkComponent.inject(this);
            this.bus = bus;
            authCallback = new TokenCallback() {

                // Carries the result out of the subscriber; a failed auth call leaves the previous
                // value in place, which is then returned, or null before any success.
                TokenRequest tokenRequest;

                // Called by the Ably library when it needs a token. toBlocking makes this call
                // wait for the auth response, so onNext has filled tokenRequest before subscribe
                // returns.
                @Override
                public Object getTokenRequest(TokenParams params) {
                    final Subscriber<AuthResponse> authService = new Subscriber<AuthResponse>() {
                        @Override
                        public void onCompleted() {
                            LogHelper.d(this.getClass(), "Completed");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.e(this.getClass(), e);
                        }

                        @Override
                        public void onNext(AuthResponse authResponse) {
                            LogHelper.d(this.getClass(), "authResponseData is "
                                    + (authResponse.getAblyData() == null ? "null" : "present"));
                            // set up the initial channels
                            setupChannels(authResponse.getAblyData());
                            // Channels are created before the token request is built, both from
                            // the same ablyData; setupChannels dereferences realtime, which
                            // initRealtime assigns.
                            tokenRequest = AblyProviderImpl.this.getTokenRequest(authResponse.getAblyData());
                        }
                    };


                    authServiceWrapper.getAuth()
                            .toBlocking()
                            .subscribe(authService);

                    return tokenRequest;
                }
            };
            eventsBus = EventsRxBus.getInstance();
        }

        /**
         * Creates one channel for each capability key starting with the events prefix; for
         * example, keys event-x and chat create only event-x. Null data or an empty capability
         * creates nothing, and JSON that fails to parse is logged and creates nothing.
         */
        final void setupChannels(AuthResponse.AblyData authResponseData) {
            if (authResponseData != null && StringUtils.isNotEmpty(authResponseData.getCapability())){
                try {
                    JSONObject json = new JSONObject(authResponseData.getCapability());
                    Iterator<String> keys = json.keys();

                    // Loop over all channels and if the name begins with the EVENTS_CHANNEL_NAME_PREFIX setup event channel
                    while(keys.hasNext()){
                        String name = keys.next();
                        if (name.startsWith(AblyPublisher.EVENTS_CHANNEL_NAME_PREFIX)) {
                            setupChannel(name);
                        }
                    }
                } catch (JSONException e) {
                    LogHelper.e(this.getClass(), e);
                }
            }
        }

        /**
         * Only registers the channel with the client; attaching happens in
         * handleConnectionStateChange once the connection reaches connected.
         */
        private void setupChannel(String eventsChannelName) {
            // creates the channel if it does not exist yet
            realtime.channels.get(eventsChannelName);
        }

        /**
         * Copies the signed fields into an Ably TokenRequest one by one, turning nonce into a
         * string. Returns null for null data or if any getter or conversion throws.
         */
        final TokenRequest getTokenRequest(AuthResponse.AblyData authResponseData) {

            if (authResponseData != null) {
                try {
                    TokenRequest tokenRequest = new TokenRequest();
                    tokenRequest.clientId = authResponseData.getClientId();
                    tokenRequest.keyName = authResponseData.getKeyName();
                    tokenRequest.mac = authResponseData.getMac();
                    tokenRequest.nonce = String.valueOf(authResponseData.getNonce());
                    tokenRequest.ttl = authResponseData.getTtl();
                    tokenRequest.timestamp = authResponseData.getTimestamp();
                    tokenRequest.capability = authResponseData.getCapability();
                    return tokenRequest;
                } catch (Exception e) {
                    LogHelper.e(this.getClass(), e);
                }
            }
            return null;
        }

        /**
         * Synchronized so the publisher and the bus subscriber on an io thread cannot build
         * clients at the same time. Each successful call assigns a new AblyRealtime to realtime.
         */
        @Override
        public synchronized void initRealtime() {
            ClientOptions options = new ClientOptions();

            // Set the log level and route Ably logs to our own handler
            options.logLevel = 2;

            options.logHandler = new AblyLogHandler();

            // if disabling auth and have valid Api set
            if (disableAuth && StringUtils.isNotEmpty(apiKey)) {
                options.key = apiKey;
            } else {
                options.authCallback = authCallback;
            }

            try {
                // A constructor failure is logged and leaves isInitialized false, so no connection
                // listener is added.
                realtime = new AblyRealtime(options);
                isInitialized = true;
            } catch (AblyException e) {
                LogHelper.e(getClass(), e);
                isInitialized = false;
            }

            // Each new client gets its own listener that routes every connection state change to
            // handleConnectionStateChange.
            if (isInitialized) {
                realtime.connection.on(new ConnectionStateListener() {
                    @Override
                    public void onConnectionStateChanged(ConnectionStateChange state) {
                        LogHelper.d(getClass(), "Ably Connection state changed to " + state.current.name());
                        handleConnectionStateChange(state);
                    }
                });
            }

            // only set up subscriptions if not already setup
            if (loginSubscriber == null || loginSubscriber.isUnsubscribed()) {
                // Entered only when no live subscriber exists, so repeated initRealtime calls,
                // including those made by the subscriber itself, do not stack bus subscriptions.
                startBusSubscriptions();
            }
        }

        /**
         * Returns null when no client exists; otherwise the first match in the order
         * channels.values() iterates, so with several matching channels the choice follows that
         * order.
         */
        @Override
        public Channel getChannelWithPrefix(@NonNull String prefix) {
            if (realtime == null || realtime.channels == null) {
                LogHelper.d(getClass(), "No channel to return");
                return null;
            }

            // return the first channel whose name starts with the prefix
            Collection<Channel> values = realtime.channels.values();

            for(Channel channel : values){
                if (channel.name.startsWith(prefix)) {
                    return channel;
                }
            }

            LogHelper.d(getClass(), "No channel to return");

            return null;
        }

        /**
         * Closes the current client but leaves isInitialized unchanged; the publisher's own
         * disabled flag is what stops further publishing.
         */
        @Override
        public void onPublishDisabled() {
            if (realtime != null) {
                realtime.close();
            }
        }

        /**
         * Subscribes on io threads to the shared events bus; only LoginEvent values trigger any
         * action, and other events are just logged.
         */
        private void startBusSubscriptions() {

            loginSubscriber = new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.e(this.getClass(), e);
                }

                @Override
                public void onNext(Object event) {
                    LogHelper.i(this.getClass(), "Received event from RxBus of " + event.toString());
                    if (event instanceof LoginEvent) {
                        if (((LoginEvent) event).isLoggedIn()) {
                            LogHelper.d(this.getClass(), "Logged In");
                        } else {
                            LogHelper.d(this.getClass(), "Logged Out");
                        }
                        // Login and logout take the same path: detach every channel and close the
                        // client, then build a new one only if the publishing flag is on, so it
                        // authenticates again through the token callback.
                        try {
                            if (realtime != null) {
                                // Detach all channels and close the connection
                                Collection<Channel> values = realtime.channels.values();

                                for(Channel channel : values){
                                    channel.detach();
                                }

                                realtime.close();
                            }
                            if (LeanplumConstants.allowPublishingEventsOnAbly) {
                                initRealtime();
                            }
                        }catch (AblyException ex) {
                            // A detach failure skips the rebuild and marks the provider
                            // uninitialized, so the publisher's checks fail until initRealtime
                            // succeeds again.
                            isInitialized = false;
                            LogHelper.e(getClass(), ex);
                        }
                    }
                }
            };

            eventsBus.toObserverable().observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(loginSubscriber);
        }

        /**
         * On connected, attaches every channel, including those created by setupChannels; an
         * attach error is logged and ends the loop for the remaining channels. A failed connection
         * is only reported to the tracker.
         */
        final void handleConnectionStateChange(ConnectionStateListener.ConnectionStateChange state) {
            if (state.current == ConnectionState.connected) {
                try {
                    // reattach all channels once connected
                    Collection<Channel> values = realtime.channels.values();

                    for(Channel channel : values){
                        channel.attach();
                    }
                } catch (AblyException ex) {
                    LogHelper.e(getClass(), ex);
                }
            } else if (state.current == ConnectionState.failed){
                EngineeringEventTracker.getInstance().logAblyConnectionStatus(ConnectionState.failed.name());
            }
        }

        @Override
        public boolean isInitialized() {
            return isInitialized;
        }

        /**
         * Reads the connection state of the current client; initRealtime must have assigned
         * realtime before this is called.
         */
        @Override
        public boolean isConnected() {
            return realtime.connection.state == ConnectionState.connected;
        }
    }
}
