/*
 * Shared contract for stream messages; each one reports a fixed type string.
 */
package com.tormero.android.streams.dto;

public interface AblyMessage {
    public String getType();
}
