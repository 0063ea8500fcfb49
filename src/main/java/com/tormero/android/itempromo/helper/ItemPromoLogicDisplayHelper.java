/*
 * Decides what promotion UI an item screen shows and passes the decision to view callbacks. The
 * result is a promoted label with time left, an expired or inactive label, or nothing, plus a
 * promote footer whose button opens the promote screen. Purchased-promo status comes from
 * ItemPromoGlobalHelper, and remaining time comes from the server clock through DateUtils.
 * PromoTimerDisplay and PromoFooterDisplay implementations do the rendering. Items in state 4 get
 * only inactive labels, and the global helper's availability check keeps their footer hidden.
 */
package com.tormero.android.itempromo.helper;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Promotion;
import com.tormero.android.dto.PurchasedPromos;
import com.tormero.android.dto.SellerAdsPromosStatus;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ItemPromoLogicDisplayHelper {
    private ItemPromoGlobalHelper itemPromoGlobalHelper;
    private ActivityController activityController;
    private ServerTimeHelper serverTimeHelper;
    private ResourceProvider resourceProvider;
    private DateUtils dateUtils;
    private DeveloperUtilWrapper developerUtilWrapper;


    ItemPromoLogicDisplayHelper(ItemPromoGlobalHelper itemPromoGlobalHelper,
            ActivityController activityController, ServerTimeHelper serverTimeHelper,
            ResourceProvider resourceProvider, DateUtils dateUtils, DeveloperUtilWrapper developerUtilWrapper) {
        this.itemPromoGlobalHelper = itemPromoGlobalHelper;
        this.activityController = activityController;
        this.serverTimeHelper = serverTimeHelper;
        this.resourceProvider = resourceProvider;
        this.dateUtils = dateUtils;
        this.developerUtilWrapper = developerUtilWrapper;
    }


    /**
     * Convenience overload that reads the purchased promos and the state from the item, so the
     * item must be non-null.
     */
    public void showPromoTimerIfAllowed(Item item, PromoTimerDisplay promoTimerDisplay) {
        showPromoTimerIfAllowed(item.getPurchasedPromos(), item.getState(), promoTimerDisplay);
    }


    /**
     * Active seller-ad promos take precedence over expired ones. Every branch ends in exactly one
     * display call, so the view is always told what to show.
     */
    public void showPromoTimerIfAllowed(PurchasedPromos purchasedPromos, int item_state,
            PromoTimerDisplay promoTimerDisplay) {
        SellerAdsPromosStatus activeSellerAdsPromosStatus =
                itemPromoGlobalHelper.getActiveSellerAdsPromosStatus(purchasedPromos);
        SellerAdsPromosStatus expiredSellerAdsPromosStatus =
                itemPromoGlobalHelper.getExpiredSellerAdsPromosStatus(purchasedPromos);

        // there are active promotions
        if (activeSellerAdsPromosStatus != null) {
            // item in state 4, thus stop giving timer updates
            if (item_state == 4) {
                // For a state 4 item, the active promo's label is shown as inactive and no
                // countdown is computed.
                promoTimerDisplay.showPromotedLabelAsInactive(
                        activeSellerAdsPromosStatus.getLabelName());
            } else if (null == activeSellerAdsPromosStatus.getStackedExpirationTime()) {
                // A missing stacked expiration is passed to the developer assert, and the promoted
                // layout is hidden because no time left can be computed.
                developerUtilWrapper.Assert(activeSellerAdsPromosStatus.getStackedExpirationTime() != null, "stackedExpirationTime should not be nothing");
                promoTimerDisplay.hidePromotedLayout();
            } else if (activeSellerAdsPromosStatus.hasNoEndDate()) {
                // Promos with no end date show their label with an empty time-left string.
                promoTimerDisplay.showPromotedLabelAsActiveWithTimeLeft("",
                        activeSellerAdsPromosStatus.getLabelName());
            } else {
                // Remaining time is the millisecond difference between server time and the stacked
                // expiration, then turned into a days-remaining string.
                long remainingTime = dateUtils.getMillisSecsDiff(
                        serverTimeHelper.getServerTime(),
                        activeSellerAdsPromosStatus.getStackedExpirationTime());
                String daysAvailable = dateUtils.getDaysRemainingFromToday(remainingTime);

                promoTimerDisplay.showPromotedLabelAsActiveWithTimeLeft(daysAvailable,
                        activeSellerAdsPromosStatus.getLabelName());
            }
        } else if (expiredSellerAdsPromosStatus != null) {
            // item in state 4
            if (item_state == 4) {
                // Expired promos show as inactive on a state 4 item and as expired otherwise; both
                // use the computed label, which may be null.
                promoTimerDisplay.showPromotedLabelAsInactive(
                        calculateLabelForExpiredPromos(expiredSellerAdsPromosStatus));
            } else {
                promoTimerDisplay.showPromotedLabelAsExpired(
                        calculateLabelForExpiredPromos(expiredSellerAdsPromosStatus));
            }
        } else {
            // there are no active or expired promotions
            promoTimerDisplay.hidePromotedLayout();
        }
    }


    /**
     * Returns "Promoted" as soon as one expired promotion is not of type seller_ad_subscription,
     * and null otherwise; for example, a list holding only subscription promos gives null.
     * getPromoType() is dereferenced directly, so it must be non-null.
     */
    private String calculateLabelForExpiredPromos(
            SellerAdsPromosStatus expiredSellerAdsPromosStatus) {
        String expiredLabelText = null;

        for (Promotion promo : expiredSellerAdsPromosStatus.getPromotions()) {
            if (!promo.getPromoType().equals("seller_ad_subscription")) {
                expiredLabelText = "Promoted";
                break;
            }
        }
        return expiredLabelText;
    }

    /**
     * Handles only ITEM_DASHBOARD and ITEM_PERFORMANCE_DASHBOARD. POST_FLOW or any other value
     * goes to the developer assert and leaves the footer untouched.
     */
    public void showPromoFooterIfAllowed(@PromoEntryPoint int promoEntryPoint, Item item,
            PromoFooterDisplay promoFooterDisplay, PromoFooterDisplayData dataToPopulateFooter, String userInitiatedPromotion) {
        switch (promoEntryPoint) {
            case PromoEntryPoint.ITEM_DASHBOARD:
                showPromoFooterIfAllowed(item, promoFooterDisplay, dataToPopulateFooter,
                        userInitiatedPromotion, PromoEntryPoint.ITEM_DASHBOARD);
                break;
            case PromoEntryPoint.ITEM_PERFORMANCE_DASHBOARD:
                showPromoFooterIfAllowed(item, promoFooterDisplay, dataToPopulateFooter,
                        userInitiatedPromotion, PromoEntryPoint.ITEM_PERFORMANCE_DASHBOARD);
                break;
            default:
                developerUtilWrapper.Assert(false, "Invalid use case !!");
                break;
        }
    }

    /**
     * @param promoFooterDisplay this interface is used in order to make things easy for the caller.
     *                           The logic is clear to read, the logic of rendering is going to be located below.
     */
    private void showPromoFooterIfAllowed(Item item, PromoFooterDisplay promoFooterDisplay, PromoFooterDisplayData dataToPopulateFooter,
            String userInitiatedPromotion, int showPromotionType) {
        // When the footer is shown, its listener captures the entry point, the item and the
        // analytics string for the later promote click.
        if (shouldShowPromoteFooterInItemDashboard(item)) {
            promoFooterDisplay.showPromoFooter(
                    dataToPopulateFooter.msgTitle, dataToPopulateFooter.msgContent,
                    dataToPopulateFooter.btnText,
                    new PromoFooterListenerImplm(showPromotionType, item, userInitiatedPromotion));
        } else {
            promoFooterDisplay.hidePromoFooter();
        }
    }


    /**
     * A central logic handler for whether the promote footer should be displayed: the item has
     * no active purchased promos and at least one promotion is available.
     * @param item the item to check
     * @return whether or not to display promotion
     */
    public boolean shouldShowPromoteFooterInItemDashboard(Item item) {
        // A purchased-promos object whose active part is null counts as having no active promos,
        // so expired promos alone never block the footer.
        boolean haveNoActivePurchasedPromos = item.getPurchasedPromos() == null
                || item.getPurchasedPromos().getActive() == null;
        return haveNoActivePurchasedPromos && itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(
                item);
    }


    /**
     * A plain runtime annotation holding int constants, so it does not restrict which ints callers
     * pass.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PromoEntryPoint {
        int ITEM_DASHBOARD = 0;
        int POST_FLOW = 1;
        int ITEM_PERFORMANCE_DASHBOARD = 2;
    }


    /**
     * An interface that can be used to help decouple views differences from this central logic of promotion
     */
    public interface PromoFooterDisplay {

        void showPromoFooter(String title, String message, String btnText,
                PromoFooterListener promoFooterListener);


        void hidePromoFooter();
    }


    /**
     * Holds the three footer strings, which are handed to showPromoFooter as they are.
     */
    public static class PromoFooterDisplayData {
        public String msgTitle, msgContent, btnText;


        public PromoFooterDisplayData(String msgTitle, String msgContent, String btnText) {
            this.msgTitle = msgTitle;
            this.msgContent = msgContent;
            this.btnText = btnText;
        }

    }


    /**
     * An interface that can be used to help decouple the View from its model when talking about
     * promoting options.
     */
    public interface PromoFooterListener {

        void onPromoteButtonClick();


        void onCloseButtonClick();
    }


    /**
     * An implementation of the interface
     */
    private class PromoFooterListenerImplm implements PromoFooterListener {

        @PromoEntryPoint private int useCase;
        private Item item;
        private String analtyicsIdentifier;


        PromoFooterListenerImplm(
                @PromoEntryPoint int useCase,
                Item item,
                String analtyicsIdentifier) {
            this.useCase = useCase;
            this.item = item;
            this.analtyicsIdentifier = analtyicsIdentifier;
        }

        @Override
        public void onPromoteButtonClick() {
            // Opens the promote screen for this item, tagged with the string the caller passed as
            // userInitiatedPromotion.
            activityController.launchItemPromoteActivity(item, analtyicsIdentifier);
        }

        /**
         * A close click triggers no logic in this helper.
         */
        @Override
        public void onCloseButtonClick() {
        }
    }


    /**
     * This is the central interface that takes care of the timer that shows up for promotion
     */
    public interface PromoTimerDisplay {

        void showPromotedLabelAsExpired(String label);


        /**
         * timeLeft is empty for promos with no end date; otherwise it is the days-remaining
         * string.
         */
        void showPromotedLabelAsActiveWithTimeLeft(String timeLeft, String label);


        void showPromotedLabelAsInactive(String label);


        void hidePromotedLayout();
    }

    @dagger.Module
    public static class Module {

        /**
         * Provides one helper per activity scope, built from the injected global helper and
         * utilities.
         */
        @ActivityScope @Provides
        ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper(ItemPromoGlobalHelper itemPromoGlobalHelper,
                ActivityController activityController, ServerTimeHelper serverTimeHelper,
                ResourceProvider resourceProvider, DateUtils dateUtils,
                DeveloperUtilWrapper developerUtilWrapper) {
            return new ItemPromoLogicDisplayHelper(itemPromoGlobalHelper, activityController,
                    serverTimeHelper, resourceProvider, dateUtils, developerUtilWrapper);
        }
    }
}
