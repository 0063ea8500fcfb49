package com.tormero.android.tracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.android.dto.Item;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

/**
 * Tells Google App Indexing which page of the app the user views (an item, a search), as a title
 * and an app URI under the app authority. The API client is connected between onStart and onStop;
 * a page viewed while it is not connected is kept and reported once it is.
 */
public class GoogleAppIndexTracker {

    private final Context context;
    private final String nearbyTitle;
    private final String popularTitle;
    private final GoogleApiClient client;
    private final String screenName;
    private final GeocodeUtils geocodeUtils;
    private final String appAuthority;

    private String title;
    private Uri appUri;
    private String referrer;

    public GoogleAppIndexTracker(Context context, String nearbyTitle, String popularTitle,
            GoogleApiClient client, String screenName, GeocodeUtils geocodeUtils,
            String appAuthority) {
        this.context = context;
        this.nearbyTitle = nearbyTitle;
        this.popularTitle = popularTitle;
        this.client = client;
        this.screenName = screenName;
        this.geocodeUtils = geocodeUtils;
        this.appAuthority = appAuthority;
    }

    public void onStart() {
        client.connect();
        reportView();
    }

    public void onStop() {
        if (appUri != null) {
            LogHelper.d(getClass(), "App index view ended: " + appUri);
        }
        client.disconnect();
    }

    /** The referrer the screen was opened with (another app or a web page), if any. */
    public void trackReferrer(Intent launchingIntent) {
        if (launchingIntent != null) {
            trackReferrer(launchingIntent.getStringExtra(Intent.EXTRA_REFERRER_NAME));
        }
    }

    public void trackReferrer(String referrer) {
        if (StringUtils.isNotEmpty(referrer)) {
            this.referrer = referrer;
            LogHelper.d(getClass(), screenName + " opened from " + referrer);
        }
    }

    public void itemView(Item item) {
        setPage(item.getTitle(), "item/" + item.getId());
    }

    /**
     * A search with a query is titled by its query; one without is the nearby offers of the
     * location when it names a place, else the popular offers.
     */
    public void search(int itemCount, String query, TormeRoLocation location, String source, int listId) {
        String pageTitle;
        if (StringUtils.isNotEmpty(query)) {
            pageTitle = query;
        } else if (geocodeUtils.hasValidLocationText(location)) {
            pageTitle = nearbyTitle + " " + geocodeUtils.generateLocationText(location, "");
        } else {
            pageTitle = popularTitle;
        }
        String path = "search?list=" + listId
                + (StringUtils.isNotEmpty(query) ? "&q=" + Uri.encode(query) : "")
                + (StringUtils.isNotEmpty(source) ? "&source=" + Uri.encode(source) : "");
        setPage(pageTitle, path);
    }

    private void setPage(String pageTitle, String path) {
        title = pageTitle;
        appUri = Uri.parse("android-app://" + context.getPackageName() + "/" + appAuthority + "/" + path);
        reportView();
    }

    private void reportView() {
        if (appUri != null && client.isConnected()) {
            LogHelper.d(getClass(), "App index view: " + title + " " + appUri
                    + (referrer != null ? " (referrer " + referrer + ")" : ""));
        }
    }
}
