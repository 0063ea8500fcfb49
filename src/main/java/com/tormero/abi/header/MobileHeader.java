/*
 * Carries the one extra field a mobile client adds to an event, its local timestamp, kept as an
 * unchecked string.
 */
package com.tormero.abi.header;

public class MobileHeader {
    private String local_timestamp;

    public MobileHeader() {
    }

    public MobileHeader(String local_timestamp) {
        this();

        // A null argument leaves local_timestamp null, exactly as the no-argument constructor
        // does.
        if (local_timestamp != null){
            this.local_timestamp = local_timestamp;
        }
    }

    public String getLocal_timestamp() {
        return local_timestamp;
    }

    public MobileHeader setLocal_timestamp(String local_timestamp) {
        this.local_timestamp = local_timestamp;
        return this;
    }

    public void validate() throws Exception {
    }
}
