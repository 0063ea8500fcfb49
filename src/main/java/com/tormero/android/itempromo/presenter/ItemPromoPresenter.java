/*
 * Runs the item-promotion selection screen: it loads the promo options for one item, turns them
 * into view models or a plain option list, and routes the user's choices to billing. start must
 * come first, because it stores the displayer, re-registers any existing billing callbacks,
 * subscribes to the model and asks it to fetch options. The model's answer arrives in
 * onItemPromoOptionsAvailable, which fills the shared ouProductsViewModels list with the
 * subscription, bump and seller-ad entries, passing this presenter to each as its listener.
 * Purchases go through iabHelper with a lazily created result callback, and existing inventory
 * promos are applied through a separate apply callback. Both paths end by dismissing the progress
 * dialog, then either finishing the activity with RESULT_OK or showing an error.
 */
package com.tormero.android.itempromo.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.constants.ElementName;
import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.eventsV2.data.event.ui.ScreenViewEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.ItemPromoEventConstants;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.dto.ConfirmationInterstitial;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.dto.PromoHierarchy;
import com.tormero.android.itempromo.dto.PromoProduct;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.promoproduct.viewmodel.OUBumpViewModel;
import com.tormero.android.promoproduct.viewmodel.OUItemPromoListener;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSellerAdsViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSingleSellerAdViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionAppliedListener;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionAppliedViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionListener;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionViewModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * One object plays four roles: billing result handler, model observer, contract presenter, and
 * listener for every view model it builds. Those view models and the billing helper therefore call
 * straight back into the methods below.
 */
public class ItemPromoPresenter implements IABHelper.IABResultHandler,
        ItemPromoContract.ModelObserver,
        ItemPromoContract.Presenter,
        OUItemPromoListener, OUSubscriptionAppliedListener,
        OUSubscriptionListener {

    /**
     * All injected fields are filled by itemPromoComponent.inject in the constructor, so nothing
     * here can be read before that call.
     */
    @Inject ItemPromoDTOExtractor itemPromoDTOExtractor;
    @Inject ResourceProvider resourceProvider;
    @Inject BaseTormeRoActivity baseTormeRoActivity;
    @Inject ProgressDialogCallback.ProgressDialogImpl progressDialog;
    @Inject IABHelper iabHelper;
    @Inject ItemPromoModel model;
    @Inject DeveloperUtilWrapper developerUtilWrapper;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject ActivityController activityController;
    @Inject Navigator navigator;
    @Inject EventRouter eventRouter;
    @Inject GlobalSubscriptionHelper globalSubscriptionHelper;
    @Inject EngineeringEventTracker engineeringEventTracker;
    @Inject ServerTimeHelper serverTimeHelper;
    @Inject ItemPromoGlobalHelper itemPromoGlobalHelper;
    @Inject GateHelper gateHelper;

    /**
     * Set only by start; the display-updating paths below dereference it, so they rely on start
     * having run.
     */
    protected ItemPromoContract.Displayer displayer;
    /**
     * Created on the first purchase attempt and reused after that. start and stop register and
     * unregister it only once it exists.
     */
    protected IABHelper.IABResultCallback iabResultCallback;
    /**
     * Created on the first apply of an inventory promo, and registered and unregistered by start
     * and stop like the purchase callback.
     */
    protected IABHelper.ApplyResultCallback applyResultCallback;
    /**
     * Copied into every ItemPromoEventData this class emits as its source; it may be null if the
     * caller passed null.
     */
    protected String sourceForAnalytics = null;
    /**
     * This gate and the next are read once in the constructor and are used only to configure the
     * multi-option seller-ads view model.
     */
    private boolean enableBestValue;
    private boolean enableMostPopular;
    @VisibleForTesting
    public boolean enablePromoSubscriptionPurchase;
    @VisibleForTesting
    public boolean enableMultiItemSubscriptionPurchase;
    /**
     * When true, the seller-ads section collapses to a single view model built from the first
     * seller-ad option only.
     */
    protected boolean isSimplifiedViewV1;

    @ScreenName
    protected String screenName;

    @VisibleForTesting
    public OUSubscriptionViewModel subscriptionViewModel;

    protected OUBumpViewModel bumpViewModel;

    /**
     * Holds whichever seller-ads view model was built last, either the single-option or the
     * multi-option kind.
     */
    protected OUProductsViewModel sellerAdsViewModel;

    @VisibleForTesting
    public List<OUProductsViewModel> ouProductsViewModels;

    /**
     * Key passed to showProgressDialog for the purchase and apply waits; dismissProgressDialog
     * calls elsewhere close it.
     */
    public static final String ITEM_PROMO_KEY = "ITEM_PROMO_PROGRESS_DIALOG";

    public ItemPromoPresenter(ItemPromoComponent itemPromoComponent,
                              String sourceForAnalytics) {
        // Must run first, because every gate read below uses the injected gateHelper.
        itemPromoComponent.inject(this);
        this.sourceForAnalytics = sourceForAnalytics;
        screenName = "ItemPromoSelection";
        enableBestValue = gateHelper.enableSpecialBestValue();
        enableMostPopular = gateHelper.enableSpecialMostPopular();
        this.enablePromoSubscriptionPurchase = gateHelper.enablePromoSubscriptionPurchase();
        this.enableMultiItemSubscriptionPurchase = gateHelper.enableMultiItemSubscriptionPurchase();
        // For example, variant "subs_3d" or "subs_bump_3d" gives true, and any other value gives
        // false, so the simplified seller-ad view is used only for those two variants.
        this.isSimplifiedViewV1 = StringUtils.equals(
                gateHelper.sellFasterSimplificationVariant(),
                "subs_bump_3d") || StringUtils.equals(gateHelper.sellFasterSimplificationVariant(), "subs_3d");
    }

    @Override
    public void start(ItemPromoContract.Displayer displayer) {
        // Stored before the model is asked to fetch, so the observer callback always finds a
        // displayer to draw on.
        this.displayer = displayer;
        // On a restart, callbacks created in an earlier session are registered again so pending
        // billing results can still be delivered.
        if (iabResultCallback != null) {
            iabResultCallback.registerCallback();
        }

        if (applyResultCallback != null) {
            applyResultCallback.registerCallback();
        }

        engineeringEventTracker.logBillingCheckPoint("displayPromoProductUI");
        // The observer is added before fetchItemPromoOptions so the result cannot arrive while
        // nobody is listening.
        model.addObserver(this);
        model.fetchItemPromoOptions();
    }

    @Override
    public void stop() {
        // Mirrors start: unregisters whichever callbacks exist and detaches from the model so no
        // results reach this presenter after the screen stops.
        if (iabResultCallback != null) {
            iabResultCallback.unRegisterCallback();
        }

        if (applyResultCallback != null) {
            applyResultCallback.unRegisterCallback();
        }

        model.removeObserver();
    }

    @Override
    public void startPromo(ItemPromoOption option) {
        startPromoteUsingIABHelper(option);
    }

    @Override
    public void startSubscription(PromoSubscription subscription) {
        // The subscription is bought for the model's current item: the item id comes from the
        // model, and title, description, price, SKU and icon come from the subscription and its
        // Android payment data.
        OUProductData ouProductData = new OUProductData(model.getItem().getId(),
                subscription.getPromoType(),
                subscription.getTitle(),
                subscription.getDescription(),
                subscription.getPaymentDataAndroid().getPriceToDisplay(),
                subscription.getPaymentDataAndroid().getSku(),
                subscription.getIconUrl());

        // Shares the same lazily created purchase callback as one-off promo purchases, so both
        // kinds of result reach the handlers below.
        if (iabResultCallback == null) {
            iabResultCallback = iabHelper.createIABResultCallback(this);
        }

        iabHelper.attemptPurchaseSubscription(baseTormeRoActivity,
                ouProductData,
                null,
                "NONE",
                true,
                iabResultCallback);
    }

    @Override
    public void onFreeTrialDialogHelpButtonClick() {
        // Logs the click under the terms-and-conditions screen name rather than screenName,
        // matching the screen-view event sent when the trial dialog opens.
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName("subscription_terms_and_conditions")
                .setElementName("store_subscription_confirmation")
                .setElementType(ElementType.Button)
                .build());
        activityController.launchSubscriptionHelpCenter();
    }

    @Override
    public void onFreeTrialPromoPlusButtonClick() {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName("store_subscription_confirmation")
                .setElementType(ElementType.Button)
                .build());
        // Depends on subscriptionViewModel, which exists only if the options callback built a
        // purchasable subscription.
        startSubscription(subscriptionViewModel.getPromoSubscription());
    }

    /**
     * Valid only with a title, button text and a description array of length two or more whose
     * first two strings are non-empty, because onSubscriptionBillingButtonClicked reads
     * description[0] and [1]. For example, a one-element description array makes this false.
     */
    private boolean isConfirmationInterstitialValid(ConfirmationInterstitial confirmationInterstitial) {
        return confirmationInterstitial != null &&
                StringUtils.isNotEmpty(confirmationInterstitial.getTitle()) &&
                StringUtils.isNotEmpty(confirmationInterstitial.getButtonText()) &&
                confirmationInterstitial.getDescription() != null &&
                confirmationInterstitial.getDescription().length >= 2 &&
                StringUtils.isNotEmpty(confirmationInterstitial.getDescription()[0]) &&
                StringUtils.isNotEmpty(confirmationInterstitial.getDescription()[1]);
    }

    /**
     * Logs the buy click first; with no item loaded, the owner id falls back to 0 and the
     * free-trial flag to false. It then starts a consumable purchase for the option.
     */
    private void startPromoteUsingIABHelper(ItemPromoOption option) {
        eventRouter.onEvent(new ItemPromoEventData.Builder()
                .setEventName("itempromo_clicked_buy")
                .setSource(sourceForAnalytics)
                .setItemId(option.getItemId())
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(option.getType())
                .setSku(option.getSku())
                .setPrice(option.getDisplayPrice())
                .setHasFreeTrialAvailable(
                        model.getItem() != null ?
                                itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) :
                                false)
                .build());
        OUProductData ouProductData = new OUProductData(option.getItemId(),
                option.getType(), option.getTitle(),
                option.getDescription(), option.getDisplayPrice(), option.getSku(),
                option.getImageUrl());

        if (iabResultCallback == null) {
            iabResultCallback = iabHelper.createIABResultCallback(this);
        }

        iabHelper.attemptPurchaseWithConsume(baseTormeRoActivity, ouProductData, iabResultCallback);
    }


    @Override
    public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
        // Shows the blocking progress dialog while the purchase is finished in the background; the
        // non-UI-blocking success or failure handler dismisses it.
        genericDialogDisplayer.showProgressDialog(ITEM_PROMO_KEY, R.string.please_wait);
        // Item id falls back to -1 and owner id to 0 when no item is loaded. The event counts as a
        // subscription only when the purchase type equals "subscription" exactly.
        ItemPromoEventData eventData = new ItemPromoEventData.Builder()
                .setEventName("itempromo_purchased")
                .setSource(sourceForAnalytics)
                .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(iabData.getPromoType())
                .setSku(iabData.getSku())
                .setPrice(iabData.getPriceToDisplay())
                .setIsSubscription(iabData.getPurchaseType().equals("subscription"))
                .setHasFreeTrialAvailable(iabData.isHasFreeTrialAvailable())
                .build();
        eventRouter.onEvent(eventData);
    }

    @Override
    public void handleUIBlockingPurchaseFlowFailure(@NonNull IABHelper.PurchaseFailureInfo failInfo) {
        // The dialog is dismissed for every failure, including the silent error-code path.
        genericDialogDisplayer.dismissProgressDialog();
        // error code 7 is not reported to the user
        if (failInfo.getFailureErrorCode() != 7) {
            // Uses the failure's own title when present; otherwise uses the generic error title
            // string.
            String errorMessageTitle = failInfo.getTitle() != null ? failInfo.getTitle() :
                    baseTormeRoActivity.getString(R.string.generic_error_title);

            genericDialogDisplayer.showAppStyleError(errorMessageTitle,
                    failInfo.getFailureDisplayMessage());
        }
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowSuccess(@NonNull IABData iabData) {
        // RESULT_OK is set before either branch finishes the activity, so the caller always sees
        // success. Both branches mark my-offers selling and the item dashboard stale, and only
        // subscriptions also show a success message naming the item.
        baseTormeRoActivity.setResult(Activity.RESULT_OK);
        if (iabData.getPurchaseType().equals("subscription")) {
            EventCoordinator.setMyOffersSellingStale();
            EventCoordinator.setItemDashBoardStale();
            genericDialogDisplayer.dismissProgressDialog();
            displayer.showPromotedSuccessMsg(resourceProvider.getString(
                    R.string.subscription_promote_success,
                    model.getItem().getTitle()));
            baseTormeRoActivity.finish();
        } else {
            EventCoordinator.setMyOffersSellingStale();
            EventCoordinator.setItemDashBoardStale();
            genericDialogDisplayer.dismissProgressDialog();
            baseTormeRoActivity.finish();
        }
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowFailure(@NonNull IABHelper.ActivationFailureInfo activationFailure) {
        // The error dialog's dismiss action also finishes the activity, so a failed activation
        // always closes this screen once acknowledged.
        genericDialogDisplayer.dismissProgressDialog();

        genericDialogDisplayer.showAppStyleError(
                R.string.generic_error_title,
                activationFailure.getActivationDisplayMessage(),
                oudi -> {
                    oudi.dismiss();
                    baseTormeRoActivity.finish();
                }
        );
    }

    @Override
    public void onHelpCenterButtonClick() {
        activityController.launchItemPromoHelperCenter();
    }

    @Override
    public void onHowItWorksButtonClick() {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName("PromotionHowItWorks")
                .setElementType(ElementType.Link)
                .build());
        activityController.launchHowPromoteWorksFtueActivity();
    }


    @Override
    public void onItemPromoOptionsAvailable() {
        // Any progress dialog still showing is closed before options are drawn.
        genericDialogDisplayer.dismissProgressDialog();

        // The view-model list is built only on the first call whose item has a promo hierarchy.
        // Once the list exists, later calls show the same list again.
        if (ouProductsViewModels == null && itemPromoDTOExtractor.isPromoHierarchyAvailable(model.getItem())) {
            ouProductsViewModels = new ArrayList<>();
            PromoHierarchy promoHierarchy = itemPromoDTOExtractor.getPromoHierarchy(model.getItem());
            PromoProduct subscription = promoHierarchy.getSubscription();
            ItemActions itemActions = model.getItem().getItemActions();
            // An applicable subscription takes priority over a purchasable one, so the list gets
            // at most one subscription entry. The list order is subscription, then bump, then
            // seller ads.
            if (isSubscribedToPromotePlus(subscription,itemActions)) {
                LogHelper.d(getClass(), "Subscription, already purchased, can be applied to this item.");

                // Safe to index here because isSubscribedToPromotePlus just checked that the first
                // inventory promo exists and is non-null; its free-trial text labels the applied
                // entry.
                InventoryPromo inventoryPromo = itemActions.getInventoryPromos()[0];
                OUSubscriptionAppliedViewModel subscriptionAppliedViewModel = new OUSubscriptionAppliedViewModel(resourceProvider,
                        subscription.getTitle(),
                        subscription.getDescription(),
                        inventoryPromo.getFreeTrialText(),
                        itemActions.getInventoryPromos(),
                        this,
                        subscription.getFeatureList(),
                        subscription.getSubtitleToDisplay(),
                        subscription.getDecoratorToDisplay(),
                        subscription.isPreselected());

                ouProductsViewModels.add(subscriptionAppliedViewModel);
            } else if (hasSubscriptionsAvailableForPurchase(subscription)){
                LogHelper.d(getClass(), "Subscription available for purchase.");
                PromoSubscription[] promoSubscriptions = globalSubscriptionHelper.getSubscriptionsToAcquire();
                // The first entry from globalSubscriptionHelper is treated as the preferred
                // subscription and supplies the button text.
                PromoSubscription preferredSubscriptionToAcquire = promoSubscriptions[0];

                subscriptionViewModel = new OUSubscriptionViewModel(resourceProvider,
                        subscription.getTitle(),
                        subscription.getDescription(),
                        preferredSubscriptionToAcquire.getButtonText(),
                        preferredSubscriptionToAcquire,
                        this,
                        subscription.getFeatureList(),
                        subscription.getSubtitleToDisplay(),
                        subscription.getDecoratorToDisplay(),
                        subscription.isPreselected(),
                        subscription.isFreeTrialAvailable());
                ouProductsViewModels.add(subscriptionViewModel);
            }

            addBumpOptionToViewModel(itemPromoDTOExtractor.getPromoProductBump(model.getItem()));
            addPromoteOptionToViewModel(promoHierarchy);

            // The full list is shown in one call only after all the optional sections have been
            // added.
            displayer.showAllOUProductOptions(ouProductsViewModels);
        } else if (ouProductsViewModels != null) {
            displayer.showAllOUProductOptions(ouProductsViewModels);
        } else {
            // Normal flow.
            displayer.showAllPromoOptions(model.getItemPromoOptionList());
        }
        // Item title, image and price are shown in every branch, including the plain-option
        // fallback.
        displayer.showItemInfo(model.getItemTitle(),
                model.getItemImageUriIfAvailable(), model.getItemPrice());
    }

    /**
     * True only with a subscription in the hierarchy and a non-empty inventory-promo array whose
     * first entry is non-null. For example, an array of [null, promo] gives false.
     */
    protected boolean isSubscribedToPromotePlus(PromoProduct subscription, ItemActions itemActions) {
        return (null != subscription &&
                null != itemActions.getInventoryPromos() &&
                itemActions.getInventoryPromos().length > 0 && itemActions.getInventoryPromos()[0] != null);
    }

    /**
     * All three conditions must hold: the purchase gate is on, the hierarchy offers a
     * subscription, and the global helper reports one for sale.
     */
    protected boolean hasSubscriptionsAvailableForPurchase(PromoProduct subscription) {
        return enablePromoSubscriptionPurchase && subscription != null &&
                globalSubscriptionHelper.isSubscriptionAvailableForPurchase();
    }

    /**
     * Does nothing without a seller-ad product. In the simplified view, only the first extracted
     * option becomes a single-option entry and the method returns early.
     */
    protected void addPromoteOptionToViewModel(PromoHierarchy promoHierarchy) {
        PromoProduct sellerAd = promoHierarchy.getSellerAd();
        if (null != sellerAd) {
            List<ItemPromoOption> sellerAdOptions =
                    itemPromoDTOExtractor.extractSellerAdsFromPromoHierarchy(model.getItem());
            if (isSimplifiedViewV1) {
                ItemPromoOption option = sellerAdOptions.get(0);
                sellerAdsViewModel = new OUSingleSellerAdViewModel(
                        resourceProvider,
                        option.getTitle(),
                        sellerAd.getDescription(),
                        this, option);
                ouProductsViewModels.add(sellerAdsViewModel);
                return;
            }

            // The local variable shadows the field; it is filled with every extracted option and
            // then copied into the field so both paths leave the field set.
            OUSellerAdsViewModel sellerAdsViewModel = new OUSellerAdsViewModel(
                    developerUtilWrapper,
                    resourceProvider,
                    sellerAd.getTitle(),
                    sellerAd.getDescription(),
                    enableBestValue,
                    enableMostPopular,
                    this);
            sellerAdsViewModel.addItemPromoOptionList(sellerAdOptions);
            this.sellerAdsViewModel = sellerAdsViewModel;
            ouProductsViewModels.add(sellerAdsViewModel);
        }
    }

    /**
     * A bump entry is added only when the product exists and at least one bump option can be
     * extracted, and only the first option is used.
     */
    protected void addBumpOptionToViewModel(PromoProduct promoProductBump) {
        if (null != promoProductBump) {
            List<ItemPromoOption> bumpOptions =
                    itemPromoDTOExtractor.extractBumpFromPromoHierarchy(model.getItem());
            if (!bumpOptions.isEmpty()) {
                bumpViewModel = new OUBumpViewModel(resourceProvider,
                        promoProductBump.getTitle(),
                        promoProductBump.getDescription(),
                        this,
                        bumpOptions.get(0));
                ouProductsViewModels.add(bumpViewModel);
            }
        }
    }

    @Override
    public void onPromoOptionSelected(ItemPromoOption option) {
        startPromo(option);
    }

    @Override
    public void onSubscriptionBillingButtonClicked(PromoSubscription promoSubscription) {
        // With multi-item purchase enabled, the click goes straight to the purchase activity, and
        // none of the click, dialog or screen-view events below are sent.
        if (enableMultiItemSubscriptionPurchase) {
            launchSubscriptionPurchaseActivity();
            return;
        }

        ConfirmationInterstitial confirmationInterstitial = promoSubscription.getConfirmationInterstitial();
        // A valid interstitial sends a buy-click event, shows the free-trial dialog using both
        // description lines, then records the terms screen view. An invalid payload only raises a
        // developer assertion and shows nothing.
        if (isConfirmationInterstitialValid(confirmationInterstitial)) {
            eventRouter.onEvent(new ItemPromoEventData.Builder()
                    .setEventName("itempromo_clicked_buy")
                    .setSource(sourceForAnalytics)
                    .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                    .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() :
                            0L)
                    .setPromoType(promoSubscription.getPromoType())
                    .setSku(promoSubscription.getPaymentDataAndroid().getSku())
                    .setPrice(promoSubscription.getPaymentDataAndroid().getPriceToDisplay())
                    .setHasFreeTrialAvailable(
                            model.getItem() != null ?
                                    itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) :
                                    false)
                    .build());
            displayer.showFreeTrialDialog(confirmationInterstitial.getTitle(),
                    confirmationInterstitial.getDescription()[0],
                    confirmationInterstitial.getDescription()[1],
                    resourceProvider.getString(R.string.trial_dialog_learn_more),
                    confirmationInterstitial.getButtonText(),
                    R.drawable.star_bubble);
            eventRouter.onEvent(new ScreenViewEventData.Builder()
                    .setScreenName("subscription_terms_and_conditions")
                    .build());
        } else {
            developerUtilWrapper.Assert(false, "BND broke confirmation_interstitial payload");
        }
    }

    @Override
    public void onManageSubscriptionClicked() {
        launchSubscriptionPurchaseActivity();
    }

    @Override
    public void onSubscriptionAppliedButtonClicked(InventoryPromo[] inventoryPromos) {
        // The first promo feeds the event's promo type and the single-promo branch; callers must
        // pass a non-empty array.
        InventoryPromo inventoryPromo = inventoryPromos[0];

        eventRouter.onEvent(new ItemPromoEventData.Builder()
                .setEventName("itempromo_clicked_buy")
                .setSource(sourceForAnalytics)
                .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() :
                        0L)
                .setPromoType(inventoryPromo.getPromoType())
                .setHasFreeTrialAvailable(
                        model.getItem() != null ?
                                itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) :
                                false)
                .build());

        // With one promo, an empty current item title means it is unattached and is applied
        // immediately. Otherwise the user must confirm moving it from the other item, and cancel
        // just closes the dialog.
        if (inventoryPromos.length == 1) {
            if (StringUtils.isEmpty(inventoryPromo.getCurrentItemTitle())) {
                applySubscriptionAvailableInventory(inventoryPromo);
            } else {
                genericDialogDisplayer.showPositiveNegativeChoiceDialog(resourceProvider.getString(
                        R.string.swap_promo_title),
                        resourceProvider.getString(R.string.subscription_apply_to_another_item,
                                model.getItemTitle(),
                                inventoryPromo.getCurrentItemTitle()),
                        resourceProvider.getString(R.string.promote),
                        oudi -> {
                            oudi.dismiss();
                            applySubscriptionAvailableInventory(inventoryPromo);
                        },
                        resourceProvider.getString(R.string.cancel),
                        oudi -> oudi.dismiss()
                );
            }
        } else {
            // With several promos, the first one with no current item applies. For example,
            // current ids [12, 0, null] apply the second. The null test runs first so the
            // comparison with 0L never unboxes a null.
            for (InventoryPromo ip : inventoryPromos) {
                if (ip.getCurrentItemId() == null || ip.getCurrentItemId() == 0L) {
                    applySubscriptionAvailableInventory(ip);
                    return;
                }
            }

            // Every inventory promo is being used.
            activityController.launchSubscriptionSwapActivityForResult(model.getItem().getId(),
                    model.getItem().getTitle(), new ArrayList<>(Arrays.asList(inventoryPromos)));
        }
    }

    /**
     * Shows the wait dialog, then applies the promo to the model's item; it also sends the promo's
     * current item id, which is null or 0 for an unattached promo.
     */
    private void applySubscriptionAvailableInventory(InventoryPromo inventoryPromo) {
        genericDialogDisplayer.showProgressDialog(ITEM_PROMO_KEY, R.string.please_wait);

        if (null == applyResultCallback) {
            // The handler is created with the callback, once; later applies reuse the same
            // callback and handler.
            applyResultCallback = iabHelper.createApplyResultCallback(new ApplyResultHandlerImpl());
        }

        iabHelper.applyProduct(new PromotedProductApplyPayload(inventoryPromo.getInventoryPromoId(),
                model.getItem().getId(),
                inventoryPromo.getCurrentItemId()), applyResultCallback);
    }

    @Override
    public void onHelpButtonClicked(@ItemPromoEventConstants.ItemPromoCategory String category) {
        // Each category emits its own element name; the two subscription categories open the same
        // Promote Plus FTUE screen. An unknown category reports a non-fatal error and opens
        // nothing.
        switch (category) {
            case "seller_ad_purchase":
                emitHelpButtonClickedEvent("PromoteQuestionMark");
                activityController.launchSellerAdsFtueActivity();
                break;
            case "subscription_purchase":
                emitHelpButtonClickedEvent("SubscriptionPurchaseQuestionMark");
                activityController.launchPromotePlusFtueActivity();
                break;
            case "inventory_promo_use":
                emitHelpButtonClickedEvent("InventoryPromoUseQuestionMark");
                activityController.launchPromotePlusFtueActivity();
                break;
            default:
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("Can't launch FTUE activity as invalid category " +
                                "specified!"));
                break;
        }
    }

    @Override
    public void onPrimaryButtonClick() {

    }

    @Override
    public void setSelectedViewModel(OUProductsViewModel ouProductsViewModel) { }

    @Override
    public void onManagePromotePlusButtonClick() {
        launchSubscriptionPurchaseActivity();
    }

    /**
     * Help-icon clicks are all logged as button clicks on screenName and differ only by element
     * name.
     */
    protected void emitHelpButtonClickedEvent(@ElementName String elementName) {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .build());
    }

    private void launchSubscriptionPurchaseActivity() {
        // Passes the whole current item to the purchase screen; this method backs the multi-item
        // billing path and both manage-subscription buttons.
        this.activityController.launchSubscriptionPurchaseActivity(model.getItem());
    }

    /**
     * Receives the results of applying an inventory promo. Success mirrors the subscription
     * purchase path: it marks data stale, shows the success message, and finishes with RESULT_OK.
     */
    private class ApplyResultHandlerImpl implements IABHelper.ApplyResultHandler {

        @Override
        public void onApplySuccess() {
            EventCoordinator.setMyOffersSellingStale();
            EventCoordinator.setItemDashBoardStale();
            genericDialogDisplayer.dismissProgressDialog();
            displayer.showPromotedSuccessMsg(resourceProvider.getString(
                    R.string.subscription_promote_success,
                    model.getItem().getTitle()));
            baseTormeRoActivity.setResult(Activity.RESULT_OK);
            baseTormeRoActivity.finish();
        }

        @Override
        public void onApplyFailure(IABHelper.ActivationFailureInfo activationFailure) {
            genericDialogDisplayer.dismissProgressDialog();

            // Prefers the server-provided error title and falls back to the generic title when it
            // is empty; dismissing the error also closes the screen.
            String errorMessageTitle = StringUtils.isNotEmpty(activationFailure.getErrorTitle()) ?
                    activationFailure.getErrorTitle() :
                    resourceProvider.getString(R.string.generic_error_title);

            genericDialogDisplayer.showAppStyleError(
                    errorMessageTitle,
                    activationFailure.getActivationDisplayMessage(),
                    oudi -> {
                        oudi.dismiss();
                        baseTormeRoActivity.finish();
                    });
        }
    }
}
