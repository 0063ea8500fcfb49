/*
 * Wraps a notification's feed ad, together with the ad helper and the ad's feed index, as an alert
 * entry that the ad view holders bind.
 */
package com.tormero.android.alerts;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.dto.Notification;
import com.tormero.android.utils.DeveloperUtil;

public class AdAlert extends BaseAlert {

    private AdHelper adHelper;
    private FeedAd ad;
    private int feedIndex;

    private AdAlert(int screenType) {
        super(screenType);
    }

    public static AdAlert createInstance(Notification notification, AdHelper adHelper, int feedIndex, int screenType) {
        AdAlert ad = new AdAlert(screenType);
        ad.adHelper = adHelper;
        ad.feedIndex = feedIndex;
        // The fields above are set before this check, but the instance is dropped: a notification
        // without a feed ad yields null, so callers must handle null.
        DeveloperUtil.Assert(notification.getFeedAd() != null);

        if (notification.getFeedAd() == null) {
            return null;
        }

        ad.ad = notification.getFeedAd();
        return ad;
    }

    public AdHelper getAdHelper() {
        return adHelper;
    }

    public FeedAd getAd() {
        return ad;
    }

    public int getfeedIndex() {
        return feedIndex;
    }

}
