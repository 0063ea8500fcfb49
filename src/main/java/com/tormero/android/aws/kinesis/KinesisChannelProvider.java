/*
 * Holds a channel name set at construction and returns it unchanged; nothing here changes it
 * afterwards.
 */
package com.tormero.android.aws.kinesis;

public class KinesisChannelProvider {
    private String channelName;

    public KinesisChannelProvider(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
