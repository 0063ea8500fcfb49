/*
 * Publishes event messages to the first Ably channel whose name starts with the events prefix,
 * gated by Leanplum flags. The constructor runs setupAbly at once when Leanplum is initialized, or
 * otherwise from a variables-changed callback; setupAbly reads the publishing flag and, when it is
 * on, has the provider build its realtime client. Each publishEventMessage call first runs
 * ensureAblyState, which can switch publishing off and close the client, and lazily adds a state
 * listener to the events channel, again whenever the provider returns a different channel. The
 * publishing and channel-setup fields carry this state between calls.
 */
package com.tormero.android.events;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.dalrevo.android.utils.LogHelper;

import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.realtime.CompletionListener;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

public class AblyPublisher {
    /**
     * Channels are matched with startsWith on this prefix; the provider uses the same constant to
     * choose which capability channels to create.
     */
    public static final String EVENTS_CHANNEL_NAME_PREFIX = "event";

    AblyRealtimeProvider realtimeProvider;

    /**
     * True after setupAbly sees the flag off or stopPublish runs; while true, publishEventMessage
     * sends nothing and ensureAblyState does nothing.
     */
    private boolean isPublishDisabled;

    public boolean isPublishDisabled() {
        return isPublishDisabled;
    }

    /**
     * Together with setupChannel, records which channel object already has the state listener, so
     * ensureAblyState registers again only when the provider's events channel is a different
     * object.
     */
    private boolean isChannelSetup = false;

    private Channel setupChannel;


    public AblyPublisher(@NonNull AblyRealtimeProvider realtimeProvider) {
        this.realtimeProvider = realtimeProvider;
        // If Leanplum flags are not loaded yet, setup waits for the variables-changed callback so
        // the publishing flag is read once it has a value.
        if (LeanplumConstants.isLeanplumInitialized) {
            setupAbly();
        } else {
            Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
                @Override
                public void variablesChanged() {
                    setupAbly();
                }
            });
        }
    }

    @VisibleForTesting
    public void setupAbly() {
        // Publishing stays enabled only when the flag is on. Otherwise it is marked disabled.
        if (LeanplumConstants.allowPublishingEventsOnAbly) {
            isPublishDisabled = false;
            initAbly();
        } else {
            isPublishDisabled = true;
        }
    }

    /**
     * A provider that is already initialized is left alone, so repeated setupAbly calls do not
     * build new clients.
     */
    private void initAbly() {
        if (!realtimeProvider.isInitialized()) {
            realtimeProvider.initRealtime();
        }
    }

    /**
     * sets up the channel whose name starts with EVENTS_CHANNEL_NAME_PREFIX
     */
    @VisibleForTesting
    public void setupEventsChannel() {
        // When no client or matching channel exists, nothing is recorded and isChannelSetup stays
        // false, so the next publish tries again.
        final Channel eventsChannel = realtimeProvider.getChannelWithPrefix(EVENTS_CHANNEL_NAME_PREFIX);
        if (eventsChannel != null){
            eventsChannel.on(new ChannelStateListener() {
                @Override
                public void onChannelStateChanged(ChannelStateChange stateChange) {
                    ChannelState channelState = stateChange.current;
                    ErrorInfo errorInfo = stateChange.reason;
                    // State changes are logged only when they carry an error reason.
                    if (errorInfo != null){
                        LogHelper.d(getClass(), "Ably Channel state changed to " + channelState.name());
                        LogHelper.d(getClass(), errorInfo.toString());
                    }

                    // if channel get detached - we should attach it again
                    if (channelState == ChannelState.detached && eventsChannel != null && realtimeProvider.isConnected()){
                        // The isConnected guard skips attaching while the connection is down; the
                        // provider attaches every channel itself once the connection reaches
                        // connected.
                        try {
                            eventsChannel.attach();
                        } catch (AblyException e) {
                            LogHelper.e(getClass(), e);
                        }
                    }

                    // A failed channel is only reported to the engineering tracker; nothing tries
                    // to recover it here.
                    if (channelState == ChannelState.failed) {
                        EngineeringEventTracker.getInstance().logAblyChannelStatus(ChannelState.failed.name());
                    }
                }
            });

            // Set only once a channel existed, so the listener is added once per channel.
            isChannelSetup = true;
            setupChannel = eventsChannel;
        }
    }

    /**
     * ensureAblyState runs first so a flag turned off or a replaced channel is handled before the
     * channel is looked up again. Delivery is asynchronous: the listener logs success and reports
     * failures with their error code.
     */
    public void publishEventMessage(final String topic, final String message) {
        try {
            ensureAblyState();

            Channel eventsChannel = realtimeProvider.getChannelWithPrefix(EVENTS_CHANNEL_NAME_PREFIX);

            // All three conditions must hold; otherwise nothing is sent and trackNotAbleToPublish
            // records why.
            if (!isPublishDisabled && realtimeProvider.isInitialized() && eventsChannel != null){
                LogHelper.d(getClass(), "publishing to Ably topic " + topic + ", message " + message);
                eventsChannel.publish(topic, message, new CompletionListener() {
                    @Override
                    public void onSuccess() {
                        LogHelper.d(getClass(), "Ably delivered successfully :" + message);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        EngineeringEventTracker.getInstance().logAblyMessageStatus(EVENTS_CHANNEL_NAME_PREFIX, "failure", errorInfo.code);
                        LogHelper.d(getClass(), "Ably failed to deliver : " + errorInfo.toString() + message);
                    }
                });
            } else {
                trackNotAbleToPublish();
            }
        } catch (io.ably.lib.types.AblyException e) {
            // An AblyException thrown by publish is logged and not rethrown to the caller.
            LogHelper.d(getClass(), "Ably exception " + e.getMessage());
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * The disabled flag is set before the provider closes its client, so later publishes stop at
     * the isPublishDisabled check.
     */
    private void stopPublish() {
        isPublishDisabled = true;
        realtimeProvider.onPublishDisabled();
    }

    /**
     * Disabled is checked first, so NotInitialized is logged only while publishing is enabled; a
     * missing channel alone sends no tracker event, only the debug line.
     */
    private void trackNotAbleToPublish() {
        if (isPublishDisabled()) {
            EngineeringEventTracker.getInstance().logAblyGenericError("IsDisabled");
        } else if (!realtimeProvider.isInitialized()){
            EngineeringEventTracker.getInstance().logAblyGenericError("NotInitialized");
        }

        Channel eventsChannel = realtimeProvider.getChannelWithPrefix(EVENTS_CHANNEL_NAME_PREFIX);

        String log = "Ably realtime isPublishDisabled " + isPublishDisabled +
                " initialized = " + realtimeProvider.isInitialized() +
                " eventsChannel is null = " + ((eventsChannel == null) ? "true" : "false");

        LogHelper.d(getClass(), log);
    }

    /**
     * Runs only while publishing is enabled. It turns publishing off when Leanplum is initialized
     * and the flag is now off, then still reruns channel setup if needed.
     */
    @VisibleForTesting
    public void ensureAblyState() {
        if (!isPublishDisabled) {
            if (LeanplumConstants.isLeanplumInitialized && !LeanplumConstants.allowPublishingEventsOnAbly) {
                stopPublish();
            }

            // Reference comparison: setup reruns on the first call or when the provider now
            // returns a different channel object, for example after its client was rebuilt.
            if (!isChannelSetup || realtimeProvider.getChannelWithPrefix(EVENTS_CHANNEL_NAME_PREFIX) != setupChannel) {
                setupEventsChannel();
            }
        }
    }

    @VisibleForTesting
    public boolean isChannelSetup() {
        return isChannelSetup;
    }
}
