/*
 * One timestamped integer value in a chart series; toString appends both to Object's default
 * identity text.
 */
package com.tormero.android.performancedashboard.dto;

public class Segment {
    String timestamp;
    int value;

    public String getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        String out = super.toString();
        out += " { timestamp: " + timestamp +
               ", value: " + value + "}";
        return out;
    }
}
