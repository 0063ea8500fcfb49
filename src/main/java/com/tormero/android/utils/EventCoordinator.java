package com.tormero.android.utils;

/*
    Static flags shared between screens so they know when their data is stale.
    Classes that wish to export information should expose it via a static field
    that can be accessed via a simple getter.
 */
public class EventCoordinator
{
    /**
     * Plain statics with no synchronization. Every reader and writer sees the same process-wide
     * values.
     */
    private static boolean myOffersSellingStale = false;
    private static boolean myOffersBuyingStale = false;
    private static boolean itemDashBoardStale = false;
    private static boolean shouldForceItemRefreshWhenItemDashboardResumed = false;

    public static boolean isMyOffersSellingStale()
    {
        return myOffersSellingStale;
    }

    public static boolean isMyOffersBuyingStale()
    {
        return myOffersBuyingStale;
    }

    public static void resetMyOffersSellingStale()
    {
        myOffersSellingStale = false;
    }

    public static void resetMyOffersBuyingStale()
    {
        myOffersBuyingStale = false;
    }

    public static void setMyOffersSellingStale()
    {
        myOffersSellingStale = true;
    }

    public static void setMyOffersBuyingStale()
    {
        myOffersBuyingStale = true;
    }

    public static boolean isItemDashBoardStale()
    {
        return itemDashBoardStale;
    }

    public static void setItemDashBoardIsNotStale()
    {
        itemDashBoardStale = false;
    }

    /**
     * Clears only the forced-refresh request; itemDashBoardStale stays set until
     * setItemDashBoardIsNotStale.
     */
    public static void setItemDashboardRefreshTriggered()
    {
        shouldForceItemRefreshWhenItemDashboardResumed = false;
    }

    public static boolean isItemDashboardForcedRefreshRequired()
    {
        return shouldForceItemRefreshWhenItemDashboardResumed;
    }

    /**
     * Marking stale also requests a forced refresh. The two flags are cleared independently.
     */
    public static void setItemDashBoardStale()
    {
        itemDashBoardStale = true;
        shouldForceItemRefreshWhenItemDashboardResumed = true;
    }
}
