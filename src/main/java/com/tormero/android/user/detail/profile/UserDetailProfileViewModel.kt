/*
 * Holds the state of a user's profile screen as LiveData and turns taps into analytics events plus
 * navigation or follow actions. attachComponent must run first. It injects the dependencies,
 * derives isFollowing from the model's follow info and starts observing the user profile. Each
 * profile update then goes through onUserUpdated, which fills the counts, badges, rating,
 * transaction-stat and banner streams. Each tap handler logs a Button Click event, tagged with the
 * navigator's analytics screen name, before it calls the activity controller or the model.
 */
package com.tormero.android.user.detail.profile

import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData
import com.tormero.android.adapters.bindabledata.RatingAttributeBindableData
import com.tormero.android.adapters.bindabledata.TextFieldBindableData
import com.tormero.android.adapters.bindabledata.UserBadgeBindableData
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.ConnectionBanner
import com.tormero.android.dto.TransactionStats
import com.tormero.android.dto.UserProfile
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.navigation.Navigator
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.user.detail.UserDetailComponent
import com.tormero.android.user.detail.UserDetailModel
import com.tormero.android.utils.ResourceProvider

import javax.inject.Inject

class UserDetailProfileViewModel : ViewModel() {
  @Inject
  internal lateinit var model: UserDetailModel
  @Inject
  internal lateinit var activityController: ActivityController
  @Inject
  internal lateinit var resourceProvider: ResourceProvider
  @Inject
  internal lateinit var eventRouter: EventRouter
  @Inject
  internal lateinit var userUtilProvider: UserUtilProvider
  @Inject
  internal lateinit var currentUserRepository: CurrentUserRepository
  @Inject
  internal lateinit var navigator: Navigator

  /**
   * Receives values from two places: the model's followers-count source registered in
   * attachComponent, and each profile update. Whichever writes last wins. The added source only
   * delivers while followerCount itself has an active observer.
   */
  val followerCount = MediatorLiveData<Int?>()
  val followingCount = MediatorLiveData<Int?>()
  val badges = MediatorLiveData<List<BindableData>?>()
  val userLoadingState = MediatorLiveData<DataStatusSnapshot>()
  val ratingAttributes = MediatorLiveData<List<BindableData>?>()
  val transactionStats = MediatorLiveData<List<BindableData>?>()
  val reviewsSummaryLabel = MediatorLiveData<String?>()
  val connectionsBanners = MediatorLiveData<List<BindableData>?>()
  val isMyAccount: MutableLiveData<Boolean> = MutableLiveData()
  val loggedIn: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Assigned only in attachComponent, so reading it earlier throws
   * UninitializedPropertyAccessException. It holds the follow info's data, which is null while
   * that data is null.
   */
  lateinit var isFollowing: LiveData<Boolean?>

  /**
   * All injected fields are lateinit, so every other method depends on this call having run. The
   * profile observer is bound to lifecycleOwner, so updates stop once that owner is destroyed.
   */
  fun attachComponent(component: UserDetailComponent, lifecycleOwner: LifecycleOwner) {
    component.inject(this)

    isFollowing = Transformations.map(model.followInfoLiveData) { it.data }

    followerCount.addSource(model.followersCountLiveData, Observer {
      followerCount.value = it
    })

    model.userLiveData.observe(lifecycleOwner, Observer { user ->
      onUserUpdated(user.data)
      userLoadingState.value = user.statusSnapshot
    })
    loggedIn.value = userUtilProvider.isLoggedIn()
  }

  fun launchWirelessSettings() {
    logClickEvent("ProfileNetworkSettings")
    activityController.launchWirelessSettings()
  }

  /**
   * Every event is a Button Click on the screen the navigator reports at the moment of the tap.
   */
  private fun logClickEvent(elementName: String) {
    eventRouter.onEvent(
        ClientUIEventData.Builder()
            .setElementName(elementName)
            .setElementType(ElementType.Button)
            .setActionType(ActionType.Click)
            .setScreenName(navigator.getAnalyticsIdentifier())
            .build())
  }

  fun launchAboutReviews() {
    logClickEvent("AboutReviews")
    activityController.launchRatingHelp()

  }

  fun launchFollowersConnectionManagement() {
    logClickEvent("Followers")
    // The user id comes from the model, so the screen opens for the viewed profile, not
    // necessarily for the signed-in user.
    activityController.gotoConnectionManagementScreen(
        model.userId,
        CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWERS_TYPE,
        1)
  }

  fun launchFollowingsConnectionManagement() {
    logClickEvent("Following")
    activityController.gotoConnectionManagementScreen(
        model.userId,
        CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWINGS_TYPE,
        1)
  }

  fun onFollowButtonPressed() {
    // A null follow info or null data counts as not following, so the press sends a follow
    // request.
    val isFollowing = model.followInfoLiveData.value?.data == true
    if (isFollowing) {
      logClickEvent("Unfollow")
      model.unfollowUser()
    } else {
      logClickEvent("Follow")
      model.followUser()
    }
  }

  private fun onUserUpdated(user: UserProfile?) {
    // True only when logged in and the profile's userId equals the stored current user id. A null
    // user, or loggedIn being false or unset, gives false.
    isMyAccount.value = loggedIn.value == true &&
        (user != null && user.userId == currentUserRepository.getUserId())

    followerCount.value = user?.followers
    followingCount.value = user?.following

    // A null user and a user with null badges both give null. An empty badge list stays an empty
    // list.
    badges.value = if (user != null) user.badges?.map {
      UserBadgeBindableData(it.icon, it.actionPath, it.label)
    } else null

    ratingAttributes.value = user?.reviewSummary?.ratingsAttributes?.map {
      RatingAttributeBindableData(it.attributeName, it.count)
    }

    transactionStats.value = calculateTransactionStats(user?.reviewSummary?.transactionStats)
    connectionsBanners.value = if (user != null) user.connectionBanners?.map {
      createConnectionsBannerBindableData(it)
    } else null

    reviewsSummaryLabel.value = user?.reviewSummary?.sectionLabel
  }

  /**
   * Returns null, not an empty list, for null or empty input. Otherwise it emits one
   * secondary-styled "based on" header, then two rows per stat: the bold value and then its name.
   * For example, two stats give 1 + 2 × 2 = 5 rows.
   */
  private fun calculateTransactionStats(transactionStats: List<TransactionStats>?): List<BindableData>? {
    if (transactionStats.isNullOrEmpty()) return null
    val result = ArrayList<BindableData>()
    result.add(TextFieldBindableData(
        resourceProvider.getString(R.string.user_profile_transaction_stats_pretext_based_on),
        R.dimen.wide_margin,
        R.style.TormeRoTextStyle_Secondary))

    for (item in transactionStats) {
      result.add(TextFieldBindableData(item.statsValue, style = R.style.TormeRoTextStyle_Primary_Bold))
      result.add(TextFieldBindableData(item.statsName, R.dimen.wide_margin))
    }
    return result
  }

  private fun createConnectionsBannerBindableData(connection: ConnectionBanner): ConnectionsBannerBindableData {
    // Parsed once per banner, outside the tap lambda, which captures the result. A null action
    // path passes null to gotoActionPath.
    val actionPathUri = if (connection.actionPath != null) Uri.parse(connection.actionPath) else null
    val bindable = ConnectionsBannerBindableData(
        label = connection.text,
        actionPath = connection.actionPath) {
      activityController.gotoActionPath(actionPathUri)
    }
    // When icon is null, the first tile icon becomes the primary icon. Tile positions 1 and 2 fill
    // the secondary and tertiary icons, and missing positions leave those icons unset. For
    // example, icon null with three tiles gives tiles 0, 1 and 2 as primary, secondary and
    // tertiary.
    val icon = connection.icon ?: connection.tileIcons.firstOrNull()?.toString()
    if (icon != null) {
      bindable.primaryIcon = icon
    }
    connection.tileIcons.getOrNull(1)?.let { bindable.secondaryIcon = it.toString() }
    connection.tileIcons.getOrNull(2)?.let { bindable.tertiaryIcon = it.toString() }

    return bindable
  }
}
