/*
 * Records the timing of a UI operation as key-value entries tagged as a UI metric. The Builder
 * formats the start and end millisecond times as UTC strings with millisecond precision. It adds
 * up latency over one or more start/stop intervals using a paused flag, so time spent paused is
 * not counted. build() copies the collected values into a new instance that the getters read by
 * the same keys.
 */
package com.tormero.android.eventsV2.data.metric;

import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.eventsV2.data.MetricData;
import com.tormero.android.utils.DateUtils;

public class UiMetricData extends MetricData {
    private static final String ACTOR_ID = "actor_id";
    private static final String NAME = "name";
    private static final String START_TIMESTAMP_UTC = "start_timestamp_utc";
    private static final String END_TIMESTAMP_UTC = "end_timestamp_utc";
    private static final String LATENCY_MS = "latency_ms";
    private static final String NETWORK_TYPE = "network_type";

    public UiMetricData() {
        super(MetricData.MetricType.UI_METRICS);
    }

    public long getActorId() {
        return getAsLong(ACTOR_ID);
    }

    public String getEventName() {
        return getAsString(NAME);
    }

    public String getStartTimeUtc() {
        return getAsString(START_TIMESTAMP_UTC);
    }

    public String getEndTimeUtc() {
        return getAsString(END_TIMESTAMP_UTC);
    }

    public long getLatencyMs() {
        return getAsLong(LATENCY_MS);
    }

    public int getNetworkType() {
        return getAsInteger(NETWORK_TYPE);
    }

    public static class Builder {
        private long actorId;
        private String eventName;
        private String startTimestamp;
        private String endTimestamp;
        private long latencyMs;
        private int networkType;
        /**
         * Start of the interval that is currently running; it only has meaning while isPaused is
         * false.
         */
        private long lastStartTimeMs;
        /**
         * Starts out paused, so the first setStartTimestamp or setLastStartTimeMs call opens the
         * first interval.
         */
        private boolean isPaused = true;

        public Builder setActorId(long actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Also opens an interval, but only when paused. If timing is already running, the
         * formatted start string changes while lastStartTimeMs keeps the earlier value.
         */
        public Builder setStartTimestamp(long timeMs) {
            startTimestamp = DateUtils.getUTCTimeFromMS(timeMs, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            setLastStartTimeMs(timeMs);
            return this;
        }

        /**
         * Ignored while running, so a repeated start cannot move the interval start forward and
         * drop time that has already elapsed.
         */
        public Builder setLastStartTimeMs(long lastStartTimeMs) {
            if (!isPaused) {
                return this;
            }
            this.lastStartTimeMs = lastStartTimeMs;
            isPaused = false;
            return this;
        }

        /**
         * Only sets the formatted end string; it neither stops timing nor changes latency.
         */
        public Builder setEndTimestamp(long timeMs) {
            endTimestamp = DateUtils.getUTCTimeFromMS(timeMs, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            return this;
        }

        // Adds the time elapsed since the last start to the total latency, then pauses until started again.
        public Builder setLatencyMsUsingCurrentTimeMs(long currentTimeMs) {
            // Example: start at 1000 and call this at 1400, which adds 400. A second call before
            // restarting adds nothing. Restarting at 2000 and calling at 2100 brings the total to
            // 500.
            if (isPaused) {
                return this;
            }
            latencyMs += (currentTimeMs - lastStartTimeMs);
            isPaused = true;
            return this;
        }

        public Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType.getValue();
            return this;
        }

        /**
         * A still-running interval is not closed here, so time since the last start is left out
         * unless setLatencyMsUsingCurrentTimeMs was called first.
         */
        public UiMetricData build() {
            UiMetricData uiMetricData = new UiMetricData();
            uiMetricData.put(ACTOR_ID, actorId);
            uiMetricData.put(NAME, eventName);
            uiMetricData.put(START_TIMESTAMP_UTC, startTimestamp);
            uiMetricData.put(END_TIMESTAMP_UTC, endTimestamp);
            uiMetricData.put(LATENCY_MS, latencyMs);
            uiMetricData.put(NETWORK_TYPE, networkType);
            return uiMetricData;
        }
    }
}
