/*
 * Describes the item a chart belongs to: its id, title, subtitle, an integer state, a summary text
 * and an image, all readable only through getters.
 */
package com.tormero.android.performancedashboard.dto;

import com.tormero.android.dto.Image;

public class ChartMetadata {
    String itemId;
    String title;
    String subtitle;
    int itemState;
    String chartSummary;
    Image image;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getItemState() {
        return itemState;
    }

    public String getChartSummary() {
        return chartSummary;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public String toString() {
        // Starts from Object's default class-name-and-hash text, then appends each field under a
        // snake_case label.
        String out = super.toString();
        // image is appended through string concatenation, so a null image is printed as
        // "null".
        out += " { item_id: " + itemId +
               ", title: " + title +
               ", subtitle: " + subtitle +
               ", item_state: " + itemState +
               ", chart_summary: " + chartSummary + ", " +
                image;
        return out;
    }
}
