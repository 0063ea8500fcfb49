/*
 * Keeps the watched states changed in this session in a static map that overrides each Item's own
 * value. It also decides, from counters kept in SharedUserPrefs, when to show a watchlist hint
 * balloon. Any watch change made through addToCache turns the balloon off for good.
 */
package com.tormero.android.utils;

import com.tormero.android.dto.Item;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.HashMap;
import java.util.Map;

public class WatchlistHelper {

    private static final int TIMES_IN_BETWEEN_ITEMS_TO_SHOW_BALLOON = 30;
    private static final int TIMES_TO_SHOW_WATCHLIST_BALLOON = 10;

    /**
     * Created on first use and accessed only inside this class's synchronized methods.
     */
    static Map<Long, Boolean> watchedMap = null;

    public static synchronized void addToCache(long itemId, boolean isUpdatedWatched) {
        if (watchedMap == null) {
            watchedMap = new HashMap<>();
        }
        watchedMap.put(itemId, isUpdatedWatched);
        disableWatchlistBalloon();
    }

    /**
     * Falls back to the item's own flag when the map does not exist yet or has no entry for that
     * id.
     */
    public static synchronized boolean isWatched(Item item) {
        return watchedMap != null && watchedMap.containsKey(item.getId())
                ? watchedMap.get(item.getId()) : item.isWatched();
    }

    /**
     * Each call counts one viewed item. For example, with 29 views stored, this call reaches 30,
     * resets the count to 0, raises the shown count and returns true; any lower count is simply
     * saved. The call that brings the shown count to 10 still returns true, but it disables every
     * later balloon.
     */
    public static boolean showWatchlistBalloon() {

        boolean shouldShowWatchlistBalloon = false;
        SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();

        if (!sharedUserPrefs.isWatchlistBalloonDisabled()) {
            int timesWatchlistBalloonShown = sharedUserPrefs.getWatchlistBalloonTimesShown();
            int itemsViewedBetweenBalloons = sharedUserPrefs.getWatchlistItemsViewedBetweenBalloons();
            itemsViewedBetweenBalloons++;

            if (itemsViewedBetweenBalloons >= TIMES_IN_BETWEEN_ITEMS_TO_SHOW_BALLOON) {
                timesWatchlistBalloonShown++;
                sharedUserPrefs.setWatchlistBalloonTimesShown(timesWatchlistBalloonShown);
                sharedUserPrefs.setWatchlistItemsViewedBetweenBalloons(0);

                if (timesWatchlistBalloonShown >= TIMES_TO_SHOW_WATCHLIST_BALLOON) {
                    disableWatchlistBalloon();
                }

                shouldShowWatchlistBalloon = true;
            } else {
                sharedUserPrefs.setWatchlistItemsViewedBetweenBalloons(itemsViewedBetweenBalloons);
            }
        }

        return shouldShowWatchlistBalloon;
    }

    public static void disableWatchlistBalloon() {
        SharedUserPrefs.getInstance().setWatchlistBalloonDisabled(true);
    }

}
