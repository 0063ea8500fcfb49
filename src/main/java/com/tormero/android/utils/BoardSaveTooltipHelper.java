package com.tormero.android.utils;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;

/**
 * Decides when item detail shows the "save to a board" tooltip: once every 30 items viewed, at
 * most 10 times, after which it is disabled for good.
 */
public class BoardSaveTooltipHelper
{
    private static final int ITEMS_VIEWED_BETWEEN_TOOLTIPS = 30;
    private static final int MAX_TIMES_SHOWN = 10;

    /**
     * Counts one item view and returns whether the tooltip shows for it. The counts are stored
     * with the current user.
     */
    public static boolean showBoardSaveTooltip(CurrentUserRepository currentUserRepository)
    {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        if (currentUser.getWatchlistBalloonDisabled()) {
            return false;
        }
        boolean show = false;
        int itemsViewed = currentUser.getWatchlistItemsViewedBetweenBalloons() + 1;
        if (itemsViewed >= ITEMS_VIEWED_BETWEEN_TOOLTIPS) {
            int timesShown = currentUser.getWatchlistBalloonTimesShown() + 1;
            currentUser.setWatchlistBalloonTimesShown(timesShown);
            currentUser.setWatchlistItemsViewedBetweenBalloons(0);
            if (timesShown >= MAX_TIMES_SHOWN) {
                currentUser.setWatchlistBalloonDisabled(true);
            }
            show = true;
        } else {
            currentUser.setWatchlistItemsViewedBetweenBalloons(itemsViewed);
        }
        currentUserRepository.updateCurrentUserData(currentUser);
        return show;
    }
}
