/*
 * Drives the promotion parts of an item dashboard from the shared item and user live data. When an
 * item update arrives with data state 2, it publishes a promote footer, a clickable performance
 * header and an overflow "promote" action; on an error update it clears all three. User updates
 * refresh or invalidate the subscription helper's cache. initializeDaggerComponents must run
 * before anything else, because every handler reads the lateinit injected fields. A pending promo
 * deep link is used up on the first matching item update. A return from the promote screen with
 * request code 526 and a success result refreshes the item.
 */
package com.tormero.android.dashboard.promotions

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.ClickableHeaderBindableData
import com.tormero.android.billing.datatype.PromoExperimentHeaderData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.extensions.ifTrue
import com.tormero.android.dashboard.dagger.ItemDashboardComponent
import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel
import com.tormero.android.dto.Item
import com.tormero.android.dto.UserContext
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData
import com.tormero.android.gating.GateHelper
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper
import com.tormero.android.navigation.Navigator
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper
import com.tormero.android.utils.ResourceProvider

import javax.inject.Inject

class PromosViewModel : ViewModel() {
    @Inject internal lateinit var activityController: ActivityController
    @Inject internal lateinit var model: ItemDashboardLiveDataModel
    @Inject internal lateinit var navigator: Navigator
    @Inject internal lateinit var resourceProvider: ResourceProvider
    @Inject internal lateinit var eventRouter: EventRouter
    @Inject internal lateinit var gateHelper: GateHelper
    @Inject internal lateinit var globalSubscriptionHelper: GlobalSubscriptionHelper
    @Inject internal lateinit var globalPromoHelper: ItemPromoGlobalHelper

    /**
     * A null value means no footer is shown. It is set to null by the close button, by the error
     * branch, or when no promotion is available.
     */
    val promoFooter = MutableLiveData<ItemPromoLogicDisplayHelper.PromoFooterDisplayData>()

    val errorState = MutableLiveData<DataStatusSnapshot>()
    val overflowMenuActions = MutableLiveData<ArrayList<ConfigurableAction>>()
    /**
     * Starts as an explicit null so observers get a value before any item update arrives.
     */
    val itemPerformanceHeader = MutableLiveData<BindableData>().apply { value = null }

    /**
     * Reads the latest cached item, so it is null until the item live data holds data.
     */
    fun item(): Item? = model.itemLiveData.value?.data

    fun initializeDaggerComponents(component: ItemDashboardComponent, lifecycleOwner: LifecycleOwner) {
        // Must come first: the observers below and every click handler read injected fields, which
        // throw if accessed before injection.
        component.inject(this)

        val userObserver = Observer<DataStatusWrapper<UserContext>> { wrapper ->
            val data = wrapper?.data
            // Missing user data clears the cached subscriptions instead of keeping ones from an
            // earlier user update.
            if (data != null) {
                globalSubscriptionHelper.update(data.subscriptionsToAcquire, data.subscriptions)
            } else {
                globalSubscriptionHelper.invalidateCache()
            }
        }

        // itemObserver is declared further down but is initialized during construction, so it is
        // already set when this method runs.
        model.itemLiveData.observe(lifecycleOwner, itemObserver)

        model.userLiveData.observe(lifecycleOwner, userObserver)

        model.setPromoExperimentData(
            PromoExperimentHeaderData(null, gateHelper.sellFasterSimplificationVariant())
        )
    }

    // 526 is the request code used when launching the promote screen
    fun onActivityResult(requestCode: Int, resultCode: Int) = (requestCode == 526).ifTrue {
        // Any other result, such as a cancel, leaves the current item untouched.
        if (resultCode == Activity.RESULT_OK) {
            model.refreshItem()
        }
    }

    fun onFooterPromoteButtonClicked() {
        val item = item()
        if (null != item) {
            activityController.launchItemPromoteActivity(item, navigator.getAnalyticsIdentifier())
        }
    }

    fun onFooterCloseButtonClicked() {
        promoFooter.value = null
    }

    /**
     * Logs a Show action rather than the default Click before opening the performance screen.
     */
    private fun onPerformanceBannerClicked() {
        val item = item()
        if (null != item) {
            logEvent("ItemPerformance", actionType = ActionType.Show)
            activityController.launchItemPerformanceActivity(item)
        }
    }

    /**
     * Returns null rather than an empty list when no promotion is available, which is the same
     * value the error branch publishes.
     */
    private fun getOverflowMenuActions(item: Item?): ArrayList<ConfigurableAction>? = if (globalPromoHelper.isAtLeastOnePromotionAvailable(item)) {
        arrayListOf(
            ConfigurableAction(R.string.item_dashboard_overflow_menu_promote, clickAction = {
                model.itemLiveData.value?.data?.let {
                    logEvent("Promote", ElementType.Option)
                    activityController.launchItemPromoteActivity(it, navigator.getAnalyticsIdentifier())
                }
            })
        )
    } else {
        null
    }

    private fun updatePromoteFooter(item: Item?) {
        promoFooter.value =
            if (globalPromoHelper.isAtLeastOnePromotionAvailable(item)) {
                ItemPromoLogicDisplayHelper.PromoFooterDisplayData(
                    resourceProvider.getString(R.string.item_promo_btm_bar_title),
                    resourceProvider.getString(R.string.item_promo_btm_bar_content),
                    resourceProvider.getString(R.string.item_promo_btm_bar_btn_text)
                )
            } else {
                null
            }
    }

    private fun handlePromoDeeplink(item: Item?) {
        // The deep link is handled only when the model still holds this exact action string.
        if (model.deeplinkAction == "itemPromoDeepLink") {
            if (globalPromoHelper.isAtLeastOnePromotionAvailable(item)) {
                // Launches with request code 526, so a successful return comes back through
                // onActivityResult and refreshes the item.
                activityController.launchItemPromoteActivity(item, "deeplink", 526)
            } else {
                errorState.value =
                    DataStatusSnapshot(
                        5, BasicError(
                            R.string.promote_deeplink_error_title,
                            R.string.promote_deeplink_error_message
                        )
                    )
            }
            // Cleared in both branches, so later item updates, such as the one after a refresh,
            // neither relaunch the promote screen nor show the error again.
            model.deeplinkAction = null
        }
    }

    private val itemObserver = Observer<DataStatusWrapper<Item>> { wrapper ->
        when {
            // The deep link is handled before the footer is built, and the menu is rebuilt from
            // the same wrapper data.
            wrapper.statusSnapshot.dataState == 2 -> {
                handlePromoDeeplink(wrapper.data)
                updatePromoteFooter(wrapper.data)
                itemPerformanceHeader.value =
                    ClickableHeaderBindableData(
                        icon = R.drawable.ic_perf_dash,
                        text = resourceProvider.getString(R.string.item_performance),
                        onHeaderClick = ::onPerformanceBannerClicked
                    )
                overflowMenuActions.value = getOverflowMenuActions(wrapper.data)
            }
            // Clears all promo outputs on error. Any other state leaves the earlier values as they
            // were.
            wrapper.statusSnapshot.isError -> {
                updatePromoteFooter(null)
                itemPerformanceHeader.value = null
                overflowMenuActions.value = null
            }
            else -> Unit
        }
    }

    /**
     * Defaults to a Button element with a Click action. The screen name always comes from the
     * navigator's analytics identifier.
     */
    private fun logEvent(
        elementName: String,
        elementType: ElementType = ElementType.Button,
        actionType: ActionType = ActionType.Click
    ) = ItemDashboardUIEventData.Builder()
        .setElementName(elementName)
        .setElementType(elementType)
        .setActionType(actionType)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .build()
        .run(eventRouter::onEvent)
}
