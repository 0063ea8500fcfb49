/*
 * One series in a chart: a legend name, a color, a total count for the range and the series'
 * segments as a list of lists. toString prints Object's default identity text followed by these
 * fields.
 */
package com.tormero.android.performancedashboard.dto;

import java.util.List;

public class ChartData {
    String legendName;
    int totalCountInRange;
    String color;

    List<List<Segment>> segments;

    public String getLegendName() {
        return legendName;
    }

    public String getColor() {
        return color;
    }

    public List<List<Segment>> getSegments() {
        return segments;
    }

    public int getTotalCountInRange() {
        return totalCountInRange;
    }

    @Override
    public String toString() {
        String out = super.toString();
        out += ": { legend_name: " + legendName +
               ", total_in_count: " + totalCountInRange +
               ", color: " + color +
               ", segments [ ";
        // Each inner list is printed with List's own toString, and ", " separates entries until
        // the last one, which gets " ]" instead; a null or empty list adds nothing here.
        if (segments != null && !segments.isEmpty()) {
            for (int i = 0; i < segments.size(); i++) {
                out += segments.get(i).toString();
                if (i == segments.size() - 1) {
                    out += " ]";
                }
                else {
                    out += ", ";
                }
            }
        }
        return out;
    }
}
