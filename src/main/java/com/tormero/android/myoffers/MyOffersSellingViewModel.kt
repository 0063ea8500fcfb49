/*
 * Drives the selling list of the my-offers screen. It turns the model's item list, account balance
 * and promoted-items flag into bindable rows and header banners held in LiveData. Row and header
 * buttons set the selected item and hand off to the inherited item-action handlers, and view work
 * goes out as one-shot events on uiActionListener. init must run before anything else, since it
 * injects the fields that every observer and builder reads. Two tooltip flags are shared by the
 * row and header builders, and each tooltip is marked as seen in the current user's data the
 * moment its text is returned.
 */
package com.tormero.android.myoffers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.ClickableHeaderBindableData
import com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData
import com.tormero.android.binding.BindableViewData
import com.tormero.android.binding.EngagedBuyerBindableViewData
import com.tormero.android.binding.ExtraEngagedBuyersBindableViewData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.binding.extensions.hasRateTheBuyerAction
import com.tormero.android.binding.extensions.isSold
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData
import com.tormero.android.gating.GateHelper
import com.tormero.android.item.data.ItemState
import com.tormero.android.itemactions.ItemActionsViewModel
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper
import com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData
import com.tormero.android.myoffers.dagger.MyOffersComponent
import com.tormero.android.myoffers.models.MyOffersSellingModel
import com.tormero.android.payments.utils.PaymentHelper
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper
import com.tormero.android.utils.CountUtil
import com.tormero.android.utils.CurrencyInputFilter
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.PriceFormatterUtil
import com.tormero.android.utils.StringUtils
import com.tormero.android.utils.livedata.LiveMessageEvent
import java.util.Locale
import javax.inject.Inject

/**
 * Rows are rebuilt in full on each items emission, and headers on each balance or promoted-flag
 * emission, so neither keeps state between rebuilds except the tooltip flags.
 */
class MyOffersSellingViewModel : ItemActionsViewModel() {
    @Inject
    internal lateinit var itemPromoGlobalHelper: ItemPromoGlobalHelper
    @Inject
    internal lateinit var itemPromoLogicDisplayHelper: ItemPromoLogicDisplayHelper
    @Inject
    internal lateinit var imageUtil: ImageUtil
    @Inject
    internal lateinit var model: MyOffersSellingModel
    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject
    internal lateinit var paymentHelper: PaymentHelper
    @Inject
    internal lateinit var gateHelper: GateHelper
    @Inject
    internal lateinit var globalSubscriptionHelper: GlobalSubscriptionHelper

    /**
     * One-shot events whose lambdas run against a MyOffersUIActionListener, so each navigation or
     * analytics call is delivered once rather than replayed on re-observe.
     */
    val uiActionListener = LiveMessageEvent<MyOffersUIActionListener>()
    /**
     * When set before items arrive, the next emission that is neither NONE nor LOADING runs
     * handleDeeplink once and then clears this flag.
     */
    var deepLinkInit: Boolean = false
    val items = MutableLiveData<List<BindableData>>()
    /**
     * Set directly from the items observer and from updateItemList, so it follows the latest
     * snapshot, including the bare LOADING one.
     */
    val itemStatus = MediatorLiveData<DataStatusSnapshot>()
    val headers = MutableLiveData<List<BindableData>>()
    /**
     * Both flags start true and drop to false once their tooltip text is handed out, so later
     * rebuilds in this ViewModel return no tooltip. setPromoDescriptionTooltipAllowed can set them
     * back.
     */
    private var allowPromoTooltip = true
    private var allowDashTooltip = true

    /**
     * Injection must come first because the observers registered below read model, paymentHelper
     * and the other injected fields.
     */
    fun init(component: MyOffersComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        initialize()

        // Gives headers a non-null empty list before any balance or promotion data arrives.
        headers.value = ArrayList()
        model.items.observe(lifecycleOwner, itemsObserver)
        model.accountBalance.observe(lifecycleOwner, paymentsObserver)
        model.hasPromotedItems.observe(lifecycleOwner, promotedItemsObserver)
        // A null user context drops the cached subscriptions. A non-null one replaces them with
        // its acquired and to-acquire lists.
        model.userContext.observe(lifecycleOwner, Observer { userContext ->

            when(userContext) {
                null ->
                    globalSubscriptionHelper.invalidateCache()
                else ->
                    globalSubscriptionHelper.update(userContext.subscriptionsToAcquire, userContext.subscriptions)
            }
        })
    }

    /**
     * NONE means nothing has been requested yet, so it starts the first page load. LOADING
     * publishes a bare loading snapshot. Any other state builds rows and wires retry.
     */
    private val itemsObserver = Observer<DataStatusWrapper<MutableList<Item>>> { itemsStatusSnapshot ->
        itemStatus.value = itemsStatusSnapshot.statusSnapshot
        when (itemsStatusSnapshot.statusSnapshot.dataState) {
            DataState.NONE -> model.loadFirstPage()
            DataState.LOADING -> itemStatus.value =
                    DataStatusSnapshot(DataState.LOADING)
            else -> {
                // The deep link is resolved before rows are built and only for the first settled
                // emission, because the flag is cleared right after.
                if (deepLinkInit) {
                    handleDeeplink(itemsStatusSnapshot)
                    deepLinkInit = false
                }
                updateItemList(itemsStatusSnapshot)
                // The retry lambda goes onto the same error object that updateItemList just
                // published in itemStatus, so a retry from the UI reloads the first page.
                if (itemsStatusSnapshot.statusSnapshot.stateInfo is BasicError) {
                    val error = itemsStatusSnapshot.statusSnapshot.stateInfo as BasicError
                    error.retryAction = { model.loadFirstPage() }
                } else if (itemsStatusSnapshot.statusSnapshot.stateInfo is ErrorResponseWrapper) {
                    val errorWrapper =
                        itemsStatusSnapshot.statusSnapshot.stateInfo as ErrorResponseWrapper
                    errorWrapper.retryAction = { model.loadFirstPage() }
                }
            }
        }
    }
    /**
     * Passes only the new flag; addHeaders reads the balance from the model's current value
     * through its default argument.
     */
    private val promotedItemsObserver = object : Observer<Boolean> {
        override fun onChanged(hasPromotedItems: Boolean?) {
            addHeaders(hasPromotedItems = hasPromotedItems)
        }
    }

    /**
     * NONE means the balance was never loaded, so it is fetched only when payments info should
     * show, with no header rebuild yet. Every other state rebuilds the headers with this balance.
     */
    private val paymentsObserver = object : Observer<DataStatusWrapper<Float?>> {
        override fun onChanged(accountBalance: DataStatusWrapper<Float?>) {
            if (accountBalance.statusSnapshot.dataState != DataState.NONE) {
                addHeaders(accountBalance)
            } else if (paymentHelper.shouldShowPaymentsInfo()) {
                model.loadPaymentAccountData()
            }
        }
    }

    /**
     * The event builder is handed to the view unbuilt, inside a one-shot event.
     */
    override fun logEvent(elementName: String, elementType: ElementType, actionType: ActionType) {
        val activityClickEvent = MyOffersUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
        uiActionListener.sendEvent { logEvent(activityClickEvent) }
    }

    /**
     * Removes the archived item from the model and reports it. The selection is cleared afterwards
     * even when none was set.
     */
    override fun onArchiveSuccess() {
        super.onArchiveSuccess()
        itemActionsModel.currentlySelectedItem?.let {
            model.removeItem(it)
            uiActionListener.sendEvent { sendArchiveSuccessEvent(it, false) }
        }
        itemActionsModel.currentlySelectedItem = null
    }

    /**
     * A null result is ignored. Otherwise the model gets the sold item and the view gets the
     * mark-sold event.
     */
    override fun onMarkAsSoldSuccess(updatedItem: Item?) {
        super.onMarkAsSoldSuccess(updatedItem)
        updatedItem?.let {
            model.updateItem(it)
            uiActionListener.sendEvent { sendMarkSoldEvent(it) }
        }
    }

    override fun onFetchEditableItemSuccess(fetchedItem: Item?) {
        super.onFetchEditableItemSuccess(fetchedItem)
        fetchedItem?.let {
            model.updateItem(it)
        }
    }

    /**
     * Defaults take the model's current values, so each observer can rebuild with only the value
     * it received. The payments header always comes before the performance header. With balance
     * 12.5f the header shows priceForDisplay(12.5). With no balance data it falls back to the
     * verified header only when payments info should show, and otherwise there is no payments
     * header.
     */
    private fun addHeaders(
        accountBalance: DataStatusWrapper<Float?>? = model.accountBalance.value,
        hasPromotedItems: Boolean? = model.hasPromotedItems.value
    ) {
        val headerList = ArrayList<BindableData>()
        if (accountBalance != null && accountBalance.data != null) {
            val balance = PriceFormatterUtil.priceForDisplay(accountBalance.data!!.toDouble())
            val paymentsEnabledHeader = ClickableHeaderBindableData(
                R.drawable.ic_payments_yellow_circle,
                resourceProvider.getString(R.string.ready_for_deposit),
                balance,
                onHeaderClick = { onPaymentsBannerClicked() }
            )
            headerList.add(paymentsEnabledHeader)
        } else if (paymentHelper.shouldShowPaymentsInfo()) {
            val vefiriedPaymentsHeader = ClickableHeaderBindableData(
                R.drawable.ic_payments_yellow_circle,
                resourceProvider.getString(R.string.my_account_payments_verified),
                onHeaderClick = { onPaymentsBannerClicked() }
            )
            headerList.add(vefiriedPaymentsHeader)
        }

        // A null flag is treated like false.
        if (hasPromotedItems == true) {
            val perfDashHeader = ClickableHeaderBindableData(
                R.drawable.ic_perf_dash,
                resourceProvider.getString(R.string.promotion_results),
                tooltipText = getPerfDashTooltipForDisplay(),
                onDataLoaded = { onPerfDashBannerLoaded() },
                onHeaderClick = { onPerformanceBannerClicked() }
            )
            headerList.add(perfDashHeader)
        }
        // Replaces the whole list, so a header whose condition no longer holds drops out on the
        // next rebuild.
        headers.value = headerList
    }

    private fun onPaymentsBannerClicked() {
        uiActionListener.sendEvent { launchPaymentsActivity() }
    }

    /**
     * Returns text only while allowed and not yet seen. The seen flag is saved as soon as the text
     * is returned, so any later header rebuild shows the banner without the tooltip.
     */
    private fun getPerfDashTooltipForDisplay(): String? {
        if (allowDashTooltip && !currentUserRepository.getCurrentUserData().hasSeenPerfDashTooltip) {
            allowDashTooltip = false
            val userData = currentUserRepository.getCurrentUserData()
            userData.hasSeenPerfDashTooltip = true
            currentUserRepository.updateCurrentUserData(userData)
            return resourceProvider.getString(R.string.perf_dash_tool_tip)
        }
        return null
    }

    /**
     * Logs a show event each time the banner's data finishes loading.
     */
    private fun onPerfDashBannerLoaded() {
        logEvent(
            "PromotionResults",
            ElementType.Button,
            ActionType.Show
        )
    }

    private fun onPerformanceBannerClicked() {
        uiActionListener.sendEvent { launchPerformanceDashboardActivity() }
    }

    /**
     * These button handlers set the current item first, because the inherited handlers act on
     * itemActionsModel.currentlySelectedItem.
     */
    private fun onPromoteButtonClicked(item: Item) {
        setCurrentItem(item)
        onSellFasterClicked(ElementType.Button)
    }

    private fun onArchiveButtonClicked(item: Item) {
        setCurrentItem(item)
        onArchiveClicked(ElementType.Button)
    }

    private fun onMarkSoldButtonClicked(item: Item) {
        setCurrentItem(item)
        onMarkAsSoldClicked(ElementType.Button)
    }

    /**
     * Passes no element type to the inherited handler and sends its own rate-buyer event with the
     * item id.
     */
    private fun onRateTheBuyerButtonClicked(item: Item) {
        setCurrentItem(item)
        onRateTheBuyerClicked(null)
        uiActionListener.sendEvent { sendRateBuyerEvent(item.id) }
    }

    private fun onSellAnotherButtonClicked(item: Item) {
        setCurrentItem(item)
        onSellAnotherItemLikeThisClicked(ElementType.Button)
    }

    /**
     * Same pattern as rate-buyer: a null element type plus a separate share event, with false as
     * the second argument.
     */
    private fun onShareButtonClicked(item: Item) {
        setCurrentItem(item)
        onShareItemClicked(null)
        uiActionListener.sendEvent { sendShareItemEvent(item, false) }
    }

    /**
     * Row taps and long presses leave the selected item unchanged and only send a view event.
     */
    private fun onItemRowClicked(item: Item) {
        uiActionListener.sendEvent { launchItemDashboard(item) }
    }

    private fun onItemRowLongClicked(item: Item) {
        uiActionListener.sendEvent { createContextMenuForItem(item) }
    }

    /**
     * Null when nothing is selected, otherwise the selected item's title.
     */
    fun getTitleForSelectedItem(): String? {
        if (itemActionsModel.currentlySelectedItem == null) {
            return null
        } else {
            return itemActionsModel.currentlySelectedItem!!.title
        }
    }

    /**
     * Sold items get rate-buyer, receipt, sell-another and archive. Unsold items get edit, share,
     * mark-sold and archive. Actions whose creator returns null are dropped, so the list can be
     * shorter than four.
     */
    fun getConfigurableActionsForSelectedItem(): List<ConfigurableAction> {
        val item = itemActionsModel.currentlySelectedItem
        if (item.isSold()) {
            return listOf(
                createRateBuyerAction(
                    ElementType.Option
                ),
                createViewReceiptAction(
                    ElementType.Option
                ),
                createSellAnotherAction(
                    ElementType.Option
                ),
                createArchiveAction(
                    ElementType.Option
                )
            ).filterNotNull()
        } else {
            return listOf(
                createEditItemAction(
                    ElementType.Option
                ),
                createShareAction(
                    ElementType.Option
                ),
                createMarkAsSoldAction(
                    ElementType.Option
                ),
                createArchiveAction(
                    ElementType.Option
                )
            ).filterNotNull()
        }
    }

    /**
     * Chooses one item to open in the promote flow. It prefers items with no active purchased
     * promo that still have a promotion available, falls back to any item with a promotion
     * available, and on ties takes the highest parsed price. For A at 20 with no active promo, B
     * at 50 with an active promo and C at 35 with no active promo, all eligible, the first filter
     * keeps A and C and the sort picks C. An empty or null list does nothing.
     */
    internal fun handleDeeplink(results: DataStatusWrapper<List<Item>>) {
        val items = results.data
        if (items.isNullOrEmpty()) {
            return
        }

        var selectedItem: Item? = null
        var namesFree = items.filter { it.purchasedPromos?.active == null }
                .filter { it -> itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(it) }
        if (namesFree.isEmpty()) {
            namesFree = items.filter { itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(it) }
        }
        namesFree.firstOrNull()?.let {
            if (namesFree.size > 1) {
                selectedItem = namesFree.sortedByDescending { CurrencyInputFilter.parseFormattedPriceString(it.price) }.first()
            } else {
                selectedItem = it
            }
        }
        selectedItem?.let {
            activityChangeListener.sendEvent { launchItemPromoteActivity(it) }
        }
    }

    /**
     * Builds one row per item. An empty result gives a single empty-state row with a post-item
     * action only when the snapshot is ready. While loading or on error the list is simply empty.
     * Rows are published before the status.
     */
    internal fun updateItemList(results: DataStatusWrapper<List<Item>>) {
        val boundedItems = ArrayList<BindableData>()
        val localItems = results.data
        if (!localItems.isNullOrEmpty()) {
            localItems.forEach {
                // setupBottomButtons can consume the one-time sell-faster tooltip, so only the
                // first eligible row in a rebuild gets it.
                val bottomButtons = setupBottomButtons(it)
                val promoData = setupPromoLabel(it)
                boundedItems.add(MyOffersSellingRowBindableData(
                    id = it.id,
                    bannerText = bannerText(it.state),
                    bannerBackgroundColor = bannerBackgroundColor(it.state),
                    title = it.title,
                    imageUrl = imageUtil.getDetailImage(it)?.uri?.toString(),
                    viewCount = viewCount(it.viewCountOverall),
                    engagedBuyers = engagedBuyers(it.engagedBuyersList, it.discussionCount),
                    visualTags = it.visualTags,
                    leftButtonText = bottomButtons.first.title,
                    leftButtonIcon = bottomButtons.first.icon,
                    leftButtonTooltipText = bottomButtons.first.tooltipText,
                    leftButtonClick = bottomButtons.first.clickAction,
                    rightButtonText = bottomButtons.second.title,
                    rightButtonClick = bottomButtons.second.clickAction,
                    promosVisible = promoData.promosVisible,
                    promoLabelBackgroundResId = promoData.promoLabelBackgroundResId,
                    promoLabelText = promoData.promoLabelText,
                    promoTimerText = promoData.promoTimerText,
                    promoTimerTextColor = promoData.promoTimerTextColor,
                    discussionCount = it.discussionCount,
                    onItemClick = { onItemRowClicked(it) },
                    onItemLongClick = { onItemRowLongClicked(it) }
                ))
            }
        } else if (results.statusSnapshot.isReady) {
            val emptyHeader = EmptyWithActionBindableData(
                R.string.my_offer_selling_empty_text,
                null,
                R.drawable.icn_sell_empty_state,
                R.string.my_offer_selling_empty_post_item_button,
                { uiActionListener.sendEvent { launchPostItem() } }
            )
            boundedItems.add(emptyHeader)
        }
        items.value = boundedItems
        itemStatus.value = results.statusSnapshot
    }

    /**
     * Paging is left entirely to the model.
     */
    fun fetchMoreItems() {
        model.loadMoreData()
    }

    fun onSwipeToRefresh() {
        model.loadFirstPage()
    }

    /**
     * Rows are rebuilt from the model's last items value only when a flag actually changes.
     * Headers are not rebuilt here, so the performance tooltip flag takes effect on the next
     * header rebuild.
     */
    fun setPromoDescriptionTooltipAllowed(showPromoTooltip: Boolean, showPerfDashTooltip: Boolean) {
        if (allowPromoTooltip != showPromoTooltip || allowDashTooltip != showPerfDashTooltip) {
            allowPromoTooltip = showPromoTooltip
            allowDashTooltip = showPerfDashTooltip
            model.items.value?.let { updateItemList(it) }
        }
    }

    /**
     * Only unlisted and sold items get banner text; every other state gives null.
     */
    private fun bannerText(state: Int): String? {
        return when (state) {
            ItemState.UNLISTED -> resourceProvider.getString(R.string.unlisted)
            ItemState.SOLD -> resourceProvider.getString(R.string.sold)
            else -> null
        }
    }

    /**
     * Zero or negative counts give null. Otherwise CountUtil's readable count is followed by the
     * plural view-count suffix chosen for the raw count.
     */
    private fun viewCount(count: Int): String? {
        if (count > 0) {
            val readableString = CountUtil(resourceProvider).getReadableCountString(count)
            val text = SpannableStringBuilder(readableString)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text.append(resourceProvider.getQuantityString(R.plurals.view_count, count)).toString()
        } else {
            return null
        }
    }

    /**
     * Each buyer id is looked up in the model's map by its string form, and ids with no entry are
     * skipped. An overflow chip appears when discussionCount exceeds the id count. Its value is
     * discussionCount minus at most 5: 3 ids and 10 discussions give 7, and 8 ids and 12
     * discussions give 12 - 5 = 7. A null or empty list gives null whatever the discussion count.
     */
    private fun engagedBuyers(list: List<Long>?, extraDiscussionCount: Int): List<BindableViewData>? {
        if (!list.isNullOrEmpty()) {
            val engaged = ArrayList<BindableViewData>()
            list.forEach {
                val user = model.engagedBuyersMap[it.toString()]
                user?.let {
                    engaged.add(EngagedBuyerBindableViewData(
                        it.usesDefaultAvatar,
                        initials(it.firstName),
                        it.avatar
                    ))
                }
            }
            if (extraDiscussionCount > list.size) {
                val buyers = extraDiscussionCount - Math.min(list.size, 5)
                engaged.add(ExtraEngagedBuyersBindableViewData(buyers))
            }
            return engaged
        } else {
            return null
        }
    }

    /**
     * Trims every character up to and including space. Null or blank input gives null. " amy "
     * gives "A", uppercased in the default locale.
     */
    fun initials(firstName: String?): String? {
        if (firstName?.trim { it <= ' ' }.isNullOrEmpty()) return null
        return firstName!!.trim { it <= ' ' }.substring(0,1).uppercase(Locale.getDefault())
    }

    /**
     * Mutable holder that the promo timer callbacks fill in. Its defaults mean the promo label is
     * hidden.
     */
    data class PromoData(
        var promosVisible: Boolean = false,
        var promoLabelBackgroundResId: Int? = null,
        var promoLabelText: String? = null,
        var promoTimerText: String? = null,
        var promoTimerTextColor: Int? = null
    )

    /**
     * Branch order matters: unlisted is checked before sold. Unlisted items get archive only.
     * Unsold items get sell-faster when a promotion is available, plus mark-sold if there are
     * discussions or share if there are none. Sold items that can rate the buyer get only
     * rate-the-buyer. Other items get archive and sell-another. Title 0 with a null action marks
     * an empty slot.
     */
    fun setupBottomButtons(item: Item): Pair<ConfigurableAction, ConfigurableAction> {
        val firstButtonTitle: Int
        val firstButtonImage: Int?
        val firstButtonToolTip: String?
        val firstButtonClickAction: (() -> Unit)?

        val secondButtonTitle: Int
        val secondButtonClickAction: (() -> Unit)?
        if (item.state == ItemState.UNLISTED) {
            firstButtonTitle = R.string.archive
            firstButtonImage = null
            firstButtonToolTip = null
            firstButtonClickAction = { onArchiveButtonClicked(item) }

            secondButtonTitle = 0
            secondButtonClickAction = null

        } else if (item.isSold().not()) {
            if (itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(item)) {
                firstButtonTitle = R.string.sell_faster
                firstButtonImage = R.drawable.promote_icon
                firstButtonToolTip = getSellFasterTooltipForDisplay()
                firstButtonClickAction = { onPromoteButtonClicked(item) }
            } else {
                firstButtonTitle = 0
                firstButtonImage = null
                firstButtonToolTip = null
                firstButtonClickAction = null
            }

            if (item.discussionCount > 0) {
                secondButtonTitle = R.string.mark_sold
                secondButtonClickAction = { onMarkSoldButtonClicked(item) }
            } else {
                secondButtonTitle = R.string.share
                secondButtonClickAction = { onShareButtonClicked(item) }
            }
        } else if (item.hasRateTheBuyerAction()) {
            firstButtonTitle = 0
            firstButtonImage = null
            firstButtonToolTip = null
            firstButtonClickAction = null

            secondButtonTitle = R.string.rate_the_buyer
            secondButtonClickAction = { onRateTheBuyerButtonClicked(item) }
        } else {
            firstButtonTitle = R.string.archive
            firstButtonImage = null
            firstButtonToolTip = null
            firstButtonClickAction = { onArchiveButtonClicked(item) }

            secondButtonTitle = R.string.sell_another_menu_item
            secondButtonClickAction = { onSellAnotherButtonClicked(item) }
        }

        /**
         * Only the first slot carries an icon and tooltip; the second has title and action alone.
         */
        return Pair(
            ConfigurableAction(
                    title = firstButtonTitle,
                    icon = firstButtonImage,
                    tooltipText = firstButtonToolTip,
                    clickAction = firstButtonClickAction
            ), ConfigurableAction(
            title = secondButtonTitle,
            clickAction = secondButtonClickAction
        )
        )
    }

    /**
     * Same one-time pattern as the performance tooltip. It is consumed and saved as seen the first
     * time an eligible row asks for it.
     */
    private fun getSellFasterTooltipForDisplay(): String? {
        if (allowPromoTooltip && !currentUserRepository.getCurrentUserData().myOfferPromoTooltip) {
            allowPromoTooltip = false
            val userData = currentUserRepository.getCurrentUserData()
            userData.myOfferPromoTooltip = true
            currentUserRepository.updateCurrentUserData(userData)
            return resourceProvider.getString(R.string.item_promo_tooltip)
        }
        return null
    }

    /**
     * promoData is returned right after the call, so it reflects only callbacks made before
     * showPromoTimerIfAllowed returns. An empty label text in any callback hides the label.
     */
    private fun setupPromoLabel(item: Item): PromoData {
        val promoData = PromoData()
        itemPromoLogicDisplayHelper.showPromoTimerIfAllowed(item, object : ItemPromoLogicDisplayHelper.PromoTimerDisplay {
            // Active promo: active background, the time-left text, and the timer in grey.
            override fun showPromotedLabelAsActiveWithTimeLeft(timeLeftText: String?, promotedLabelText: String?) {
                if (StringUtils.isNotEmpty(promotedLabelText)) {
                    promoData.promosVisible = true
                    promoData.promoLabelBackgroundResId = R.drawable.ic_promoted_active
                    promoData.promoLabelText = promotedLabelText
                    promoData.promoTimerTextColor = resourceProvider.getColor(R.color.grey)
                    promoData.promoTimerText = timeLeftText
                } else {
                    hidePromotedLayout()
                }
            }

            // Expired promo: inactive background, and the timer replaced by the expired string in
            // red.
            override fun showPromotedLabelAsExpired(promotedLabelText: String?) {
                if (StringUtils.isNotEmpty(promotedLabelText)) {
                    promoData.promosVisible = true
                    promoData.promoLabelBackgroundResId = R.drawable.ic_promoted_inactive
                    promoData.promoLabelText = promotedLabelText
                    promoData.promoTimerTextColor = resourceProvider.getColor(R.color.medium_red)
                    promoData.promoTimerText = resourceProvider.getString(R.string.expired)
                } else {
                    hidePromotedLayout()
                }
            }

            // Inactive promo sets label and background only, with no timer text or color.
            override fun showPromotedLabelAsInactive(promotedLabelText: String?) {
                if (StringUtils.isNotEmpty(promotedLabelText)) {
                    promoData.promosVisible = true
                    promoData.promoLabelBackgroundResId = R.drawable.ic_promoted_inactive
                    promoData.promoLabelText = promotedLabelText
                } else {
                    hidePromotedLayout()
                }
            }

            override fun hidePromotedLayout() {
                promoData.promosVisible = false
            }
        })
        return promoData
    }

    /**
     * Unlisted rows get a yellow banner and all others grey, even rows whose bannerText is null.
     */
    @ColorRes private fun bannerBackgroundColor(state: Int): Int {
        return when (state) {
            ItemState.UNLISTED -> R.color.yellow
            else -> R.color.grey
        }
    }

    /**
     * Reloads only when the shared coordinator reports the selling list as stale, otherwise doing
     * nothing.
     */
    fun refreshIfStale() {
        if (EventCoordinator.isMyOffersSellingStale()) {
            model.loadFirstPage()
        }
    }
}
