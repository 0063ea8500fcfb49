/*
 * Declares hooks reporting Ably connection, channel and message status, plus generic errors.
 */
package com.tormero.android.tracker;

interface AblyEngineeringEvents {
    void logAblyConnectionStatus(String status);

    void logAblyChannelStatus(String status);

    void logAblyMessageStatus(String channelName, String action, int status);

    void logAblyGenericError(String error);
}
