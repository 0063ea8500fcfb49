/*
 * Backs a tabbed offers screen with selling, buying and boards tabs. It holds the current tab as
 * LiveData, builds the uppercase tab titles and reloads the first page of the selling or buying
 * model for the current tab. When the model for the visible tab reports ready data, it picks the
 * archive tooltip text and duration. `init` must run before anything else, because it injects
 * every lateinit dependency and subscribes the two model observers. Each tooltip decision writes
 * flags back to the stored current user, so later calls reach different results.
 */
package com.tormero.android.myoffers

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.database.currentuser.CurrentUser
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.Item
import com.tormero.android.gating.GateHelper
import com.tormero.android.myoffers.dagger.MyOffersComponent
import com.tormero.android.myoffers.models.MyOffersBuyingModel
import com.tormero.android.myoffers.models.MyOffersSellingModel
import com.tormero.android.utils.DateUtils
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.ServerTimeHelper
import com.tormero.android.utils.livedata.LiveMessageEvent
import javax.inject.Inject

class MyOffersViewModel : ViewModel() {
    @Inject
    internal lateinit var resourceProvider: ResourceProvider
    @Inject
    internal lateinit var sellingModel: MyOffersSellingModel
    @Inject
    internal lateinit var buyingModel: MyOffersBuyingModel
    @Inject
    internal lateinit var gateHelper: GateHelper
    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject
    internal lateinit var serverTimeHelper: ServerTimeHelper

    /**
     * Tab values as the observers, refreshSelectedTab and getPageTitle switch on them.
     */
    @MyOffersActivity.SelectedTab
    var sellingTab = MyOffersActivity.SelectedTab.SELLING_TAB
        private set
    @MyOffersActivity.SelectedTab
    val buyingTab = MyOffersActivity.SelectedTab.BUYING_TAB
    val uiActionListener = LiveMessageEvent<MyOffersUIActionListener>()
    // Layout rules that setup where the tooltip needs to be anchored to
    val archiveToolTipLayoutRules = intArrayOf(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP)

    /**
     * Starts at 0 and is internal, so code in the same module can write it directly instead of
     * going through `setSelectedTab`.
     */
    internal val _currentTabPosition = MutableLiveData<Int>(0)
    val currentTabPosition: LiveData<Int> = _currentTabPosition

    private val _archiveTooltipText = MutableLiveData<String>()
    val archiveTooltipText: LiveData<String> = _archiveTooltipText

    /**
     * Starts at 2 and is set to 0 once the user has a stored tooltip view timestamp.
     */
    private val _archiveTooltipDuration = MutableLiveData<Int>(2)
    val archiveTooltipDuration: LiveData<Int> = _archiveTooltipDuration

    /**
     * The `when` runs inside the event lambda, so it reads the tab at delivery time. Only the
     * selling or buying position launches the archived items screen, and any other value,
     * including null, does nothing.
     */
    val archiveButtonClickListener: () -> Unit = {
        uiActionListener.sendEvent {
            when (currentTabPosition.value) {
                sellingTab, buyingTab -> launchArchivedItemActivity(currentTabPosition.value!!)
            }
        }
    }

    private val sellingModelStatusObserver = Observer<DataStatusWrapper<MutableList<Item>>> {
        // Compares against the literal 0, not `sellingTab`, and passes true so the auto-archive
        // branch can be considered.
        if (it.statusSnapshot.isReady && currentTabPosition.value == 0) {
            tryShowArchiveTooltip(true)
        }
    }

    private val buyingModelStatusObserver = Observer<DataStatusWrapper<MutableList<Item>>> {
        // Uses the default false, so the auto-archive tooltip is never chosen from the buying
        // observer.
        if (it.statusSnapshot.isReady && currentTabPosition.value == 1) {
            tryShowArchiveTooltip()
        }
    }

    /**
     * Injection must come first, because `sellingModel` and `buyingModel` are lateinit and
     * accessing them earlier throws. LiveData drops both observers when `lifecycleOwner` is
     * destroyed.
     */
    fun init(component: MyOffersComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        sellingModel.items.observe(lifecycleOwner, sellingModelStatusObserver)
        buyingModel.items.observe(lifecycleOwner, buyingModelStatusObserver)
    }

    fun setSelectedTab(@MyOffersActivity.SelectedTab selectedTab: Int) {
        _currentTabPosition.value = selectedTab
    }

    fun loadFromBundle(bundle: Bundle) {
        // A bundle without this key falls back to the selling tab.
        setSelectedTab(bundle.getInt("MyOffersActivity::SelectedTab", MyOffersActivity.SelectedTab.SELLING_TAB))
    }

    /**
     * For the boards tab or a null position, no model is reloaded.
     */
    fun refreshSelectedTab() {
        when (currentTabPosition.value) {
            MyOffersActivity.SelectedTab.BUYING_TAB -> updateBuyingTab()
            MyOffersActivity.SelectedTab.SELLING_TAB -> updateSellingTab()
        }
    }

    private fun updateBuyingTab() {
        buyingModel.loadFirstPage()
    }

    private fun updateSellingTab() {
        sellingModel.loadFirstPage()
    }

    fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            MyOffersActivity.SelectedTab.SELLING_TAB -> {
                return resourceProvider.getString(R.string.my_offers_selling_tab_title).uppercase()
            }
            MyOffersActivity.SelectedTab.BUYING_TAB -> {
                return resourceProvider.getString(R.string.my_offers_buying_tab_title).uppercase()
            }
            MyOffersActivity.SelectedTab.BOARDS_TAB -> {
                return resourceProvider.getString(R.string.my_offers_boards_tab_title).uppercase()
            }
        }
        // Reached for any position outside the three known tabs.
        return null
    }

    /**
     * Shows archive help tooltip if the user has not seen it recently.
     */
    private fun tryShowArchiveTooltip(isSellingTab: Boolean = false) {
        // This user object is changed and saved back below, so the flags read on the next call
        // reflect this call.
        val currentUser = currentUserRepository.getCurrentUserData()

        // Switch the tooltip duration once the user has already seen the tooltip
        if (currentUser.lastViewedArchiveTooltipTimestampInMs > 0) {
            _archiveTooltipDuration.value = 0
        }

        // The archive tooltip takes precedence over the auto-archive one. Because
        // `viewedArchiveHelp` is set true here, this branch is not taken again while that flag
        // stays true.
        if (shouldShowArchiveTooltip(currentUser)) {
            currentUser.viewedArchiveHelp = true
            currentUser.lastViewedArchiveTooltipTimestampInMs = serverTimeHelper.serverTime.getMilliseconds(DateUtils.TIME_ZONE_UTC)
            currentUserRepository.updateCurrentUserData(currentUser)

            // Show tooltip if the user has not viewed it in a week
            _archiveTooltipText.value = resourceProvider.getString(R.string.new_text_archive_first_time_deleting_message)
        } else if (shouldShowAutoArchiveTooltip(currentUser, isSellingTab)) {
            currentUser.viewedAutoArchiveHelp = true
            currentUserRepository.updateCurrentUserData(currentUser)

            // Show tooltip if the user has auto-archived items and has not viewed the auto archive help tooltip before
            _archiveTooltipText.value = resourceProvider.getString(R.string.buying_archive_tooltip)
        } else {
            // With neither condition met, the text is cleared to null.
            _archiveTooltipText.value = null
        }
    }

    private fun shouldShowArchiveTooltip(currentUser: CurrentUser): Boolean {
        val currentTime = serverTimeHelper.getServerTime().getMilliseconds(DateUtils.TIME_ZONE_UTC)
        // With a stored timestamp of 0, the difference equals the whole current time, far above a
        // week, so only the two flags decide. A view 3 days ago gives 259,200,000 ms, which is
        // below 604,800,000, so the result is false.
        val timeSinceLastPrompt = currentTime - currentUser.lastViewedArchiveTooltipTimestampInMs
        return currentUser.itemsArchived &&
                !currentUser.viewedArchiveHelp &&
                timeSinceLastPrompt >= ARCHIVE_TOOLTIP_TIME_BETWEEN_PROMPTS_MS
    }

    private fun shouldShowAutoArchiveTooltip(currentUser: CurrentUser, isSellingTab: Boolean):Boolean {
        return isSellingTab &&
                currentUser.itemsAutoArchived &&
                !currentUser.viewedAutoArchiveHelp
    }

    companion object {
        /**
         * 604,800,000 fits in an Int (max 2,147,483,647). It is widened to Long when compared with
         * the difference.
         */
        private const val ARCHIVE_TOOLTIP_TIME_BETWEEN_PROMPTS_MS: Int = 7 * 24 * 60 * 60 * 1000 // 1 week
    }
}
