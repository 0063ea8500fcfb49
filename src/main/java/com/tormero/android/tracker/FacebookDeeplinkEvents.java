/*
 * Package-private contract for logging a Facebook deep link Uri from two sources: the deep link
 * router and search.
 */
package com.tormero.android.tracker;

import android.net.Uri;

interface FacebookDeeplinkEvents {

    void logFacebookDeeplinkFromDeeplinkRouter(Uri uri);
    void logFacebookDeeplinkFromSearch(Uri uri);

}
