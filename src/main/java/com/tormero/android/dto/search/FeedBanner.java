/*
 * Holds one banner label, exposed only through a getter.
 */
package com.tormero.android.dto.search;

public class FeedBanner {

    private String label;

    public String getLabel() {
        return label;
    }
}
