/*
 * Defines the shapes of debug metric data: NetworkLogEntry holds one request's endpoint, start
 * time, status and elapsed time, EventEntry holds one named event from a source with metadata or a
 * parameter map, and DebugObserver has a callback for each kind. The static put and add methods
 * take the same values these types hold, but their bodies are empty, so calls return without
 * building entries or notifying observers. EventSource gathers string constants for event origins,
 * checked only by lint.
 */
package com.tormero.android.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class DebugMetricManager {

    public static void addDebugObserver(DebugObserver observer) {
    }

    public static void putEventValue(@NonNull String eventSource, @NonNull String eventName) {
    }

    public static void putEventValue(@NonNull String eventSource, @NonNull Map<String, Object> eventParameters, @NonNull String eventName) {
    }

    /**
     * Takes the same four values, in the same order, as the NetworkLogEntry constructor.
     */
    public static void putNetworkResponse(String endpointUrl, String startTimeUtc, int  statusCode, long elapsedTime) {
    }

    public static void putEventValueWithMetadata(@NonNull String eventSource, @NonNull String eventName, @NonNull String eventAction) {
    }

    public static class NetworkLogEntry {
        private String endpointUrl;
        private String startTimeUtc;
        private int statusCode;
        private long elapsedTime;

        /**
         * Package-private, so only code in this package can create entries; values are stored as
         * given with no null or range check, and with no setters they keep these values.
         */
        NetworkLogEntry(String endpointUrl, String startTimeUtc, int statusCode, long elapsedTime) {
            this.endpointUrl = endpointUrl;
            this.startTimeUtc = startTimeUtc;
            this.statusCode = statusCode;
            this.elapsedTime = elapsedTime;
        }

        public String getEndpointUrl() {
            return endpointUrl;
        }

        public String getStartTimeUtc() {
            return startTimeUtc;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }
    }

    public static class EventEntry {
        @NonNull private final String source;
        @NonNull private final String eventName;
        private String eventMetadata;
        private Map<String, Object> eventParameters;

        /**
         * Sets metadata and leaves eventParameters null, while the other constructor does the
         * reverse, so an entry starts with only one of the two assigned (metadata may itself be
         * null here).
         */
        EventEntry(@NonNull String source, @NonNull String eventName, @Nullable String eventMetadata) {
            this.source = source;
            this.eventName = eventName;
            this.eventMetadata = eventMetadata;
        }

        EventEntry(@NonNull String source, @NonNull String eventName, @NonNull Map<String, Object> eventParameters) {
            this.source = source;
            this.eventName = eventName;
            this.eventParameters = eventParameters;
        }

        public String getEventMetadata() {
            return eventMetadata;
        }

        /**
         * Only metadata can change after construction, since source and eventName are final.
         */
        public void setEventMetadata(String eventMetadata) {
            this.eventMetadata = eventMetadata;
        }

        public String getEventName() {
            return eventName;
        }

        public Map<String, Object> getEventParameters() {
            return eventParameters;
        }

        @NonNull
        String getSource() {
            return source;
        }

        @Override
        public String toString() {
            // Source is left out, and the tail from Object.toString adds the class name and hash
            // code, e.g. EventEntry [eventName = x, eventMetadata = null, eventParameters = {a=1}]
            // followed by that text.
            return "EventEntry [" +
                    "eventName = " + eventName +
                    ", eventMetadata = " + eventMetadata +
                    ", eventParameters = " + eventParameters +
                    "] " + super.toString();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EventSource.APPBOY, EventSource.APPSFLYER, EventSource.LEANPLUM, EventSource.BRANCH, EventSource.FACEBOOK})
    public @interface EventSource {
        String UNDEFINED = "";
        String APPBOY = "APPBOY";
        String APPSFLYER = "APPSFLYER";
        String LEANPLUM = "LEANPLUM";
        String BRANCH = "BRANCH";
        String FACEBOOK = "FACEBOOK";
    }

    public interface DebugObserver {
        void onEvent(EventEntry entry);
        void onNetworkLog(NetworkLogEntry entry);
    }
}
