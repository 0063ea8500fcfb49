/*
 * Runs the promotion-selection screen for one item. On start it registers any billing callbacks it
 * already has, observes the model and asks it to fetch promo options. When the options arrive it
 * builds an ordered list of product view models (subscription, bump and one entry per seller-ad
 * option) and hands the list to the displayer; the order comes from gate flags read once at
 * construction. The primary button dispatches on the selected view model's type to one of three
 * actions: a consumable purchase, a subscription purchase (possibly after a confirmation dialog),
 * or applying an already-owned inventory promo. Billing results come back through callbacks that
 * are created lazily and kept in fields, so stop and start can unregister and re-register them.
 * Success paths mark the offers and dashboard data stale and finish the activity with a result.
 */
package com.tormero.android.itempromo.presenter;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.eventsV2.data.event.ui.ScreenViewEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.dto.ConfirmationInterstitial;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.dto.PromoHierarchy;
import com.tormero.android.itempromo.dto.PromoProduct;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.promoproduct.utils.PromoFtueDeckFactory;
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
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the model observer, the billing result handler and the view-model listener interfaces
 * so that every view model and the billing helper call back into this one instance, which is
 * passed to them as `this`.
 */
public class ItemPromoSimplifiedPresenter implements ItemPromoContract.Presenter, ItemPromoContract.ModelObserver,
        IABHelper.IABResultHandler, OUItemPromoListener, OUSubscriptionListener, OUSubscriptionAppliedListener {

    /**
     * Key under which the "please wait" progress dialog is shown while a purchase completes or an
     * owned promo is applied.
     */
    public static final String ITEM_PROMO_KEY = "ITEM_PROMO_PROGRESS_DIALOG";

    @Inject
    ActivityController activityController;
    @Inject
    EventRouter eventRouter;
    @Inject
    DeveloperUtilWrapper developerUtilWrapper;
    @Inject
    IABHelper iabHelper;
    @Inject
    ItemPromoModel model;
    @Inject
    BaseTormeRoActivity baseTormeRoActivity;
    @Inject
    EngineeringEventTracker engineeringEventTracker;
    @Inject
    ItemPromoDTOExtractor itemPromoDTOExtractor;
    @Inject
    GateHelper gateHelper;
    @Inject
    GlobalSubscriptionHelper globalSubscriptionHelper;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ResourceProvider resourceProvider;

    /**
     * Set only in start, so any method that touches the displayer (selection, option display,
     * dialogs) needs start to have run first.
     */
    protected ItemPromoContract.Displayer displayer;
    /**
     * Created on the first purchase attempt and reused afterwards; stays null until then, which is
     * why start and stop null-check it.
     */
    protected IABHelper.IABResultCallback iabResultCallback;
    /**
     * Created on the first apply of an owned inventory promo, wrapping an ApplyResultHandlerImpl;
     * null until then.
     */
    protected IABHelper.ApplyResultCallback applyResultCallback;
    
    protected boolean isSimplifiedViewV1;
    /**
     * Last view model the user picked; onPrimaryButtonClick dispatches on its runtime type, and it
     * is null until setSelectedViewModel runs.
     */
    protected OUProductsViewModel selectedViewModel;

    /**
     * Display order of the product cards; it is rebuilt from scratch on each options notification,
     * and a card's index in it is the position stored in the model.
     */
    public List<OUProductsViewModel> ouProductsViewModels;
    protected OUBumpViewModel bumpViewModel;
    protected OUProductsViewModel sellerAdsViewModel;

    /**
     * Set only when a purchasable subscription card was added; onFreeTrialPromoPlusButtonClick
     * reads its subscription.
     */
    public OUSubscriptionViewModel subscriptionViewModel;
    protected OUSubscriptionAppliedViewModel subscriptionAppliedViewModel;
    protected String sourceForAnalytics = null;
    /**
     * Reads the same gate as isMIS; this copy controls whether the billing button skips the
     * confirmation dialog.
     */
    public boolean enableMultiItemSubscriptionPurchase;

    /**
     * Screen name attached to the click events from the selection list, the help button and the
     * trial confirm button.
     */
    protected String screenName;
    protected boolean isSimplifiedViewAscending;
    protected boolean isSubscriptionLast;
    /**
     * Controls whether the manage button is shown when an owned subscription is selected.
     */
    protected boolean isMIS;

    /**
     * Injection must run before the gate reads below because gateHelper is an injected field.
     */
    public ItemPromoSimplifiedPresenter(ItemPromoComponent itemPromoComponent,
                                        String sourceString) {
        itemPromoComponent.inject(this);
        this.sourceForAnalytics = sourceString;
        enableMultiItemSubscriptionPurchase = gateHelper.enableMultiItemSubscriptionPurchase();
        screenName = "ItemPromoSelection";
        // True keeps bump before seller ads and seller ads in extractor order; false reverses
        // both.
        isSimplifiedViewAscending = gateHelper.isSellFasterSimpliedRedesignIsSellerAdsAscending();
        isSubscriptionLast = gateHelper.isSellFasterSimpliedRedesignIsSubscriptionLast();
        isMIS = gateHelper.enableMultiItemSubscriptionPurchase();
    }

    /**
     * The observer is added before the fetch so that the options notification reaches this
     * presenter.
     */
    @Override
    public void start(ItemPromoContract.Displayer displayer) {
        this.displayer = displayer;
        // Callbacks exist only if a purchase or apply was started in an earlier session;
        // re-registering lets a result that arrives after a restart still reach this presenter.
        if (iabResultCallback != null) {
            iabResultCallback.registerCallback();
        }

        if (applyResultCallback != null) {
            applyResultCallback.registerCallback();
        }
        engineeringEventTracker.logBillingCheckPoint("displayPromoProductUI");
        model.addObserver(this);
        model.fetchItemPromoOptions();
    }

    /**
     * Mirrors start: unregisters both callbacks if created and detaches from the model, so no
     * callbacks hit a stopped screen.
     */
    @Override
    public void stop() {
        if (iabResultCallback != null) {
            iabResultCallback.unRegisterCallback();
        }
        if (applyResultCallback != null) {
            applyResultCallback.unRegisterCallback();
        }
        model.removeObserver();
    }

    @Override
    public void startPromo(ItemPromoOption itemPromoOption) {
        startPromoteUsingIABHelper(itemPromoOption);
    }

    @Override
    public void startSubscription(PromoSubscription promoSubscription) {
        // Builds the product record from the model's item id and the subscription's Android
        // payment data, so the item must already be loaded.
        OUProductData ouProductData = new OUProductData(model.getItem().getId(), promoSubscription.getPromoType(),
                promoSubscription.getTitle(), promoSubscription.getDescription(),
                promoSubscription.getPaymentDataAndroid().getPriceToDisplay(),
                promoSubscription.getPaymentDataAndroid().getSku(), promoSubscription.getIconUrl());

        // Reuses the callback across purchases so start/stop keep managing the same registered
        // instance.
        if (iabResultCallback == null) {
            iabResultCallback = iabHelper.createIABResultCallback(this);
        }
        iabHelper.attemptPurchaseSubscription(baseTormeRoActivity, ouProductData, null,
                "NONE", true, iabResultCallback);
    }

    @Override
    public void onHowItWorksButtonClick() {
        // Logs the help click before the tutorial opens, under this screen's name.
        emitHelpButtonClickedEvent("ItemPromoSelectionV2QuestionMark");
        activityController.launchFtueActivity(PromoFtueDeckFactory.createPromoFtueDeck("promote_simplified"),
                38);
    }

    @Override
    public void setSelectedViewModel(OUProductsViewModel vm) {
        this.selectedViewModel = vm;
        // indexOf gives -1 when the view model is not in the list and 0 is used when no list
        // exists; for example, with [subscription, bump, 7-day ad], picking bump stores 1.
        int selectedPosition = ouProductsViewModels != null ? ouProductsViewModels.indexOf(selectedViewModel) : 0;
        model.setSelectedPosition(selectedPosition);
        // getElementNameFromType returns null for unknown types, so the element name in this event
        // can be null.
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName(getElementNameFromType(vm.getType()))
                .setElementType(ElementType.Button)
                .build());

        // if an already purchased subscription is selected, set the button text as "Use Promote Plus" else set it to "Next"
        if (this.selectedViewModel instanceof OUSubscriptionAppliedViewModel) {
            // Selecting an owned subscription changes the button to its "use" text; the manage
            // button appears only with the multi-item gate on.
            displayer.setPrimaryButtonText(R.string.use_promote_plus);
            if (isMIS) {
                displayer.showManagePromotePlusButton();
            } else {
                displayer.hideManagePromotePlusButton();
            }
        } else {
            displayer.setPrimaryButtonText(R.string.next);
            displayer.hideManagePromotePlusButton();
        }
    }

    //#############################-- OU Item Promo Listener Methods--###############################
    @Override
    public void onItemPromoOptionsAvailable() {
        // Clears any progress dialog left over from loading or from an earlier purchase before the
        // list is redrawn.
        genericDialogDisplayer.dismissProgressDialog();

        // A fresh list on every notification keeps repeated notifications from duplicating cards.
        ouProductsViewModels = new ArrayList<>();
        Item item = model.getItem();
        ItemActions itemActions = item.getItemActions();

        // Subscription goes first unless the gate places it last; example with subscription-last
        // false and ascending true: [subscription, bump, 1d, 3d, 7d]; with ascending false:
        // [subscription, 7d, 3d, 1d, bump].
        if (!isSubscriptionLast) {
            addSubscriptionViewModel(itemActions, itemPromoDTOExtractor.getPromoProductSubscription(item));
        }

        if (isSimplifiedViewAscending) {
            addBumpOptionToViewModel(itemPromoDTOExtractor.getPromoProductBump(item));
            addSellerAdsToList(itemPromoDTOExtractor.getPromoProductSellerAds(item));
        } else {
            addSellerAdsToList(itemPromoDTOExtractor.getPromoProductSellerAds(item));
            addBumpOptionToViewModel(itemPromoDTOExtractor.getPromoProductBump(item));
        }

        if (isSubscriptionLast) {
            addSubscriptionViewModel(itemActions, itemPromoDTOExtractor.getPromoProductSubscription(item));
        }


        // Empty when no product produced a card; the error dialog then cancels and finishes the
        // activity, because the screen has nothing to offer.
        if (ouProductsViewModels == null || ouProductsViewModels.isEmpty()) {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Promo list is null or empty"));
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.generic_error_message,
                    oudialogInterface -> {
                        baseTormeRoActivity.setResult(BaseTormeRoActivity.RESULT_CANCELED);
                        baseTormeRoActivity.finish();
                    });
        } else {
            // The selected position comes from the model, which setSelectedViewModel updates.
            displayer.showItemInfo(model.getItemTitle(), model.getItemImageUriIfAvailable(), model.getItemPrice());
            displayer.showAllOUProductOptions(ouProductsViewModels, model.getSelectedPosition());
        }
    }

    /**
     * Adds at most one subscription card, and an owned inventory promo takes priority over a
     * purchasable subscription; nothing is added when itemActions or the product is null or
     * neither condition holds.
     */
    private void addSubscriptionViewModel(ItemActions itemActions, PromoProduct subscriptionPromoProduct) {
        if (itemActions != null) {
            if (subscriptionPromoProduct != null) {
                if (isSubscribedToPromotePlus(subscriptionPromoProduct, itemActions)) {
                    LogHelper.d(getClass(), "Subscription, already purchased, can be applied to this item.");

                    // Index 0 exists here because isSubscribedToPromotePlus checked for a
                    // non-empty array with a non-null first element; the card's trial text comes
                    // from that first promo.
                    InventoryPromo inventoryPromo = itemActions.getInventoryPromos()[0];
                    subscriptionAppliedViewModel = new OUSubscriptionAppliedViewModel(resourceProvider,
                            subscriptionPromoProduct.getTitle(),
                            subscriptionPromoProduct.getDescription(), inventoryPromo.getFreeTrialText(),
                            itemActions.getInventoryPromos(), this, subscriptionPromoProduct.getFeatureList(),
                            subscriptionPromoProduct.getSubtitleToDisplay(),
                            subscriptionPromoProduct.getDecoratorToDisplay(),
                            subscriptionPromoProduct.isPreselected());
                    ouProductsViewModels.add(subscriptionAppliedViewModel);
                } else if (hasSubscriptionsAvailableForPurchase(subscriptionPromoProduct)) {
                    LogHelper.d(getClass(), "Subscription available for purchase.");
                    // Takes the first subscription the global helper offers to acquire; its button
                    // text and payment data drive the card.
                    PromoSubscription promoSubscription = globalSubscriptionHelper.getSubscriptionsToAcquire()[0];
                    subscriptionViewModel = new OUSubscriptionViewModel(resourceProvider,
                            subscriptionPromoProduct.getTitle(),
                            subscriptionPromoProduct.getDescription(), promoSubscription.getButtonText(),
                            promoSubscription, this, subscriptionPromoProduct.getFeatureList(),
                            subscriptionPromoProduct.getSubtitleToDisplay(),
                            subscriptionPromoProduct.getDecoratorToDisplay(),
                            subscriptionPromoProduct.isPreselected(), subscriptionPromoProduct.isFreeTrialAvailable());
                    ouProductsViewModels.add(subscriptionViewModel);
                }
            }
        }
    }

    protected void emitHelpButtonClickedEvent(String elementName) {
        eventRouter.onEvent(new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .build());
    }

    /**
     * True when the item has at least one inventory promo and the first one is non-null; the
     * product itself is only null-checked, and itemActions must be non-null because it is
     * dereferenced here.
     */
    protected boolean isSubscribedToPromotePlus(PromoProduct subscriptionPromoProduct, ItemActions
            itemActions) {
        return subscriptionPromoProduct != null
                && itemActions.getInventoryPromos() != null && itemActions.getInventoryPromos().length > 0
                && itemActions.getInventoryPromos()[0] != null;
    }

    /**
     * Availability is decided globally by the subscription helper, not per item; the product only
     * has to exist.
     */
    protected boolean hasSubscriptionsAvailableForPurchase(PromoProduct
                                                                   subscriptionPromoProduct) {
        return subscriptionPromoProduct != null
                && globalSubscriptionHelper.isSubscriptionAvailableForPurchase();
    }

    /**
     * Builds seller-ad cards from the item's hierarchy: the V1 flag yields one card for the first
     * extracted option (so at least one option is needed), otherwise one grouped card holding
     * every option.
     */
    protected void addPromoteOptionToViewModel(PromoHierarchy promoProductHierarchy) {
        PromoProduct product = promoProductHierarchy.getSellerAd();

        if (product != null) {
            List<ItemPromoOption> itemSellerAdPromoOptions =
                    itemPromoDTOExtractor.extractSellerAdsFromPromoHierarchy(model.getItem());
            if (isSimplifiedViewV1) {
                ItemPromoOption option = itemSellerAdPromoOptions.get(0);
                sellerAdsViewModel = new OUSingleSellerAdViewModel(resourceProvider,
                        option.getTitle(),
                        product.getDescription(), this, option);
                ouProductsViewModels.add(sellerAdsViewModel);
            } else {
                sellerAdsViewModel = new OUSellerAdsViewModel(developerUtilWrapper, resourceProvider,
                        product.getTitle(), product.getDescription(), this);
                ((OUSellerAdsViewModel) sellerAdsViewModel)
                        .addItemPromoOptionList(itemSellerAdPromoOptions);
                ouProductsViewModels.add(sellerAdsViewModel);
            }
        }
    }

    /**
     * Only the first extracted bump option becomes a card; nothing is added when the product is
     * null or extraction yields no options.
     */
    protected void addBumpOptionToViewModel(PromoProduct promoProduct) {
        if (promoProduct != null) {
            List<ItemPromoOption> bump =
                    itemPromoDTOExtractor.extractBumpFromPromoHierarchy(model.getItem());
            if (!bump.isEmpty()) {
                bumpViewModel = new OUBumpViewModel(resourceProvider,
                        promoProduct.getTitle(), promoProduct.getDescription(), this, bump.get(0));
                ouProductsViewModels.add(bumpViewModel);
            }
        }
    }

    //#############################-- OU Subscription Listener Methods--###############################
    @Override
    public void onSubscriptionBillingButtonClicked(PromoSubscription promoSubscription) {
        // With the multi-item gate on, the purchase activity replaces the confirmation dialog and
        // no click event is logged here.
        if (enableMultiItemSubscriptionPurchase) {
            launchSubscriptionPurchaseActivity();
        } else {
            ConfirmationInterstitial confirmationInterstitial = promoSubscription.getConfirmationInterstitial();
            if (isConfirmationInterstitialValid(confirmationInterstitial)) {
                // Item id falls back to -1 and owner id to 0 when the model has no item, so the
                // event is still sent.
                eventRouter.onEvent(new ItemPromoEventData.Builder()
                        .setEventName("itempromo_clicked_buy")
                        .setSource(sourceForAnalytics)
                        .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                        .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                        .setPromoType(promoSubscription.getPromoType())
                        .setSku(promoSubscription.getPaymentDataAndroid().getSku())
                        .setPrice(promoSubscription.getPaymentDataAndroid().getPriceToDisplay())
                        .setHasFreeTrialAvailable(model.getItem() != null
                                ? itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) : false)
                        .build());

                displayer.showFreeTrialDialog(confirmationInterstitial.getTitle(),
                        confirmationInterstitial.getDescription()[0], confirmationInterstitial.getDescription()[1],
                        resourceProvider.getString(R.string.trial_dialog_learn_more), confirmationInterstitial.getButtonText(),
                        R.drawable.star_bubble);

                // Logged after the dialog is shown, as a view of the terms screen, which is also
                // the screen name used by the dialog's help click.
                eventRouter.onEvent(new ScreenViewEventData.Builder()
                        .setScreenName("subscription_terms_and_conditions")
                        .build());
            } else {
                developerUtilWrapper.Assert(false, "BND broke confirmation_interstitial payload");
            }
        }
    }

    @Override
    public void onManageSubscriptionClicked() {
        launchSubscriptionPurchaseActivity();
    }

    /**
     * Logs the click under the terms screen name, then opens the subscription help center.
     */
    @Override
    public void onFreeTrialDialogHelpButtonClick() {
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
        // Relies on subscriptionViewModel, which is set only when a purchasable subscription card
        // was built.
        startSubscription(subscriptionViewModel.getPromoSubscription());
    }

    @Override
    public void onManagePromotePlusButtonClick() {
        launchSubscriptionPurchaseActivity();
    }

    @Override
    public void onPrimaryButtonClick() {
        // Dispatches on the selected card type; any other type, including null when nothing was
        // selected, is reported non-fatally and no action runs.
        if (selectedViewModel instanceof OUSingleSellerAdViewModel) {
            onPromoOptionSelected(((OUSingleSellerAdViewModel)selectedViewModel).getItemPromoOption());
        } else if (selectedViewModel instanceof OUSubscriptionViewModel) {
            onSubscriptionBillingButtonClicked(((OUSubscriptionViewModel)selectedViewModel).getPromoSubscription());
        } else if (selectedViewModel instanceof OUSubscriptionAppliedViewModel) {
            onSubscriptionAppliedButtonClicked(((OUSubscriptionAppliedViewModel)selectedViewModel).getInventoryPromo());
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("Invalid ViewModel : " +
                    ((selectedViewModel == null) ? "null" : selectedViewModel.toString())));
        }
    }

    /**
     * Opens the subscription purchase flow for the current item; manage clicks and the multi-item
     * billing path both lead here.
     */
    private void launchSubscriptionPurchaseActivity() {
        // launch subscription purchase flow
        activityController.launchSubscriptionPurchaseActivity(model.getItem());
    }

    /**
     * The progress dialog stays up until ApplyResultHandlerImpl dismisses it on success or
     * failure.
     */
    private void applySubscriptionAvailableInventory(InventoryPromo inventoryPromo) {
        // show progress dialog
        genericDialogDisplayer.showProgressDialog(ITEM_PROMO_KEY, R.string.please_wait);

        if (applyResultCallback == null) {
            applyResultCallback = iabHelper.createApplyResultCallback(new ApplyResultHandlerImpl());
        }

        // Sends the inventory promo id, this item's id and the id of the item that currently holds
        // the promo, so the backend can move it.
        iabHelper.applyProduct(new PromotedProductApplyPayload(inventoryPromo.getInventoryPromoId(),
                                            model.getItem().getId(), inventoryPromo.getCurrentItemId()),
                                            applyResultCallback);
    }

    @Override
    public void onSubscriptionAppliedButtonClicked(InventoryPromo[] inventoryPromos) {
        // The array must hold at least one promo, since element 0 is read for the event and the
        // single-promo path.
        InventoryPromo inventoryPromo = inventoryPromos[0];
        eventRouter.onEvent(new ItemPromoEventData.Builder()
                .setEventName("itempromo_clicked_buy")
                .setSource(sourceForAnalytics)
                .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(inventoryPromo.getPromoType())
                .setHasFreeTrialAvailable(model.getItem() != null
                        ? itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) : false)
                .build());

        if (inventoryPromos.length == 1) {
            // An empty current-item title marks the single promo as unused, so it is applied at
            // once; otherwise the swap dialog names both items and applies only on confirm.
            if (StringUtils.isEmpty(inventoryPromo.getCurrentItemTitle())) { // Has NOT been applied
                applySubscriptionAvailableInventory(inventoryPromo);
            } else { // Has been applied to another item. Bring up the swap dialog.
                genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                        resourceProvider.getString(R.string.swap_promo_title),
                        resourceProvider.getString(
                                R.string.subscription_apply_to_another_item,
                                model.getItemTitle(),
                                inventoryPromo.getCurrentItemTitle()),
                        resourceProvider.getString(R.string.promote),
                        oudialogInterface -> {
                            oudialogInterface.dismiss();
                            applySubscriptionAvailableInventory(inventoryPromo);
                        },
                        resourceProvider.getString(R.string.cancel),
                        oudialogInterface -> oudialogInterface.dismiss());
            }
        } else {    // More than 1 promo surfaced
            // With several promos the first unused one wins; example: current item ids [55, null,
            // 12] apply the second promo and return.
            for (InventoryPromo availablePromo : inventoryPromos) {
                // The null check comes first because comparing a null boxed id with 0 would unbox
                // and throw.
                if (availablePromo.getCurrentItemId() == null || availablePromo.getCurrentItemId() == 0) {
                    // we found an available promotion that is not applied to an item
                    // good fit for the current item so just add it.
                    applySubscriptionAvailableInventory(availablePromo);
                    return;
                }
            }
            // If we got here it means that all the promos are already applied to items,
            // so bring up the swap activity.
            activityController.launchSubscriptionSwapActivityForResult(model.getItem().getId(), model.getItem()
                    .getTitle(), new ArrayList<>(Arrays.asList(inventoryPromos)));
        }

    }

    //#############################-- OU Sub Applied Listener Methods--###############################
    @Override
    public void onHelpButtonClicked(String category) {
        // Each category logs its own help event; the two subscription categories open the same
        // tutorial, and an unknown category is reported without opening anything.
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
                LogHelper.eReportNonFatal(getClass(), new Exception("Can't launch FTUE activity as invalid category specified!"));
                break;
        }
    }

    //#############################-- OU SellerAds Listener Methods --#######################################
    @Override
    public void onPromoOptionSelected(ItemPromoOption promoOption) {
        // Seller-ad card selection and the primary button for a single seller ad both end in the
        // consumable purchase flow.
        startPromo(promoOption);
    }


    //#############################-- IABHelper result methods--###############################
    @Override
    public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
        // Shows the progress dialog and logs the purchase; it does not finish the screen, and the
        // non-UI-blocking handlers below dismiss the dialog.
        genericDialogDisplayer.showProgressDialog(ITEM_PROMO_KEY, R.string.please_wait);
        ItemPromoEventData eventData = new ItemPromoEventData
                .Builder()
                .setEventName("itempromo_purchased")
                .setSource(sourceForAnalytics)
                .setItemId(model.getItem() != null ? model.getItem().getId() : -1L)
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(iabData.getPromoType())
                .setSku(iabData.getSku())
                .setPrice(iabData.getPriceToDisplay())
                .setIsSubscription(iabData.getPurchaseType().equals("subscription"))
                .setHasFreeTrialAvailable(iabData.getHasFreeTrialAvailable())
                .build();

        eventRouter.onEvent(eventData);
    }

    @Override
    public void handleUIBlockingPurchaseFlowFailure(IABHelper.PurchaseFailureInfo failureInfo) {
        genericDialogDisplayer.dismissProgressDialog();
        // error code 7 is not reported to the user
        if (failureInfo.getFailureErrorCode() != 7) {
            // Falls back to the generic error title when the failure carries none.
            String title = failureInfo.getTitle() != null ? failureInfo.getTitle() :
                    baseTormeRoActivity.getString(R.string.generic_error_title);
            genericDialogDisplayer.showAppStyleError(title, failureInfo.getFailureDisplayMessage());
        }
    }


    @Override
    public void handleNonUIBlockingPurchaseFlowSuccess(IABData paymentData) {
        // RESULT_OK is set before branching so both paths report success to the caller.
        baseTormeRoActivity.setResult(BaseTormeRoActivity.RESULT_OK);
        // Both branches mark offers and dashboard stale and finish; only a subscription also shows
        // a success message with the item title.
        if (paymentData.getPurchaseType().equals("subscription")) {
            EventCoordinator.setMyOffersSellingStale();
            EventCoordinator.setItemDashBoardStale();

            genericDialogDisplayer.dismissProgressDialog();
            displayer.showPromotedSuccessMsg(resourceProvider.getString(R.string.subscription_promote_success,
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
    public void handleNonUIBlockingPurchaseFlowFailure(IABHelper.ActivationFailureInfo failureInfo) {
        genericDialogDisplayer.dismissProgressDialog();
        // The activity finishes only when the user dismisses the error, so the message is seen
        // first.
        genericDialogDisplayer.showAppStyleError(
                R.string.generic_error_title,
                failureInfo.getActivationDisplayMessage(),
                oudialogInterface -> {
                    oudialogInterface.dismiss();
                    baseTormeRoActivity.finish();
                });
    }

    /**
     * Requires title, button text and at least two non-empty description lines, matching what
     * showFreeTrialDialog reads.
     */
    private boolean isConfirmationInterstitialValid(ConfirmationInterstitial confirmationInterstitial) {
        return confirmationInterstitial != null
                && StringUtils.isNotEmpty(confirmationInterstitial.getTitle())
                && StringUtils.isNotEmpty(confirmationInterstitial.getButtonText())
                && confirmationInterstitial.getDescription() != null
                && confirmationInterstitial.getDescription().length >= 2
                && StringUtils.isNotEmpty(confirmationInterstitial.getDescription()[0])
                && StringUtils.isNotEmpty(confirmationInterstitial.getDescription()[1]);
    }

    private void startPromoteUsingIABHelper(ItemPromoOption option) {
        // Logs the click with the option's own item id, while the owner id and trial flag come
        // from the model's item.
        eventRouter.onEvent(new ItemPromoEventData.Builder()
                .setEventName("itempromo_clicked_buy")
                .setSource(sourceForAnalytics)
                .setItemId(option.getItemId())
                .setOwnerId(model.getItem() != null ? model.getItem().getOwnerId() : 0L)
                .setPromoType(option.getType())
                .setSku(option.getSku())
                .setPrice(option.getDisplayPrice())
                .setHasFreeTrialAvailable(model.getItem() != null
                        ? itemPromoDTOExtractor.isFreeTrialAvailable(model.getItem()) : false)
                .build());

        OUProductData ouProductData = new OUProductData(option.getItemId(),
                option.getType(),
                option.getTitle(),
                option.getDescription(),
                option.getDisplayPrice(),
                option.getSku(),
                option.getImageUrl());

        // Shares the lazily created callback with startSubscription, so one registration covers
        // both purchase kinds.
        if (this.iabResultCallback == null) {
            this.iabResultCallback = iabHelper.createIABResultCallback(this);
        }

        // Uses the consume variant, unlike startSubscription, so one-off promos can be bought
        // again.
        iabHelper.attemptPurchaseWithConsume(baseTormeRoActivity, ouProductData, iabResultCallback);
    }

    /**
     * Options are extracted from the whole item; the passed product only gates the step and
     * supplies the shared description, and each option becomes its own single-ad card.
     */
    private void addSellerAdsToList(PromoProduct sellerAdPromotHierarchy) {
        List<ItemPromoOption> itemSellerAdPromoOptions =
                itemPromoDTOExtractor.extractSellerAdsFromPromoHierarchy(model.getItem());

        if ((sellerAdPromotHierarchy != null) && (itemSellerAdPromoOptions != null)) {
            if (isSimplifiedViewAscending) {
                addSellerAdsAscending(itemSellerAdPromoOptions, sellerAdPromotHierarchy);
            } else {
                addSellerAdsDescending(itemSellerAdPromoOptions, sellerAdPromotHierarchy);
            }
        }
    }

    /**
     * Keeps extractor order; sellerAdsViewModel ends as the last card added.
     */
    private void addSellerAdsAscending(List<ItemPromoOption> itemSellerAdPromoOptions, PromoProduct sellerAdPromotHierarchy) {
        for (ItemPromoOption itemPromoOption : itemSellerAdPromoOptions) {
            sellerAdsViewModel = new OUSingleSellerAdViewModel(resourceProvider,
                    itemPromoOption.getTitle(),
                    sellerAdPromotHierarchy.getDescription(), this, itemPromoOption);
            ouProductsViewModels.add(sellerAdsViewModel);
        }
    }

    /**
     * Walks the options from last to first; example: options [1d, 3d, 7d] are added as 7d, 3d, 1d.
     */
    private void addSellerAdsDescending(List<ItemPromoOption> itemSellerAdPromoOptions, PromoProduct sellerAdPromotHierarchy) {
        for (int i=itemSellerAdPromoOptions.size()-1;i>-1;i--) {
            sellerAdsViewModel = new OUSingleSellerAdViewModel(resourceProvider,
                    itemSellerAdPromoOptions.get(i).getTitle(),
                    sellerAdPromotHierarchy.getDescription(), this, itemSellerAdPromoOptions.get(i));
            ouProductsViewModels.add(sellerAdsViewModel);
        }
    }

    /**
     * Returns the same string for each known type and null for anything else, so only listed types
     * get a named click event.
     */
    private String getElementNameFromType(String type) {
        switch (type) {
            case "bump":
                return "bump";
            case "seller_ad_1d":
                return "seller_ad_1d";
            case "seller_ad_3d":
                return "seller_ad_3d";
            case "seller_ad_7d":
                return "seller_ad_7d";
            case "seller_ad_14d":
                return "seller_ad_14d";
            case "seller_ad_subscription":
                return "seller_ad_subscription";
            case "subscription_promo_plus":
                return "subscription_promo_plus";
            case "subscription_promo_plus_5":
                return "subscription_promo_plus_5";
            default:
                return null;
        }
    }

    /**
     * Handles results of applying an owned inventory promo, using the presenter's dialog
     * displayer, model and activity.
     */
    private class ApplyResultHandlerImpl implements IABHelper.ApplyResultHandler {
        @Override
        public void onApplySuccess() {
            // Marks the offers and dashboard data stale, shows a success message with the item
            // title, and finishes with RESULT_OK.
            EventCoordinator.setMyOffersSellingStale();
            EventCoordinator.setItemDashBoardStale();
            genericDialogDisplayer.dismissProgressDialog();
            displayer.showPromotedSuccessMsg(resourceProvider.getString(R.string.subscription_promote_success,
                    model.getItem().getTitle()));
            baseTormeRoActivity.setResult(BaseTormeRoActivity.RESULT_OK);
            baseTormeRoActivity.finish();
        }

        @Override
        public void onApplyFailure(IABHelper.ActivationFailureInfo failureInfo) {
            genericDialogDisplayer.dismissProgressDialog();
            // Falls back to the generic error title when the failure has none; the activity
            // finishes once the error dialog is dismissed.
            String errorTte = StringUtils.isNotEmpty(failureInfo.getErrorTitle()) ?
                    failureInfo.getErrorTitle() : resourceProvider.getString(R.string.generic_error_title);
            genericDialogDisplayer.showAppStyleError(
                    errorTte, failureInfo.getActivationDisplayMessage(),
                    oudialogInterface -> {
                        oudialogInterface.dismiss();
                        baseTormeRoActivity.finish();
                    });
        }
    }

}
