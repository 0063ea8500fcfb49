/*
 * Drives the subscription tier picker: start builds one selection row per promo subscription from
 * the model, marks the row whose SKU matches the model's selected subscription, and sets the
 * action button from that selection. Tier clicks update the model and redraw the button. The
 * action button either opens subscription management for a purchased tier or checks the model's
 * owned subscription against the billing helper before starting a purchase through IABHelper.
 * Purchase results come back through the four handle callbacks, which share a progress dialog
 * keyed by TAG, send analytics events and close the activity with a result code. start, or
 * setDisplayer, must run first, since the button and dialog code use the displayer field.
 */
package com.tormero.android.itempromo.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity;
import com.tormero.android.itempromo.contract.SubscriptionPurchaseContract;
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.itempromo.dto.PromotedItem;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

/**
 * Acts as the view's presenter, as the model's observer for tier changes, and as the billing
 * result handler passed to createIABResultCallback.
 */
public class SubscriptionPurchasePresenter
        implements
        SubscriptionPurchaseContract.Presenter,
        SubscriptionPurchaseContract.ModelObserver,
        IABHelper.IABResultHandler
{
    /**
     * Key for the progress dialog, so the failure and non-UI-blocking success handlers dismiss the
     * same dialog that handleUIBlockingPurchaseFlowSuccess shows.
     */
    private static final String TAG = SubscriptionPurchasePresenter.class.getSimpleName();

    private SubscriptionPurchaseContract.Model model;

    private SubscriptionPurchaseActivity activity;
    private ActivityController activityController;
    private Navigator navigator;
    private String restrictionText;

    private GenericDialogDisplayer genericDialogDisplayer;

    private EventRouter eventRouter;

    private IABHelper iabHelper;
    private SubscriptionPurchaseContract.Displayer displayer;
    private ItemPromoDTOExtractor itemPromoDTOExtractor;


    public SubscriptionPurchasePresenter(SubscriptionPurchaseContract.Model model,
                                         GlobalSubscriptionHelper globalSubscriptionHelper,
                                         IABHelper iabHelper,
                                         SubscriptionPurchaseActivity activity,
                                         ActivityController activityController,
                                         GenericDialogDisplayer genericDialogDisplayer,
                                         EventRouter eventRouter,
                                         Navigator navigator,
                                         GateHelper gateHelper,
                                         ItemPromoDTOExtractor itemPromoDTOExtractor)
    {
        this.model = model;
        this.iabHelper = iabHelper;
        this.activity = activity;
        this.activityController = activityController;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.eventRouter = eventRouter;
        // Read once here from the gate helper and returned unchanged by getRestrictionText for the
        // life of this presenter.
        restrictionText = gateHelper.enableMultiItemSubscriptionRestrictionTest();
        this.navigator = navigator;
        this.itemPromoDTOExtractor = itemPromoDTOExtractor;

        navigator.setTitle(R.string.promote_plus_screen_title);
        // The identifier set here is read back through navigator.getAnalyticsIdentifier() as the
        // source of every item-promo event below.
        navigator.setAnalyticsIdentifier("SubscriptionSelection");
    }

    @Override
    public void start(SubscriptionPurchaseContract.Displayer displayer)
    {
        setDisplayer(displayer);
        // Registering lets the model call onTierSelectionChanged to update the description; stop
        // removes the registration.
        model.addObserver(this);
        model.getSelectedSubscription();
        displayer.setDescription(model.getSelectedSubscription().getDescription());
        PromoSubscription[] promoSubscriptions = model.getPromoSubscriptions();
        ArrayList<TormeRoSelectionViewData> viewDataList = new ArrayList<>();
        // Stays 0 when no SKU matches, so the first row is highlighted in that case; with three
        // subscriptions where the second matches, it ends as 1.
        int selectedIndex = 0;
        for (int index = 0; index < promoSubscriptions.length; index++)
        {
            PromoSubscription promoSubscription = promoSubscriptions[index];
            String sku = promoSubscription.getPaymentDataAndroid().getSku();

            // Rows are matched by SKU string rather than by object, and if several share the
            // selected SKU each is marked selected while selectedIndex keeps the last one.
            final boolean isSelected = StringUtils.equals(sku, model.getSelectedSubscription().getPaymentDataAndroid().getSku());

            if (isSelected)
            {
                selectedIndex = index;
            }

            TormeRoSelectionViewData viewData;
            // With a free trial available every row shows the free-trial string as its subtitle,
            // otherwise the subscription's own subtitle; the SKU is passed last and comes back as
            // the tag in onTierViewClicked.
            if (model.isFreeTrialAvailable())
            {
                viewData = new TormeRoSelectionViewData(false,
                        promoSubscription.getDecoratorToDisplay(),
                        promoSubscription.getTitle(),
                        activity.getString(R.string.free_trial),
                        model.isFreeTrialAvailable(),
                        isSelected,
                        sku);
            }
            else
            {
                viewData = new TormeRoSelectionViewData(false,
                        promoSubscription.getDecoratorToDisplay(),
                        promoSubscription.getTitle(),
                        promoSubscription.getSubtitleToDisplay(),
                        model.isFreeTrialAvailable(),
                        isSelected,
                        sku);
            }
            viewDataList.add(viewData);
        }

        displayer.initTiers(viewDataList, selectedIndex);
        // Needs the displayer assigned by setDisplayer above, since setTierButton writes to it.
        setTierButton();
    }

    @Override
    public void stop()
    {
        model.removeObserver();
    }

    @Override
    public void onTierViewClicked(String tag)
    {
        // The tag is the SKU set on the row's view data, so the model picks the subscription by
        // SKU before the button is recomputed from the new selection.
        model.setSelectedTier(tag);
        setTierButton();
    }

    /**
     * Shows the selected tier's free-trial price text, and styles the button secondary for an
     * already purchased tier (which leads to management) or primary for a tier that can be bought.
     */
    private void setTierButton()
    {
        String buttonText = model.getSelectedSubscription().getButtonText();

        displayer.setPriceToDisplay(model.getSelectedSubscription().getFreeTrialPriceToDisplay());

        if (model.getSelectedSubscription().isPurchased())
        {
            displayer.makeActionButtonSecondary(buttonText);
        }
        else
        {
            displayer.makeActionButtonPrimary(buttonText);
        }
    }

    @Override
    public void onActionButtonClicked()
    {
        PromoSubscription selectedSubscription;
        // A purchased tier is managed rather than bought again.
        if (model.getSelectedSubscription().isPurchased())
        {
            manageSubscription();
        }
        else
        {
            // The purchase goes ahead only when the model and the billing helper agree: nothing
            // owned and no store purchases starts a new purchase with no old SKU, an owned
            // subscription plus store purchases starts a replacement with the owned SKU, and any
            // mismatch logs both sides and shows a generic error instead.
            PromoSubscription purchasedSubscription = model.getPurchasedSubscription();
            selectedSubscription = model.getSelectedSubscription();

            // With no selection there is nothing to buy; the log then records an empty promo type
            // for it.
            if (selectedSubscription == null)
            {
                logAndShowInvalidPurchaseError(purchasedSubscription, selectedSubscription);
                return;
            }

            if (purchasedSubscription == null)
            {
                if (!iabHelper.hasSubscriptionPurchases())
                {
                    startSubscription(selectedSubscription, null);
                }
                else
                {
                    logAndShowInvalidPurchaseError(purchasedSubscription, selectedSubscription);
                    return;
                }
            }
            else
            { // user owns a subscription
                if (iabHelper.hasSubscriptionPurchases())
                {
                    // The owned SKU goes to attemptPurchaseSubscription together with the selected
                    // subscription's switch option.
                    startSubscription(selectedSubscription, purchasedSubscription.getPaymentDataAndroid().getSku());
                }
                else
                {
                    logAndShowInvalidPurchaseError(purchasedSubscription, selectedSubscription);
                    return;
                }
            }
        }
    }

    @Override
    public void onLearnMoreButtonClick()
    {
        // Two analytics events are sent, a UI click and an item-promo info event, before the help
        // centre opens.
        eventRouter.onEvent(new ClientUIEventData.Builder()
                                .setActionType(ActionType.Click)
                                .setScreenName("SubscriptionSelection")
                                .setElementName("SubscriptionPurchaseQuestionMark")
                                .setElementType(com.tormero.abi.ui.ElementType.Button)
                                .build());

        eventRouter.onEvent(new ItemPromoEventData.Builder()
                                .setEventName("itempromo_clicked_info")
                                .setCategoryName("subscription_purchase")
                                .setSource(navigator.getAnalyticsIdentifier())
                                .build());

        activityController.launchSubscriptionHelpCenter();
    }

    @Override
    public String getRestrictionText()
    {
        return restrictionText;
    }

    private void startSubscription(PromoSubscription selectedSubscription, String purchasedSubscriptionSku)
    {
        // With no item, the product data carries a null item id, while the analytics events below
        // send 0 for item and owner ids.
        Item item = model.getItem();
        Long itemId = null;
        if (item != null)
            itemId = item.getId();
        OUProductData ouProductData = new OUProductData(itemId, selectedSubscription.getPromoType(),
                selectedSubscription.getTitle(),
                selectedSubscription.getDescription(),
                selectedSubscription.getPaymentDataAndroid().getPriceToDisplay(),
                selectedSubscription.getPaymentDataAndroid().getSku(),
                selectedSubscription.getIconUrl());

        eventRouter.onEvent(new ClientUIEventData.Builder()
                                .setActionType(ActionType.Click)
                                .setScreenName("SubscriptionSelection")
                                .setElementName(getSubscriptionPurchaseElementName(model.getSelectedSubscription()))
                                .setElementType(com.tormero.abi.ui.ElementType.Button)
                                .build());
        eventRouter.onEvent(new ItemPromoEventData.Builder()
                                .setEventName("itempromo_clicked_buy")
                                .setSource(navigator.getAnalyticsIdentifier())
                                .setItemId(model.getItem() != null ? model.getItem().getId() : 0L)
                                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                                .setPromoType(selectedSubscription.getPromoType())
                                .setSku(selectedSubscription.getPaymentDataAndroid().getSku())
                                .setPrice(selectedSubscription.getPaymentDataAndroid().getPriceToDisplay())
                                .setHasFreeTrialAvailable(model.getItem() != null ? itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) : false)
                                .build());

        // The callback wraps this presenter, so the outcome arrives in the handle methods below.
        iabHelper.attemptPurchaseSubscription(activity, ouProductData, purchasedSubscriptionSku, selectedSubscription.getSwitchOption(),
                                              model.isFreeTrialAvailable(), iabHelper.createIABResultCallback(this));
    }

    private void manageSubscription()
    {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                                .setActionType(ActionType.Click)
                                .setScreenName("SubscriptionSelection")
                                .setElementType(com.tormero.abi.ui.ElementType.Button)
                                .setElementName(getSubscriptionManageElementName(model.getSelectedSubscription()))
                                .build());
        // Marks offers stale so that list reloads after changes made in management, then closes
        // this screen.
        activityController.launchManageSubscriptionActivity();
        EventCoordinator.setMyOffersSellingStale();
        displayer.finishActivity();
    }

    @Override
    public void onTierSelectionChanged(PromoSubscription viewData)
    {
        // Only the description follows a model-side selection change; the button is redrawn in
        // onTierViewClicked.
        displayer.setDescription(viewData.getDescription());
    }

    @Override
    public void handleUIBlockingPurchaseFlowSuccess(IABData data)
    {
        // The loading dialog stays up until one of the other handlers dismisses it by TAG.
        genericDialogDisplayer.showProgressDialog(TAG, R.string.loading);
        ItemPromoEventData eventData = new ItemPromoEventData.Builder()
                .setEventName("itempromo_purchased")
                .setSource(navigator.getAnalyticsIdentifier())
                .setItemId(model.getItem() != null ? model.getItem().getId() : 0L)
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(data.getPromoType())
                .setSku(data.getSku())
                .setPrice(data.getPriceToDisplay())
                .setIsSubscription(data.getPurchaseType().equals("subscription"))
                .setHasFreeTrialAvailable(data.getHasFreeTrialAvailable()).build();

        eventRouter.onEvent(eventData);

        LogHelper.d(getClass(), "IABResultHandler's handleUIBlockingPurchaseFlowSuccess " + data.getSku());
    }

    @Override
    public void handleUIBlockingPurchaseFlowFailure(IABHelper.PurchaseFailureInfo purchaseFailureInfo)
    {
        genericDialogDisplayer.dismissProgressDialog(TAG);

        int errorCode = purchaseFailureInfo.getFailureErrorCode();
        // For error code 7 only the progress dialog is dismissed and the code logged; any other
        // code sets RESULT_CANCELED and shows an error using the failure's title, or the generic
        // title when it is null.
        if (errorCode != 7)
        {
            String errorTitle = purchaseFailureInfo.getTitle() != null ? purchaseFailureInfo.getTitle() : activity.getString(R.string.generic_error_title);
            activity.setResult(Activity.RESULT_CANCELED);
            genericDialogDisplayer.showAppStyleError(errorTitle, purchaseFailureInfo.getFailureDisplayMessage());
        }

        LogHelper.d(getClass(), "IABResultHandler's handleUIBlockingPurchaseFlowFailure " + purchaseFailureInfo.getFailureErrorCode());
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowSuccess(IABData data)
    {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        // Offers and the item dashboard are marked stale so they reload to show the new promotion.
        EventCoordinator.setMyOffersSellingStale();
        EventCoordinator.setItemDashBoardStale();

        LogHelper.d(getClass(), "IABResultHandler's handleNonUIBlockingPurchaseFlowSuccess " + data.getSku());

        showPurchaseDialog(data);
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowFailure(IABHelper.ActivationFailureInfo activationFailureInfo)
    {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        // RESULT_CANCELED is set only when the user dismisses the error dialog, and the activity
        // is left open.
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, activationFailureInfo.getActivationDisplayMessage(), oudi -> {
            oudi.dismiss();
            activity.setResult(Activity.RESULT_CANCELED);
        });
        LogHelper.d(getClass(), "IABResultHandler's handleNonUIBlockingPurchaseFlowFailure " + activationFailureInfo.getFailureErrorCode());
    }

    private String getSubscriptionManageElementName(PromoSubscription subscription)
    {
        // Case-insensitive match; any promo type other than promo_plus_5 gets the promo_plus name.
        if (subscription.getPromoType().equalsIgnoreCase("subscription_promo_plus_5"))
        {
            return "subscriptionManage-subscription_promo_plus_5";
        }
        else
        {
            return "subscriptionManage-subscription_promo_plus";
        }
    }

    private String getSubscriptionPurchaseElementName(PromoSubscription subscription)
    {
        // The switch option must be non-null, since a String switch on null throws
        // NullPointerException. UPGRADE and DOWNGRADE map to fixed names whatever the promo type;
        // any other option falls through to the purchase names chosen by promo type.
        String swapMode = subscription.getSwitchOption();

        switch (swapMode)
        {
            case "UPGRADE":
                return "subscriptionPurchaseConfirmation-subscription_promo_plus-UPGRADE";

            case "DOWNGRADE":
                return "subscriptionPurchaseConfirmation-subscription_promo_plus_5-DOWNGRADE";
        }

        if (subscription.getPromoType().equalsIgnoreCase("subscription_promo_plus_5"))
        {
            return "subscriptionPurchaseConfirmation-subscription_promo_plus_5-PURCHASE";
        }
        else
        {
            return "subscriptionPurchaseConfirmation-subscription_promo_plus-PURCHASE";
        }
    }


    /**
     * Shows the downgrade dialog when there is neither a purchase json nor an activation response,
     * otherwise shows the success dialog with the promoted items.
     *
     * @param iabData result of the purchase flow
     */
    private void showPurchaseDialog(IABData iabData)
    {
        // Tapping OK on the downgrade dialog calls dismiss, which closes the screen with
        // RESULT_OK.
        if (StringUtils.isEmpty(iabData.getPurchaseJson()) && iabData.getActivatePromoResponse() == null)
        {
            genericDialogDisplayer.showSingleButtonDialog(R.string.subscription_downgrade_title, R.string.subscription_downgrade_message,
                                                          R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            dismiss();
                        }
                    });
            return;
        }

        ArrayList<PromotedItem> promotedItems = null;


        if (iabData.getActivatePromoResponse() != null && iabData.getActivatePromoResponse().getPromotedItems() != null)
        {
            promotedItems = iabData.getActivatePromoResponse().getPromotedItems();
        }

        // The single-item flag is true only for exactly one promoted item; a null list (no
        // activation response or no items) gives false. The button closes the screen with
        // RESULT_OK.
        displayer.showSuccessDialogFragment(promotedItems != null && promotedItems.size() == 1, promotedItems, new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                dismiss();
            }
        });
    }

    private void dismiss()
    {
        // Both the downgrade and success dialogs end here, so a completed purchase always returns
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Public, so a displayer can be set without calling start.
     */
    public void setDisplayer(SubscriptionPurchaseContract.Displayer displayer)
    {
        this.displayer = displayer;
    }

    private void logAndShowInvalidPurchaseError(PromoSubscription purchasedSubscription, PromoSubscription selectedSubscription)
    {
        // The log line records the owned and attempted promo types (empty when null) and the
        // billing helper's purchase flag, then the user sees only a generic error.
        StringBuilder builder = new StringBuilder();
        builder.append("User owns: ");
        builder.append(purchasedSubscription == null ? "" : purchasedSubscription.getPromoType());
        builder.append(" but attempts purchase ");
        builder.append(selectedSubscription == null ? "" : selectedSubscription.getPromoType());
        builder.append(" while google returns hasCurrentSubscriptionPurchases = ");
        builder.append(iabHelper.hasSubscriptionPurchases());
        Log.e(getClass().getName(), builder.toString());
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
}
