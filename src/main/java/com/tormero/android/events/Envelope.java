/*
 * Immutable holder for the four parts that OUEventHelper joins into a publish topic; its encoding
 * also decides whether a message is sent.
 */
package com.tormero.android.events;

public class Envelope {
    private String version;
    private String encoding;
    private String schema;
    private String partitionKey;

    /**
     * The arguments are schema, version, encoding, partitionKey, which is not the field order, so
     * check positions when calling.
     */
    public Envelope(String schema, String version, @Envelope$EncodingType String encoding, String partitionKey) {
        this.version = version;
        this.encoding = encoding;
        this.schema = schema;
        this.partitionKey = partitionKey;
    }

    public String getVersion() {
        return version;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getSchema() {
        return schema;
    }

    public String getPartitionKey() {
        return partitionKey;
    }
}
