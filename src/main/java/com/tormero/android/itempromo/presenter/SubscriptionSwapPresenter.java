/*
 * Drives the subscription swap screen: start shows the pending subscription's item title and a
 * list of inventory promos, and a click on a row sends an analytics event, shows a progress dialog
 * and asks the model to swap that position. The model reports back through applySuccess or
 * applyFailure, both of which dismiss the dialog keyed by TAG; success marks offers and the
 * dashboard stale and finishes with RESULT_OK. saveModel writes the promos, title and item id
 * under the same bundle keys the bundle-based constructor reads, so the screen can be rebuilt from
 * saved state.
 */
package com.tormero.android.itempromo.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.model.SubscriptionSwapModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;

public class SubscriptionSwapPresenter
        implements
        SubscriptionSwapContract.Presenter,
        SubscriptionSwapContract.ModelObserver,
        SubscriptionSwapContract.OnSwapClickedListener

{
    private static final String TAG = "Swapping";
    private SubscriptionSwapContract.Model model;
    private SubscriptionSwapContract.Displayer displayer;
    private ResourceProvider resourceProvider;
    private GenericDialogDisplayer dialogDisplayer;
    private EventRouter eventRouter;

    /**
     * Builds the model from bundle data; a missing item id becomes 0.
     */
    public SubscriptionSwapPresenter(SubscriptionSwapContract.Displayer displayer,
                                     Navigator navigator,
                                     ResourceProvider resourceProvider,
                                     GenericDialogDisplayer genericDialogDisplayer,
                                     IABHelper iabHelper,
                                     EventRouter eventRouter,
                                     BundleWrapper bundleWrapper)
    {
        this(displayer, navigator, resourceProvider, genericDialogDisplayer, eventRouter);

        // A copy of the bundle's parcelable list is handed to the model.
        ArrayList inventoryPromos = new ArrayList<>(bundleWrapper.getParcelables("inventory_promo_array"));
        Long itemId = bundleWrapper.getLong("itemId");
        String title = bundleWrapper.getString("title");


        model = new SubscriptionSwapModel(iabHelper, inventoryPromos, itemId == null ? 0L : itemId.longValue(), title);
        // The billing helper is given both through the constructor and through setDependencies.
        model.setDependencies(iabHelper);
    }

    /**
     * Takes a ready model instead of building one from a bundle.
     */
    public SubscriptionSwapPresenter(SubscriptionSwapContract.Displayer displayer,
                                     Navigator navigator,
                                     ResourceProvider resourceProvider,
                                     GenericDialogDisplayer genericDialogDisplayer,
                                     EventRouter eventRouter,
                                     SubscriptionSwapContract.Model model)
    {
        this(displayer, navigator, resourceProvider, genericDialogDisplayer, eventRouter);

        this.model = model;
    }

    /**
     * Shared setup for both public constructors; the model is assigned by the caller afterwards.
     */
    private SubscriptionSwapPresenter(SubscriptionSwapContract.Displayer displayer,
                                      Navigator navigator,
                                      ResourceProvider resourceProvider,
                                      GenericDialogDisplayer genericDialogDisplayer,
                                      EventRouter eventRouter)
    {
        this.displayer = displayer;
        this.resourceProvider = resourceProvider;
        this.dialogDisplayer = genericDialogDisplayer;
        this.eventRouter = eventRouter;

        navigator.setAnalyticsIdentifier("SubscriptionSwap");
        navigator.setTitle(R.string.swap_promo_title);
    }

    @Override
    public void start()
    {
        // Registering before any swap lets applySuccess and applyFailure reach this presenter;
        // stop removes it.
        model.addModelObserver(this);
        displayer.setPendingSusbcriptionItemTitle(model.getPendingSubscriptionItemTitle());
        // The position the displayer reports on a click is passed unchanged to model.swap.
        displayer.init(model.getOUInventoryPromoViewModels(), this::swapClicked);
    }

    @Override
    public void stop()
    {
        model.removeModelObserver();
    }

    @Override
    public void swapClicked(int position)
    {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setElementType(com.tormero.abi.ui.ElementType.Button)
                .setElementName("swap")
                .setScreenName("SubscriptionSwap")
                .setActionType(ActionType.Click)
                .build());

        // The dialog keyed by TAG stays up until applySuccess or applyFailure dismisses it.
        dialogDisplayer.showProgressDialog(TAG, R.string.loading);
        model.swap(position);
    }

    @Override
    public void applySuccess()
    {
        dialogDisplayer.dismissProgressDialog(TAG);
        // Offers and the item dashboard are marked stale so they reload, then the toast names the
        // item and the screen closes with RESULT_OK.
        EventCoordinator.setMyOffersSellingStale();
        EventCoordinator.setItemDashBoardStale();
        displayer.showPromotionSuccessToast(model.getPendingSubscriptionItemTitle());
        displayer.setResult(Activity.RESULT_OK);
        displayer.finish();
    }


    @Override
    public void applyFailure(IABHelper.ActivationFailureInfo failureInfo)
    {
        dialogDisplayer.dismissProgressDialog(TAG);
        // When the failure has no title, the generic error message string is used as the title.
        String errorTitle = StringUtils.isNotEmpty(failureInfo.getErrorTitle()) ?
                failureInfo.getErrorTitle() : resourceProvider.getString(R.string.generic_error_message);
        dialogDisplayer.showAppStyleError(errorTitle,
                failureInfo.getActivationDisplayMessage(),
                oudi -> {
            oudi.dismiss();
            // RESULT_CANCELED is set when the error dialog is dismissed, but the screen is not
            // finished.
            displayer.setResult(Activity.RESULT_CANCELED);
        });
    }

    @Override
    public void saveModel(Bundle outState)
    {
        // Keys match those read by the bundle-based constructor, so restoring rebuilds the same
        // model.
        outState.putParcelableArrayList("inventory_promo_array", model.getInventoryPromos());
        outState.putString("title", model.getPendingSubscriptionItemTitle());
        outState.putLong("itemId", model.getPendingSubscriptionItemId());
    }
}
