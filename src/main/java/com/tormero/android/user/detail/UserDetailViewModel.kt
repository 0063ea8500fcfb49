/*
 * Drives a public user-profile screen by copying values from an injected UserDetailModel into the
 * LiveData fields the view binds to. initializeComponent must run first: it injects the
 * dependencies and subscribes to the model's user, link, report-token, item-count, block-token and
 * follow streams. Sharing and reporting each take two steps. A click sets a pending flag and asks
 * the model for a link or token, and the observer that receives the value acts once and then
 * clears the flag. Every user emission refreshes all display fields and asks the model to recheck
 * the relationship with the current user.
 */
package com.tormero.android.user.detail

import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.extensions.applyToLiveData
import com.tormero.android.binding.extensions.ifTrue
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.UserProfile
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.business.UserProfileViewedEventData
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.navigation.Navigator
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.tracker.GoogleAppIndexTracker
import com.tormero.android.utils.DateUtils
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.IdentityAttributeType
import com.tormero.android.utils.ResourceProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Every injected member is lateinit, so calling any method that touches one before
 * initializeComponent throws UninitializedPropertyAccessException.
 */
class UserDetailViewModel : ViewModel() {

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var resourceProvider: ResourceProvider

    @Inject
    internal lateinit var dateUtils: DateUtils

    @Inject
    internal lateinit var model: UserDetailModel

    @Inject
    internal lateinit var googleAppIndexTracker: GoogleAppIndexTracker

    @Inject
    internal lateinit var activityController: ActivityController

    @Inject
    internal lateinit var eventRouter: EventRouter

    @Inject
    internal lateinit var eventFactory: EventFactory

    @Inject
    internal lateinit var userUtilProvider: UserUtilProvider

    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository

    /**
     * Set only by shareProfile and cleared by the branch-link observer, so link emissions that
     * nobody asked for produce no share.
     */
    private var shouldNavigateToShare: Boolean = false
    /**
     * Set by reportUser and cleared only after a non-null token opens the report webview, so a
     * null token leaves the request pending.
     */
    private var shouldNavigateToReport: Boolean = false
    /**
     * Makes publicProfileScreenViewedEvent fire at most once per ViewModel instance.
     */
    private var isPublicProfileEventReported: Boolean = false

    /**
     * A share request sets exactly one of these two: the link when the model supplies one,
     * otherwise the loaded profile as a fallback.
     */
    val vanityLinkToShare = MutableLiveData<String>()
    val userToShare = MutableLiveData<UserProfile>()
    val backgroundImageUrl = MutableLiveData<String>()
    val profileImageUrl = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    val lastActiveDate = MutableLiveData<String>()
    val rating = MutableLiveData<Float>()
    val ratingCount = MutableLiveData<String>()
    val responseTime = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val joinDate = MutableLiveData<String>()
    /**
     * Unlike the fields above, these four are mediators; three are fed through addSource below,
     * while isMyItem is assigned directly in populateData.
     */
    val itemCount = MediatorLiveData<Int>()
    val identityText = MutableLiveData<String?>()
    val identityTextColor = MutableLiveData<Int?>()
    val identityDrawable = MutableLiveData<Drawable?>()
    val identityWholeIconDrawable = MutableLiveData<Drawable?>()
    val identityBackground = MutableLiveData<Drawable?>()
    val followStatusSnapshot = MediatorLiveData<DataStatusSnapshot>()
    val blockToken = MediatorLiveData<String>()
    val isMyItem = MediatorLiveData<Boolean>()

    fun initializeComponent(component: UserDetailComponent, owner: LifecycleOwner) {
        component.inject(this@UserDetailViewModel)
        // Tied to the owner's lifecycle, so no updates arrive while the owner is not active.
        model.branchLinkLiveData.observe(owner, object : Observer<DataStatusWrapper<String?>> {
            override fun onChanged(stringDataStatusWrapper: DataStatusWrapper<String?>) {
                if (shouldNavigateToShare) {
                    if (stringDataStatusWrapper.data != null) {
                        vanityLinkToShare.value = stringDataStatusWrapper.data
                    } else {
                        userToShare.value = model.userLiveData.value?.data
                    }
                    // Cleared on both paths so a later link emission does not trigger a second
                    // share.
                    shouldNavigateToShare = false
                }
            }
        })

        itemCount.addSource(model.itemsCountLiveData, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                itemCount.value = integer
            }
        })

        blockToken.addSource(model.blockTokenLiveData, object : Observer<DataStatusWrapper<String?>> {
            override fun onChanged(stringDataStatusWrapper: DataStatusWrapper<String?>) {
                blockToken.value = stringDataStatusWrapper?.data
            }
        })

        // Null data is passed through too, which resets the display fields; a DataState.NONE
        // snapshot starts a forced load, so an unloaded model begins fetching the first time this
        // is observed.
        model.userLiveData.observe(owner, object : Observer<DataStatusWrapper<UserProfile?>> {
            override fun onChanged(userProfileDataStatusWrapper: DataStatusWrapper<UserProfile?>) {
                populateData(userProfileDataStatusWrapper.data)
                if (userProfileDataStatusWrapper.statusSnapshot.dataState == DataState.NONE) {
                    retrieveUserData(true)
                }
            }
        })

        // Every token emission reaches navigateToReportUser, but it only acts while a report is
        // pending.
        model.reportTokenLiveData.observe(owner, object : Observer<DataStatusWrapper<String?>> {
            override fun onChanged(stringDataStatusWrapper: DataStatusWrapper<String?>) {
                navigateToReportUser(stringDataStatusWrapper.data)
            }
        })
        // Only the status snapshot is forwarded; the Boolean payload is dropped.
        followStatusSnapshot.addSource(model.followInfoLiveData, object : Observer<DataStatusWrapper<Boolean>> {
            override fun onChanged(value: DataStatusWrapper<Boolean>) {
                followStatusSnapshot.value = value.statusSnapshot
            }
        })
    }

    /**
     * Acts only when a report is pending and the token is non-null; it opens the webview, logs the
     * click and clears the pending flag.
     */
    private fun navigateToReportUser(reportToken: String?) {
        shouldNavigateToReport.ifTrue {
            reportToken?.let {
                activityController.openReportUserWebview(it, model.userId)
                logEvent("ReportUser", ElementType.Button)
                shouldNavigateToReport = false
            }
        }
    }

    /**
     * Passes the screen size from resourceProvider along with the refresh flag to a combined
     * user-and-items load.
     */
    fun retrieveUserData(forceRefresh: Boolean = true) {
        model.retrieveUserAndItemData(resourceProvider.screenSize, forceRefresh)
    }

    /**
     * Reuses a token already held by the model if there is one; otherwise it asks the model for
     * one, and the reportToken observer finishes the navigation when it arrives.
     */
    fun reportUser() {
        EventCoordinator.setMyOffersBuyingStale()
        shouldNavigateToReport = true
        if (model.reportTokenLiveData.value != null && model.reportTokenLiveData.value!!.data != null) {
            navigateToReportUser(model.reportTokenLiveData.value!!.data)
        } else {
            model.reportUser()
        }
    }

    /**
     * Nothing opens for a default avatar or for a missing extra-large URL; the click is logged
     * only when the gallery is actually launched.
     */
    fun enlargeProfilePicture() {
        if (model.userLiveData.value?.data?.isUsingDefaultAvatar == true) {
            return
        }
        val user = model.userLiveData.value?.data
        val imageUrl = when {
            user != null -> user.avatarExtraLarge
            else -> null
        }
        if (imageUrl != null) {
            logEvent("ProfilePicture", ElementType.Button)
            activityController.launchImageGallery(Uri.parse(model.userLiveData.value?.data?.avatarExtraLarge))
        }
    }

    /**
     * The referrer comes from the model, and the call is paired with stopAppIndexingTracker.
     */
    fun startAppIndexingTracker() {
        googleAppIndexTracker.onStart()
        googleAppIndexTracker.trackReferrer(model.referrer)
    }

    fun stopAppIndexingTracker() {
        googleAppIndexTracker.onStop()
    }

    /**
     * The flag is set before the fetch so the resulting link emission is treated as this share's
     * result.
     */
    fun shareProfile() {
        shouldNavigateToShare = true
        logEvent("Share", ElementType.Button)
        model.fetchVanityUrl()
    }

    fun launchHelpCenter() {
        logEvent("HelpCenter", ElementType.Button)
        activityController.launchContextualHelp(navigator.getAnalyticsIdentifier(), currentUserRepository.getUserId())
    }

    /**
     * Every UI click goes out as a Click action, with the navigator's analytics identifier as the
     * screen name.
     */
    fun logEvent(elementName: String, elementType: ElementType) {
        val builder = ClientUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(ActionType.Click)

        eventRouter.onEvent(builder.setScreenName(navigator.getAnalyticsIdentifier()).build())
    }

    /**
     * Passes null to the dialer when the user or the national number is not loaded.
     */
    fun onCallDealerButtonClicked() {
        eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "CallButton", ElementType.Button, ActionType.Click)
        activityController.startDialer(model.userLiveData.value?.data?.c2cPhoneNumber?.nationalNumber)
    }

    /**
     * With a null user every field becomes null except isMyItem, which keeps its previous value.
     */
    private fun populateData(user: UserProfile?) {
        if(user != null) {
            isMyItem.value = user.userId == currentUserRepository.getUserId()
        }
        backgroundImageUrl.value = user?.backgroundImage?.small?.uri?.toString()
        profileImageUrl.value = user?.avatarExtraLarge
        name.value = user?.name
        location.value = user?.publicLocationName
        lastActiveDate.value = user?.lastActive
        rating.value = user?.rating?.average
        // Example: a count of 0 or a missing count gives null, while a count of 5 gives the
        // formatted ratings string with 5.
        ratingCount.value = if ((user?.rating?.count ?: 0) > 0) {
            resourceProvider.getString(R.string.my_account_num_of_ratings, user?.rating?.count)
        } else {
            null
        }
        responseTime.value = user?.responseTime

        phoneNumber.value = getPhoneNumberValue(user)
        joinDate.value = getJoinedDateValue(user)

        // The sub-prime dealer flag takes precedence over every type derived from identity
        // attributes.
        val identityAttributeType = when {
            user?.featureAttributes?.isSubPrimeDealer == true -> IdentityAttributeType.SUB_PRIME_DEALER
            else -> getIdentityAttributeType(user)
        }
        identityAttributeType.applyToLiveData(identityText, identityTextColor, identityDrawable,
                identityWholeIconDrawable, identityBackground, resourceProvider)

        // This runs on every user emission, not only the first.
        model.checkRelationshipWithCurrentUser()
    }

    /**
     * Returns null when there is no join date; otherwise the date formatted with "MMM YYYY" is
     * placed in a localized template.
     */
    private fun getJoinedDateValue(user: UserProfile?): String? {
        return user?.joinedDate?.let {
            resourceProvider.getString(R.string.user_detail_joined_date,
                    dateUtils.getFormattedTime(it, "MMM YYYY"))
        }
    }

    /**
     * Returns a formatted number only for business users with a non-empty national number, using
     * the US country code. Example: a personal account with a number gives null.
     */
    private fun getPhoneNumberValue(user: UserProfile?): String? {
        var phoneNumberVal: String? = null
        user?.c2cPhoneNumber?.nationalNumber?.let {
            if (it.isNotEmpty() && isBusiness(user)) {
                phoneNumberVal = user.c2cPhoneNumber?.nationalNumber
                return PhoneNumberUtils.formatNumber(phoneNumberVal, Locale.US.country)
            }
        }
        return phoneNumberVal
    }

    /**
     * Business means either a small business or an autos dealer.
     */
    private fun isBusiness(user: UserProfile): Boolean =
            user.identityAttributes?.isSmallBusiness == true || user.identityAttributes?.isAutosDealer == true

    /**
     * Order of precedence: the type derived from identity attributes if there is one, then TRUYOU
     * for verified users, otherwise UNKNOWN.
     */
    fun getIdentityAttributeType(user: UserProfile?): IdentityAttributeType {
        return user?.identityAttributes?.getIdentityAttributeType() ?:
            if (user?.isVerifiedUser == true) IdentityAttributeType.TRUYOU else IdentityAttributeType.UNKNOWN
    }

    fun publicProfileScreenViewedEvent() {
        if (isPublicProfileEventReported) {
            return
        }

        // The badge reflects whatever user is loaded at call time, so it reads UNKNOWN if the
        // profile has not arrived yet.
        eventRouter.onEvent(
                UserProfileViewedEventData.Builder()
                        .setOriginScreenView(model.screenSource)
                        .setProfileUserId(model.userId)
                        .setActorId(currentUserRepository.getUserId())
                        .setIdentityBadge(getIdentityAttributeType(model.userLiveData.value?.data).getMetricName())
                        .setActiveTab("Profile")
                        .build())
        // A generic screen-view event is sent alongside the profile-viewed event before the
        // once-only flag is set.
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier())
        isPublicProfileEventReported = true
    }

    fun checkRelationshipWithCurrentUser() {
        model.checkRelationshipWithCurrentUser()
    }

    /**
     * Only starts app indexing; stopping it requires a separate call to stopAppIndexingTracker.
     */
    fun onStart() {
        startAppIndexingTracker()
    }
}
