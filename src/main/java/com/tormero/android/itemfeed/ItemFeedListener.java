/*
 * Single-method callback for an end-of-feed button click, usable as a lambda.
 */
package com.tormero.android.itemfeed;

public interface ItemFeedListener
{
    void onEndOfFeedButtonClicked();
}
