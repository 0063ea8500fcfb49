/*
 * Drives a screen for promoting one item: it observes the item and the promotion list from
 * SellFasterModel and turns them into LiveData for the image, tiles, feature rows, button text and
 * a status snapshot. When the user acts, it starts a purchase, subscription or apply flow.
 * initializeDependencies must run before onInit, onStart or onStop, because their code reads the
 * lateinit fields. The item is set only once the item observer sees state 2 with data, which then
 * asks the model for promotions and so feeds the second observer. Purchase results return through
 * the IABResultHandler overrides and ApplyResultHandlerImpl, which write dataStatus and queue UI
 * actions on uiActionListener.
 */
package com.tormero.android.sellfaster

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.mopub.common.VisibleForTesting
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.activities.BaseTormeRoActivity
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.billing.IABHelper
import com.tormero.android.billing.datatype.IABData
import com.tormero.android.billing.dto.PromotedProductApplyPayload
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DialogInfo
import com.tormero.android.dto.Item
import com.tormero.android.dto.response.ItemActions
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.constants.ElementName
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData
import com.tormero.android.eventsV2.data.event.ui.ScreenViewEventData
import com.tormero.android.gating.GateHelper
import com.tormero.android.itempromo.dto.ConfirmationInterstitial
import com.tormero.android.itempromo.dto.InventoryPromo
import com.tormero.android.itempromo.dto.PromoFeatureList
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper
import com.tormero.android.promoproduct.utils.PromoFtueDeckFactory
import com.tormero.android.sellfaster.dao.SellFasterModel
import com.tormero.android.sellfaster.datatype.TormeRoPromotion
import com.tormero.android.sellfaster.datatype.TormeroPromoFeatureAvailability
import com.tormero.android.sellfaster.datatype.PromotionBindableData
import com.tormero.android.sellfaster.datatype.SellerAdPromotion
import com.tormero.android.sellfaster.datatype.SubscriptionPromotion
import com.tormero.android.tracker.EngineeringEventTracker
import com.tormero.android.utils.DeveloperUtil
import com.tormero.android.utils.DeveloperUtilWrapper
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.livedata.LiveMessageEvent
import com.dalrevo.android.utils.LogHelper

import javax.inject.Inject
import javax.inject.Named

/**
 * Implements IABHelper.IABResultHandler, so callbacks created with createIABResultCallback(this)
 * report purchase outcomes to the four handle overrides below.
 */
class SellFasterViewModel : ViewModel(), IABHelper.IABResultHandler {
    /**
     * These lateinit dependencies, down to resourceProvider, are assigned in
     * initializeDependencies; reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var gateHelper: GateHelper
    internal lateinit var model: SellFasterModel
    internal lateinit var engineeringEventTracker: EngineeringEventTracker
    internal lateinit var eventRouter: EventRouter
    internal lateinit var activityController: ActivityController
    internal lateinit var iabHelper: IABHelper
    internal lateinit var globalSubscriptionHelper: GlobalSubscriptionHelper
    internal lateinit var developerUtilWrapper: DeveloperUtilWrapper
    internal lateinit var baseTormeRoActivity: BaseTormeRoActivity
    internal lateinit var imageUtil: ImageUtil
    internal lateinit var resourceProvider: ResourceProvider
    /**
     * Passed as the source of every ItemPromoEventData this class builds, and may stay null.
     */
    internal var sourceForAnalytics: String? = null
    internal lateinit var itemPromoDTOExtractor: ItemPromoDTOExtractor

    /**
     * Filled by initImage with the string form of the item's thumbnail URI.
     */
    val itemImageURI = MutableLiveData<String>()

    /**
     * Set only by the item observer in onInit. Each read hands the null check to
     * developerUtilWrapper.Assert and then returns the field, which may still be null, so callers
     * read it through item?.let.
     */
    @VisibleForTesting
    var item: Item? = null
        get() {
            val item = field
            developerUtilWrapper.Assert(item != null, "Item is null!")
            return item
        }

    /**
     * Replaced as a whole each time the model's promotion list emits; it is never edited in place.
     */
    val promotionList = MutableLiveData<ArrayList<BindableData>>()
    val featuresAvailable = MutableLiveData<List<BindableData>>()
    /**
     * Starts at state 0, mirrors the model's item snapshot, and is overwritten by the purchase and
     * apply handlers with states 1, 2 or 8; only the state 8 snapshots carry a DialogInfo.
     */
    val dataStatus = MutableLiveData(DataStatusSnapshot(0))
    /**
     * Holds a string resource id, not text: either use_promote_plus or next, chosen by the
     * promotion observer.
     */
    val primaryButtonText = MutableLiveData<Int>()

    val managePromotePlusVisible = MutableLiveData<Boolean>()

    /**
     * Each sendEvent queues a lambda that runs against a UIActionListener; it is used to show the
     * promote-success message and to finish the activity.
     */
    val uiActionListener = LiveMessageEvent<UIActionListener>()

    /**
     * Both callbacks stay null until the first purchase or apply attempt, so the ?. calls in
     * onStart and onStop do nothing before then.
     */
    private var iabResultCallback: IABHelper.IABResultCallback? = null
    private var applyResultCallback: IABHelper.ApplyResultCallback? = null

    /**
     * Method injection: it copies each argument into its field. It must run before onInit, onStart
     * and onStop, whose code reads these lateinit fields.
     */
    @Inject
    fun initializeDependencies(
        gateHelper: GateHelper,
        model: SellFasterModel,
        engineeringEventTracker: EngineeringEventTracker,
        eventRouter: EventRouter,
        activityController: ActivityController,
        iabHelper: IABHelper,
        globalSubscriptionHelper: GlobalSubscriptionHelper,
        developerUtilWrapper: DeveloperUtilWrapper,
        baseTormeRoActivity: BaseTormeRoActivity,
        imageUtil: ImageUtil,
        resourceProvider: ResourceProvider,
        @Named("sourceForAnalytics") sourceForAnalytics: String?
    ) {
        this.gateHelper = gateHelper
        this.model = model
        this.engineeringEventTracker = engineeringEventTracker
        this.eventRouter = eventRouter
        this.activityController = activityController
        this.iabHelper = iabHelper
        this.globalSubscriptionHelper = globalSubscriptionHelper
        this.developerUtilWrapper = developerUtilWrapper
        this.baseTormeRoActivity = baseTormeRoActivity
        this.imageUtil = imageUtil
        this.resourceProvider = resourceProvider
        this.sourceForAnalytics = sourceForAnalytics
    }

    /**
     * Registers two observers tied to lifecycleOwner: one loads the item and reports its load
     * state, and the other rebuilds the promotion UI whenever the model's promotion list emits.
     */
    fun onInit(lifecycleOwner: LifecycleOwner) {
        LogHelper.i(javaClass, "Refactor enabled")

        // Only states 0 and 2 trigger work; any other state just has its snapshot forwarded to
        // dataStatus below.
        model.itemLiveData.observe(lifecycleOwner, Observer { item ->
            when (item.statusSnapshot.dataState) {
                // No data yet: load the item
                0 -> {
                    model.refreshItem()
                }

                // With state 2 and non-null data, the item is stored, a view event is logged, the
                // image is set and promotions are requested. With state 2 and null data, only the
                // snapshot is forwarded.
                2 -> {
                    val data = item.data
                    if (data != null) {
                        this.item = data
                        eventRouter.onEvent(
                            ItemPromoEventData.Builder()
                                .setEventName("itempromo_viewed_promotions")
                                .setSource(sourceForAnalytics)
                                .setItemId(data.id)
                                .setOwnerId(data.ownerId)
                                .build()
                        )
                        initImage(data)
                        // The model's promotion list emits in response, which the second observer
                        // handles.
                        model.refreshPromotions(data)
                    }
                }
            }
            // Runs after the branch, so by the time observers see state 2 the item field has
            // already been set.
            dataStatus.value = item.statusSnapshot
        })
        // On each emission it rebuilds the tiles, logs a selection event for the selected
        // promotion, then picks the button text, manage-link visibility and feature rows.
        model.promotionList.observe(lifecycleOwner, Observer {
            promotionList.value = mapPromotionsToBindableData(it)
            getSelectedPromotion()?.let { promo ->
                sendClickEvent("ItemPromoSelection", getElementNameFromType(promo.promotionType))
            }
            // While the item is still null, the button text, manage link and feature rows keep
            // their previous values.
            item?.let {
                // Example: a SubscriptionPromotion is selected and the item has at least one
                // inventory promo. The button then reads use_promote_plus and a single grey info
                // row replaces the feature list. Any other combination gives next and the selected
                // promotion's own features.
                if (getSelectedPromotion() is SubscriptionPromotion &&
                    isSubscribedToPromotePlus(it.itemActions)
                ) {
                    primaryButtonText.value = R.string.use_promote_plus
                    // The manage link is shown only when the multi-item subscription gate is on.
                    managePromotePlusVisible.value =
                        gateHelper.enableMultiItemSubscriptionPurchase()

                    val icon = resourceProvider.getString(R.string.info_use_promote_plus)
                    val color = resourceProvider.getColor(R.color.grey)
                    featuresAvailable.value = arrayListOf(
                        TormeroPromoFeatureAvailability(icon, R.drawable.ic_gray_info, color)
                    )
                } else {
                    primaryButtonText.value = R.string.next
                    managePromotePlusVisible.value = false
                    // A null selection or a null feature list yields an empty list of rows.
                    featuresAvailable.value =
                        mapFeatureListToBindableData(getSelectedPromotion()?.featureList)
                }
            }
        })
    }

    /**
     * Logs a billing checkpoint and a selection event for the current promotion, then re-registers
     * any callbacks that onStop unregistered.
     */
    fun onStart() {
        engineeringEventTracker.logBillingCheckPoint("displayPromoProductUI")
        model.selectedPromotion?.let { promo ->
            sendClickEvent("ItemPromoSelection", getElementNameFromType(promo.promotionType))
        }
        iabResultCallback?.registerCallback()
        applyResultCallback?.registerCallback()
    }

    /**
     * Pairs with onStart: it unregisters whichever callbacks have been created so far.
     */
    fun onStop() {
        iabResultCallback?.unRegisterCallback()
        applyResultCallback?.unRegisterCallback()
    }

    /**
     * Reports a null selection to developerUtilWrapper.Assert, yet still returns null, so every
     * caller handles null.
     */
    private fun getSelectedPromotion(): TormeRoPromotion? {
        val promotion = model.selectedPromotion
        developerUtilWrapper.Assert(promotion != null, "Selected promotion is null!")
        return promotion
    }

    /**
     * Each listed type maps to the identical string; any other value, null included, gives null.
     * For example, "bump" gives "bump" and "seller_ad_30d" gives null.
     */
    @ElementName
    fun getElementNameFromType(type: String?): String? {
        return when (type) {
            "subscription_promo_plus_5" -> "subscription_promo_plus_5"
            "subscription_promo_plus" -> "subscription_promo_plus"
            "seller_ad_1d" -> "seller_ad_1d"
            "seller_ad_3d" -> "seller_ad_3d"
            "seller_ad_7d" -> "seller_ad_7d"
            "seller_ad_14d" -> "seller_ad_14d"
            "bump" -> "bump"
            "seller_ad_subscription" -> "seller_ad_subscription"
            else -> null
        }
    }

    /**
     * If the thumbnail or its URI is null, the assert fires, and Kotlin's toString on a null
     * reference stores the text "null".
     */
    private fun initImage(item: Item) {
        val uri = imageUtil.getThumbnailImage(item)?.uri
        DeveloperUtil.Assert(uri != null)
        itemImageURI.value = uri.toString()
    }

    /**
     * Builds one tile per promotion, in list order. Lists of at most three promotions get the
     * boxed tile drawables and longer lists get the rounded ones. For example, three promotions
     * use ou_selection_view_selected_tile or ou_selection_view_unselected, while four use the
     * green pressed or light-grey border drawables.
     */
    private fun mapPromotionsToBindableData(promotionList: ArrayList<TormeRoPromotion>): ArrayList<BindableData> {
        val bindableList = arrayListOf<BindableData>()
        val shouldBoxTiles = (promotionList.size <= 3)
        promotionList.forEach { promotion ->
            var subTitle: String = promotion.subtitleToDisplay
            var subtitleTextColor = resourceProvider.getColor(R.color.medium_grey_text_color)
            var subtitleBackground: Int
            // A subscription with a free trial replaces the subtitle with the free_trial text in
            // white on an orange background; every other promotion keeps its own subtitle in
            // medium grey.
            if (promotion is SubscriptionPromotion && promotion.isFreeTrialAvailable) {
                subTitle = resourceProvider.getString(R.string.free_trial)
                subtitleTextColor = resourceProvider.getColor(
                    R.color.white_text_color
                )
                subtitleBackground = R.drawable.orange_background
            } else {
                // Without a free trial the subtitle has a transparent background
                subtitleBackground = R.color.transparent
            }
            val tileBackground: Int =
                if (shouldBoxTiles) {
                    if (promotion.selected) {
                        R.drawable.ou_selection_view_selected_tile
                    } else {
                        R.drawable.ou_selection_view_unselected
                    }
                } else {
                    if (promotion.selected) {
                        R.drawable.tormero_selection_view_pressed_rounded_green_background
                    } else {
                        R.drawable.rounded_light_grey_border
                    }
                }
            // Arguments in order: title, tile background, subtitle text, subtitle background,
            // subtitle colour, decorator, a green or grey background chosen by selection, and the
            // click action.
            bindableList.add(
                PromotionBindableData(
                    promotion.title,
                    tileBackground,
                    subTitle,
                    subtitleBackground,
                    subtitleTextColor,
                    promotion.decoratorToDisplay,
                    if (promotion.selected) {
                        R.drawable.rounded_green_background
                    } else {
                        R.drawable.rounded_light_grey_background
                    },
                    {
                        sendClickEvent(
                            "ItemPromoSelection",
                            getElementNameFromType(promotion.promotionType)
                        )
                        model.selectPromotion(promotion)
                    }
                )
            )
        }

        return bindableList
    }

    /**
     * Available features get a check icon in dark grey, and unavailable ones a grey X in grey. The
     * output keeps the input order and is presized to the array length; null input gives an empty
     * list.
     */
    private fun mapFeatureListToBindableData(featureList: Array<PromoFeatureList>?): ArrayList<BindableData> {
        return if (featureList != null) {
            featureList.mapTo(ArrayList(featureList.size)) {
                val drawable: Int
                val color: Int
                if (it.isAvailable) {
                    drawable = R.drawable.ic_check
                    color = resourceProvider.getColor(R.color.dark_grey_text)
                } else {
                    drawable = R.drawable.ic_grey_x
                    color = resourceProvider.getColor(R.color.grey)
                }
                TormeroPromoFeatureAvailability(it.description, drawable, color)
            }
        } else {
            ArrayList()
        }
    }

    /**
     * Dispatches on the selected promotion's type. A SellerAdPromotion starts a consumable
     * purchase. A SubscriptionPromotion applies an existing inventory promo when the item has one,
     * or otherwise buys a subscription. Any other type, a null selection or a null item does
     * nothing.
     */
    fun onNextSelected() {
        val promotion = getSelectedPromotion()

        if (promotion is SellerAdPromotion) {
            handlePromo(getSelectedPromotion() as SellerAdPromotion)
        } else if (promotion is SubscriptionPromotion) {
            item?.let {
                if (isSubscribedToPromotePlus(it.itemActions)) {
                    handleSubscriptionApplied()
                } else {
                    handleSubscription()
                }
            }
        }
    }

    /**
     * Opens the subscription purchase screen for the current item; it does nothing while the item
     * is null.
     */
    fun onManagePromotePlusSelected() {
        item?.let {
            activityController.launchSubscriptionPurchaseActivity(it)
        }
    }

    /**
     * Logs the question-mark click, then launches the FTUE deck built for "promote_simplified",
     * passing 38 along with it.
     */
    fun onHowDoesPromotingWorkSelected() {
        sendClickEvent(
            "ItemPromoSelection",
            "ItemPromoSelectionV2QuestionMark"
        )
        activityController.launchFtueActivity(
            PromoFtueDeckFactory.createPromoFtueDeck("promote_simplified"),
            38
        )
    }

    /**
     * Logs the terms click, then opens the subscription help center.
     */
    fun onFreeTrialHelpSelected() {
        sendClickEvent(
            "subscription_terms_and_conditions",
            "store_subscription_confirmation"
        )
        activityController.launchSubscriptionHelpCenter()
    }

    /**
     * The selected promotion must be a SubscriptionPromotion; otherwise the cast below throws
     * ClassCastException. A null selection skips the purchase but still logs the click.
     */
    fun onFreeTrialPromotePlusSelected() {
        sendClickEvent(
            "ItemPromoSelection",
            "store_subscription_confirmation"
        )
        val promotePlusSubscription = getSelectedPromotion()
        promotePlusSubscription?.let {
            startSubscription(promotePlusSubscription as SubscriptionPromotion)
        }
    }

    /**
     * Logs the buy click with the product's item id, type, SKU and price, then starts a
     * purchase-with-consume. The callback's handler is this view model, so the result arrives in
     * the handle overrides below.
     */
    private fun handlePromo(promo: SellerAdPromotion) {
        item?.let {
            val productData = promo.productData
            eventRouter.onEvent(
                ItemPromoEventData.Builder()
                    .setEventName("itempromo_clicked_buy")
                    .setSource(sourceForAnalytics)
                    .setItemId(productData.itemId)
                    .setOwnerId(it.ownerId)
                    .setPromoType(productData.type)
                    .setSku(productData.sku)
                    .setPrice(productData.displayPrice)
                    .setHasFreeTrialAvailable(isFreeTrialAvailable(it))
                    .build()
            )

            // The callback is created once and reused; it is unregistered in onStop()
            // and registered again in onStart().
            iabResultCallback = iabResultCallback ?: iabHelper.createIABResultCallback(this)
            iabHelper.attemptPurchaseWithConsume(
                baseTormeRoActivity,
                productData,
                iabResultCallback!!
            )
        }
    }

    /**
     * With the gate on, purchasing is left to the subscription purchase activity. With the gate
     * off, the first subscription from globalSubscriptionHelper is used, and if it is missing the
     * method asserts and returns.
     */
    private fun handleSubscription() {
        item?.let { item ->
            if (gateHelper.enableMultiItemSubscriptionPurchase()) {
                activityController.launchSubscriptionPurchaseActivity(item)
            } else {
                val promoSubscription =
                    globalSubscriptionHelper.subscriptionsToAcquire?.get(0)
                if (promoSubscription == null) {
                    developerUtilWrapper.Assert(false, "Promo subscription is null!")
                    return
                }
                val confirmationInterstitial = promoSubscription.confirmationInterstitial
                // Only a valid interstitial leads anywhere: the buy click is logged, the promo
                // purchase screen opens and a screen view is logged. An invalid one only triggers
                // the assert.
                if (isConfirmationInterstitialValid(confirmationInterstitial)) {
                    eventRouter.onEvent(
                        ItemPromoEventData.Builder()
                            .setEventName("itempromo_clicked_buy")
                            .setSource(sourceForAnalytics)
                            .setItemId(item.id)
                            .setOwnerId(item.ownerId)
                            .setPromoType(promoSubscription.promoType)
                            .setSku(promoSubscription.paymentDataAndroid.sku)
                            .setPrice(promoSubscription.paymentDataAndroid.priceToDisplay)
                            .setHasFreeTrialAvailable(isFreeTrialAvailable(item))
                            .build()
                    )
                    activityController.launchPromoPurchaseActivity(confirmationInterstitial)
                    eventRouter.onEvent(
                        ScreenViewEventData.Builder()
                            .setScreenName("subscription_terms_and_conditions")
                            .build()
                    )
                } else {
                    developerUtilWrapper.Assert(
                        false,
                        "BND broke confirmation_interstitial payload"
                    )
                }
            }
        }
    }

    /**
     * Applies the item's existing subscription inventory to this item. If the list is missing or
     * empty, it asserts and returns before any event is logged.
     */
    private fun handleSubscriptionApplied() {
        val inventoryPromos = this.item?.itemActions?.inventoryPromos
        val inventoryPromo = inventoryPromos?.firstOrNull()
        if (inventoryPromo == null) {
            developerUtilWrapper.Assert(false, "Inventory promo is null!")
            return
        }

        this.item?.let { item ->
            eventRouter.onEvent(
                ItemPromoEventData.Builder()
                    .setEventName("itempromo_clicked_buy")
                    .setSource(sourceForAnalytics)
                    .setItemId(item.id)
                    .setOwnerId(item.ownerId)
                    .setPromoType(inventoryPromo.promoType)
                    .setHasFreeTrialAvailable(isFreeTrialAvailable(item))
                    .build()
            )
            // With one inventory promo, an empty currentItemTitle means it is free and is applied
            // at once. Otherwise a state 8 dialog asks to move it from its current item, and only
            // the positive button applies it.
            if (inventoryPromos!!.size == 1) {
                if (inventoryPromo.currentItemTitle.isNullOrEmpty()) {
                    applySubscriptionAvailableInventory(inventoryPromo)
                } else {
                    val title = resourceProvider.getString(R.string.swap_promo_title)
                    val message =
                        resourceProvider.getString(
                            R.string.subscription_apply_to_another_item,
                            item.title,
                            inventoryPromo.currentItemTitle
                        )
                    // The dialog's negative action is an empty lambda, so cancelling leaves the
                    // inventory where it is.
                    dataStatus.value =
                        DataStatusSnapshot(
                            8,
                            DialogInfo(
                                title = title,
                                message = message,
                                positiveButton = ConfigurableAction(
                                    title = R.string.promote
                                ) {
                                    applySubscriptionAvailableInventory(
                                        inventoryPromo
                                    )
                                },
                                negativeButton = ConfigurableAction(
                                    title = R.string.cancel
                                ) {}
                            )
                        )
                }
            } else {
                // With several promos, the first whose currentItemId is null or 0 is applied and
                // the method returns. If every promo is in use, the swap screen opens with the
                // full list. For example, ids [12, 0, 5] apply the second promo.
                for (promo in inventoryPromos) {
                    if (promo.currentItemId == null || promo.currentItemId == 0L) {
                        applySubscriptionAvailableInventory(promo)
                        return
                    }
                }
                activityController.launchSubscriptionSwapActivityForResult(
                    item.id,
                    item.title,
                    ArrayList(inventoryPromos.toList())
                )
            }
        }
    }

    /**
     * Starts a subscription purchase for the selected product, passing null, "NONE" and true as
     * given, through the same shared result callback as handlePromo.
     */
    private fun startSubscription(subscriptionPromotion: SubscriptionPromotion) {
        // The callback is created once and reused; it is unregistered in onStop()
        // and registered again in onStart().
        iabResultCallback = iabResultCallback ?: iabHelper.createIABResultCallback(this)
        iabHelper.attemptPurchaseSubscription(
            baseTormeRoActivity,
            subscriptionPromotion.productData,
            null,
            "NONE",
            true,
            iabResultCallback!!
        )
    }

    /**
     * Sets state 1 before the asynchronous apply call. The payload names the inventory promo, this
     * item and the item currently holding the promo, which may be null. The result is delivered to
     * ApplyResultHandlerImpl. Nothing happens while the item is null.
     */
    private fun applySubscriptionAvailableInventory(inventoryPromo: InventoryPromo) {
        item?.let { item ->
            dataStatus.value = DataStatusSnapshot(1)
            applyResultCallback =
                applyResultCallback ?: iabHelper.createApplyResultCallback(ApplyResultHandlerImpl())
            val payload = PromotedProductApplyPayload(
                inventoryPromo.inventoryPromoId,
                item.id,
                inventoryPromo.currentItemId
            )
            iabHelper.applyProduct(payload, applyResultCallback!!)
        }
    }

    /**
     * Every event built here is a Button Click; only the screen and element names vary, and either
     * may be null.
     */
    fun sendClickEvent(screenName: String?, elementName: String?) {
        eventRouter.onEvent(
            ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .build()
        )
    }

    /**
     * Sets state 1, then logs itempromo_purchased with the purchase details. isSubscription is
     * true only when purchaseType equals "subscription".
     */
    override fun handleUIBlockingPurchaseFlowSuccess(iabData: IABData) {
        dataStatus.value = DataStatusSnapshot(1)
        item?.let { item ->
            val itemPromoEventData = ItemPromoEventData.Builder()
                .setEventName("itempromo_purchased")
                .setSource(sourceForAnalytics)
                .setItemId(item.id)
                .setOwnerId(item.ownerId)
                .setPromoType(iabData.promoType)
                .setSku(iabData.sku)
                .setPrice(iabData.priceToDisplay)
                .setIsSubscription(iabData.purchaseType == "subscription")
                .setHasFreeTrialAvailable(iabData.hasFreeTrialAvailable)
                .build()
            eventRouter.onEvent(itemPromoEventData)
        }
    }

    /**
     * Shows a state 8 dialog using the failure title, or generic_error_title when that title is
     * null. Its single OK action is empty, so the screen stays open.
     */
    override fun handleUIBlockingPurchaseFlowFailure(info: IABHelper.PurchaseFailureInfo) {
        // Error code 7 shows no dialog
        if (info.failureErrorCode == 7) return
        val title = info.title ?: resourceProvider.getString(
            R.string.generic_error_title
        )
        dataStatus.value = DataStatusSnapshot(
            8,
            DialogInfo(
                title, info.failureDisplayMessage, true, false, null, null, ConfigurableAction(
                    title = R.string.dialog_ok
                ) {}
            )
        )
    }

    /**
     * Marks the offers and dashboard data stale and sets state 2. For a subscription it queues the
     * success message first, and the finish with RESULT_OK is queued after it in every case, so
     * the message is sent before the activity closes.
     */
    override fun handleNonUIBlockingPurchaseFlowSuccess(iabData: IABData) {
        EventCoordinator.setMyOffersSellingStale()
        EventCoordinator.setItemDashBoardStale()
        dataStatus.value = DataStatusSnapshot(2)
        if (iabData.purchaseType == "subscription") {
            item?.let {
                uiActionListener.sendEvent {
                    val message = resourceProvider.getString(
                        R.string.subscription_promote_success,
                        it.title
                    )
                    showPromoteSuccess(message)
                }
            }
        }
        uiActionListener.sendEvent {
            finishActivity(Activity.RESULT_OK)
        }
    }

    /**
     * Shows an error dialog with an empty OK action, falling back to generic_error_title when
     * errorTitle is null; unlike onApplyFailure, it does not finish the activity.
     */
    override fun handleNonUIBlockingPurchaseFlowFailure(info: IABHelper.ActivationFailureInfo) {
        val errorTitle = info.errorTitle ?: resourceProvider.getString(
            R.string.generic_error_title
        )
        dataStatus.value = DataStatusSnapshot(
            8,
            DialogInfo(
                errorTitle,
                info.activationDisplayMessage,
                true,
                false,
                null,
                null,
                ConfigurableAction(
                    title = R.string.dialog_ok
                ) {}
            )
        )
    }

    /**
     * An inner class so it can write dataStatus and uiActionListener. Success mirrors the
     * non-UI-blocking purchase success, except that the success message is always queued.
     */
    inner class ApplyResultHandlerImpl : IABHelper.ApplyResultHandler {
        override fun onApplySuccess() {
            EventCoordinator.setMyOffersSellingStale()
            EventCoordinator.setItemDashBoardStale()
            dataStatus.value = DataStatusSnapshot(2)
            // The item is read when the queued action runs, not when it is queued; a null item
            // then skips the message but not the finish.
            uiActionListener.sendEvent {
                item?.let {
                    showPromoteSuccess(
                        resourceProvider.getString(
                            R.string.subscription_promote_success,
                            it.title
                        )
                    )
                }
            }
            uiActionListener.sendEvent {
                finishActivity(Activity.RESULT_OK)
            }
        }

        /**
         * dataStatus is written twice, and the final value is the state 8 dialog. A null or empty
         * errorTitle is replaced by the generic_error_message string, and OK finishes the activity
         * through finishActivity with no result code argument.
         */
        override fun onApplyFailure(info: IABHelper.ActivationFailureInfo) {
            dataStatus.value = DataStatusSnapshot(2)
            val errorTitle = if (info.errorTitle.isNullOrEmpty()) {
                resourceProvider.getString(R.string.generic_error_message)
            } else {
                info.errorTitle
            }
            dataStatus.value =
                DataStatusSnapshot(
                    8,
                    DialogInfo(
                        errorTitle!!,
                        info.activationDisplayMessage,
                        true,
                        false,
                        null,
                        null,
                        ConfigurableAction(
                            title = R.string.dialog_ok
                        ) {
                            uiActionListener.sendEvent { finishActivity() }
                        }
                    )
                )
        }
    }

    /**
     * True only when the item's first inventory promo exists; null actions, a null list or an
     * empty list all give false.
     */
    private fun isSubscribedToPromotePlus(itemActions: ItemActions?): Boolean {
        return itemActions?.inventoryPromos?.firstOrNull() != null
    }

    /**
     * Requires a non-empty title and buttonText, and a description with at least two entries whose
     * first two are non-empty. For example, a description of ["a", ""] fails and ["a", "b", ""]
     * passes.
     */
    private fun isConfirmationInterstitialValid(confirmationInterstitial: ConfirmationInterstitial?): Boolean {
        return confirmationInterstitial != null &&
                !confirmationInterstitial.title.isNullOrEmpty() &&
                !confirmationInterstitial.buttonText.isNullOrEmpty() &&
                confirmationInterstitial.description != null &&
                confirmationInterstitial.description!!.size >= 2 &&
                !confirmationInterstitial.description!![0].isNullOrEmpty() &&
                !confirmationInterstitial.description!![1].isNullOrEmpty()
    }

    /**
     * A null at any step of the nested chain counts as no free trial.
     */
    private fun isFreeTrialAvailable(item: Item): Boolean {
        return (item.itemActions?.itemPromos?.promoHierarchy?.subscription?.isFreeTrialAvailable
            ?: false)
    }

}
