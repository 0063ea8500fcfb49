/*
 * Callback fired when a carousel item is clicked, with its URI, id and progress duration.
 */
package com.tormero.android.search.adapter;

import android.net.Uri;

public interface CarouselItemClickListener
{
    void onCarouselItemClicked(Uri uri, long itemId, int progressDuration);
}
