package com.tormero.android.aws;

/**
 * String constants used inside the Aws namespace.
 */
public class AwsConstants {

    /**
     * CLIENT_EVENTS holds "item_views", so its name and value differ.
     */
    public @interface KinesisStreamPurpose {
        /**
         * Constant for streaming to kinesis for a client event.
         */
        String CLIENT_EVENTS = "item_views";

        /**
         * Constant for streaming to kinesis for client metrics.
         */
        String CLIENT_METRICS = "client_metrics";
    }
}
