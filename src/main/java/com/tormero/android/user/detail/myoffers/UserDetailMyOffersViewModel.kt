/*
 * Supplies a user's item grid, follow state and follow eligibility to the UI by mirroring LiveData
 * from the shared UserDetailModel into MediatorLiveData. attachComponent must run first, because
 * it injects the lateinit dependencies and registers every source. Until then the mediators never
 * emit. Items become image rows, or an empty placeholder that differs on the viewer's own profile.
 * Each button press sends a click analytics event tagged with the navigator's screen name, then
 * triggers navigation or a follow change on the model.
 */
package com.tormero.android.user.detail.myoffers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.EmptyBindableData
import com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData
import com.tormero.android.adapters.bindabledata.ItemRowBindableData
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.item.data.ItemState
import com.tormero.android.navigation.Navigator
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.user.detail.UserDetailComponent
import com.tormero.android.user.detail.UserDetailModel
import com.tormero.android.utils.GridBackgroundHelper
import com.tormero.android.utils.ImageUtil
import javax.inject.Inject

class UserDetailMyOffersViewModel : ViewModel() {
    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject
    internal lateinit var userUtilProvider: UserUtilProvider
    @Inject
    internal lateinit var activityController: ActivityController
    @Inject
    internal lateinit var imageUtil: ImageUtil
    @Inject
    internal lateinit var model: UserDetailModel
    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var eventRouter: EventRouter

    val following = MediatorLiveData<Boolean>()
    val canFollow = MediatorLiveData<Boolean>()
    val items = MediatorLiveData<List<BindableData>>()
    val itemsDataStatus = MediatorLiveData<DataStatusSnapshot>()

    fun attachComponent(component: UserDetailComponent) {
        component.inject(this)

        // Add all data sources here that can be listened to
        items.addSource(model.itemsLiveData, this::onItemsLoaded)
        // Mirrors the model's follow flag as is, so a null from an unloaded state passes through.
        following.addSource(model.followInfoLiveData) { result ->
            following.value = result.data
        }
        // Recomputed only when userLiveData emits, so a login change alone does not update it. It
        // is false on the viewer's own profile or when nobody is logged in.
        canFollow.addSource(model.userLiveData) { result ->
            canFollow.value = (result.data?.userId != currentUserRepository.getUserId()) && userUtilProvider.isLoggedIn()
        }
        // itemsDataStatus is also set in onItemsLoaded from the same snapshot, so both writes
        // agree.
        itemsDataStatus.addSource(model.itemsLiveData) { results ->
            itemsDataStatus.value = results.statusSnapshot
        }
    }

    private fun onItemsLoaded(results: DataStatusWrapper<ArrayList<Item>?>) {
        val data = results.data
        // Empty or null data produces a placeholder only once the status is ready. While loading
        // or after an error, the previous list stays shown.
        if (data == null || data.isEmpty()) {
            val userId = model.userId
            // The viewer's own profile gets the post-an-item action, while any other profile gets
            // the public no-items text.
            if (userId == currentUserRepository.getUserId() && results.statusSnapshot.isReady) {
                items.value = createEmptyBindableData()
            } else if (results.statusSnapshot.isReady) {
                items.value = listOf(EmptyBindableData(R.string.user_detail_my_offer_no_items_public))
            }
        } else {
            // Each row's position index is passed on so GridBackgroundHelper picks its background
            // by place in the list.
            items.value =
                (data.mapIndexed { index, item ->
                    createItemBindableData(item as Item, index)
                }).toList()
        }

        itemsDataStatus.value = results.statusSnapshot
    }

    val fetchMoreItems: () -> Unit = {
        model.fetchMoreItems()
    }

    private fun createEmptyBindableData(): List<EmptyWithActionBindableData> {
        return listOf(EmptyWithActionBindableData(
                    titleRes = R.string.user_detail_my_offer_no_items_mine,
                    buttonText = R.string.user_detail_my_offer_no_items_mine_action,
                    iconRes = R.drawable.icn_buy_empty_state,
                    userActionListener = { launchItemPost() }
        ))
    }

    private fun createItemBindableData(item: Item, index: Int): ItemRowBindableData {
        val itemImage = imageUtil.getDetailImage(item)
        // Stays null for every state but SOLD, which leaves the row without a banner.
        var soldRes: Int? = null
        // State 4 marks a sold item
        if (item.state == ItemState.SOLD) {
            soldRes = R.string.userdetail_item_grid_sold
        }
        // Ratio is null when the item has no detail image, matching the null imageUrl.
        val ratio = if (itemImage != null) imageUtil.getRatio(itemImage) else null

        return ItemRowBindableData(
                bannerText = soldRes,
                imageUrl = itemImage?.uri?.toString(),
                backgroundDrawable = GridBackgroundHelper.getBackgroundDrawable(index),
                ratio = ratio,
                itemSelectedListener = { launchItemDetail(item) }
        )
    }

    fun launchItemDetail(item: Item) {
        activityController.gotoNewItemDetailActivity(item, "UserProfile")
    }

    /**
     * The analytics event is sent before leaving for system settings.
     */
    fun launchWirelessSettings() {
        onButtonPressEvent("NetworkSettings")
        activityController.launchWirelessSettings()
    }

    fun launchItemPost() {
        onButtonPressEvent("PostItem")
        activityController.gotoPostItem(navigator.analyticsIdentifier)
    }

    /**
     * Chooses by the model's current follow value. True unfollows, while false or a not-yet-loaded
     * null follows.
     */
    fun onFollowButtonPressed() {
        if (model.followInfoLiveData.value?.data == true) {
            onButtonPressEvent("Unfollow")
            model.unfollowUser()
        } else {
            onButtonPressEvent("Follow")
            model.followUser()
        }
    }

    /**
     * Builds a click event on a button named by the caller, with the current screen taken from the
     * navigator.
     */
    private fun onButtonPressEvent(elementName: String) {
        val event = ClientUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.analyticsIdentifier)
                .build()
        eventRouter.onEvent(event)
    }
}
