/*
 * Drives the screen shown after a promoted item has sold. start shows the sold item's first photo
 * as the header, registers this presenter as the model's observer, shows a loading dialog and asks
 * the model for the user's listed items. The model answers through onItemsAvailable or
 * onErrorFetchingItems, and each of these picks the message and buttons and closes the loading
 * dialog. Click handlers either open another screen or apply the sold item's inventory promo to a
 * chosen item through IABHelper, and every one of them ends by finishing the activity. stop undoes
 * the registration that start made.
 */
package com.tormero.android.itempromo.presenter;

import android.net.Uri;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Photo;
import com.tormero.android.itempromo.PromotedItemSoldCongratulationsActivity;
import com.tormero.android.itempromo.contract.CongratulationsContract;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

/**
 * Presenter for {@link com.tormero.android.itempromo.contract.CongratulationsContract.Presenter}
 */

public class CongratulationsPresenter implements CongratulationsContract.Presenter, CongratulationsContract.ModelObserver {

    /**
     * Each key ties a showProgressDialog call to its matching dismissProgressDialog:
     * USE_DIALOG_KEY covers the apply request and PROGRESS_DIALOG_KEY covers the item fetch, so
     * one can be dismissed without touching the other.
     */
    private static final String USE_DIALOG_KEY = "PromotedItemSoldCongratulationsActivity::UseDialog";
    private static final String PROGRESS_DIALOG_KEY = "PromotedItemSoldCongratulationsActivity::ProgressDialog";

    /**
     * Set in the constructor, but the displayer is only assigned in start, so start must run
     * before any model callback or click handler that uses it.
     */
    private CongratulationsContract.Model model;
    private CongratulationsContract.Displayer displayer;
    private PromotedItemSoldCongratulationsActivity activity;
    private ActivityController activityController;
    private GenericDialogDisplayer genericDialogDisplayer;
    private ResourceProvider resourceProvider;
    private Navigator navigator;
    private IABHelper iabHelper;

    public CongratulationsPresenter(final CongratulationsContract.Model model,
                                    final PromotedItemSoldCongratulationsActivity activity,
                                    final ActivityController activityController,
                                    final GenericDialogDisplayer genericDialogDisplayer,
                                    final Navigator navigator,
                                    final ResourceProvider resourceProvider,
                                    final IABHelper iabHelper) {
        this.model = model;
        this.activity = activity;
        this.activityController = activityController;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.iabHelper = iabHelper;
    }

    @Override
    public void start(final CongratulationsContract.Displayer displayer) {
        this.displayer = displayer;

        // Only the first photo is used, and a null array, an empty array or a null URL on that
        // photo all end in showHeaderImage(null).
        Photo soldItemPhotos[] = model.getSoldItem().getPhotos();
        if (soldItemPhotos != null && soldItemPhotos.length > 0) {
            String url = soldItemPhotos[0].getDetailFullUrl();
            displayer.showHeaderImage(url != null ? Uri.parse(url) : null);
        } else {
            displayer.showHeaderImage(null);
        }

        // The observer is registered before fetchListedItems, so a result delivered during that
        // call still reaches this presenter.
        model.addObserver(this);

        // The dialog stays up until either onItemsAvailable or onErrorFetchingItems dismisses it
        // with the same key.
        genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.congratulations_items_loading_dialog);
        model.fetchListedItems();
    }

    @Override
    public void stop() {
        // Detaches this presenter from the model and asks the model to drop its subscriptions, the
        // reverse of what start set up.
        model.removeObserver();
        model.unSubscribeSubscriptions();
    }

    @Override
    public void onItemsAvailable(List<Item> items) {
        // The reordered list decides what is shown, but the "see all" check below uses the size of
        // the list as fetched. For example, 30 fetched items that reorder to 25 still show the
        // button, and 29 fetched items do not.
        List<Item> filteredItems = model.reorderItemsByPromotionStatus(items);

        if (filteredItems.size() > 0) {
            displayer.showMessage(resourceProvider.getString(R.string.subscription_item_sold_text));
            displayer.showUnsoldItems(filteredItems);

            if (items.size() >= 30) {
                displayer.showSeeAllItemsButton();
            }
        } else {
            // An empty reordered list counts as every item sold, so only the post button is
            // offered.
            displayer.showMessage(resourceProvider.getString(R.string.all_items_sold_text));
            displayer.showPostButton();
        }

        // The dialog is closed only after the displayer has been updated, on both branches.
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
    }

    @Override
    public void onErrorFetchingItems() {
        // A failed fetch gets an alternate sold message and only the post button, without any item
        // list.
        displayer.showMessage(resourceProvider.getString(R.string.subscription_item_sold_alt_text));
        displayer.showPostButton();

        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
    }

    @Override
    public void onSeeAllItemsClicked() {
        // The selling data is flagged stale through EventCoordinator before My Offers opens with 0
        // and the navigator's analytics identifier, and then this screen closes.
        EventCoordinator.setMyOffersSellingStale();
        activityController.launchMyOffersActivity(0, navigator.getAnalyticsIdentifier());
        activity.finish();
    }

    @Override
    public void onPostButtonClicked() {
        // Opens the post-item flow with the same analytics identifier and closes this screen.
        activityController.gotoPostItem(navigator.getAnalyticsIdentifier());
        activity.finish();
    }

    @Override
    public void onUseButtonClicked(final Item item) {
        // The sold item supplies the promo that is moved, and the clicked item is the one that
        // receives it.
        long sold_id = model.getSoldItem().getId();
        long item_id = item.getId();

        // Without an inventory promo on the sold item nothing can be applied, so the else branch
        // reports a non-fatal error and shows a generic error dialog.
        InventoryPromo globalSubscription = model.getSoldItemInventoryPromo();
        if (globalSubscription != null) {
            // The payload pairs the promo id with the target item id and the sold item id, in that
            // order of arguments.
            PromotedProductApplyPayload payload = new PromotedProductApplyPayload(
                    globalSubscription.getInventoryPromoId(), item_id, sold_id);

            genericDialogDisplayer.showProgressDialog(USE_DIALOG_KEY, "Apply subscription to item");
            // The apply runs through IABHelper and reports back through the handler. Each outcome
            // first dismisses the USE_DIALOG_KEY dialog and then ends by finishing the activity.
            iabHelper.applyProduct(payload, iabHelper.createApplyResultCallback(new IABHelper.ApplyResultHandler() {
                @Override
                public void onApplySuccess() {
                    genericDialogDisplayer.dismissProgressDialog(USE_DIALOG_KEY);

                    // The success text is built from a string resource filled with the promoted
                    // item's title.
                    displayer.showPromotionSuccessMessage(activity.getString(R.string.subscription_promote_success, item.getTitle()));

                    // Both My Offers selling and the item dashboard are flagged stale, because the
                    // promo has moved to another item.
                    EventCoordinator.setMyOffersSellingStale();
                    EventCoordinator.setItemDashBoardStale();

                    activity.finish();
                }

                @Override
                public void onApplyFailure(IABHelper.ActivationFailureInfo info) {
                    genericDialogDisplayer.dismissProgressDialog(USE_DIALOG_KEY);
                    // The failure info's title is used when it is not empty. Otherwise the generic
                    // error message string becomes the title.
                    String errorTitle = StringUtils.isNotEmpty(info.getErrorTitle())
                            ? info.getErrorTitle() :
                            resourceProvider.getString(R.string.generic_error_message);
                    // The activity finishes only when the user dismisses the error dialog, so the
                    // failure stays visible until then.
                    genericDialogDisplayer.showAppStyleError(errorTitle,
                            info.getActivationDisplayMessage(), (TormeRoDialogInterface dialog) -> {
                                dialog.dismiss();
                                activity.finish();
                            });
                }
            }));
        } else {
            // Logged as a non-fatal report so the case is recorded without crashing, and then the
            // same dismiss-and-finish dialog pattern is used.
            LogHelper.eReportNonFatal(getClass(), new Exception("Unable to apply as no active subscription available"));
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.generic_error_message,
                    (TormeRoDialogInterface dialog) -> {
                        dialog.dismiss();
                        activity.finish();
                    });
        }
    }
}
