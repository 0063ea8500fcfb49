/*
 * Drives the My Account screen by reading the current user from the repository and pushing
 * profile, badge, system-message and identity values into LiveData fields for the view to observe.
 * setComponent must run first because it fills every lateinit dependency and reads the referral
 * gate at once. start registers this object as a model observer, may begin a pending Facebook
 * link, and then calls populateData. updateMyAccountData reruns populateData, and stop removes the
 * observer. Badge and banner taps go through stored click handlers that populateData chooses from
 * each badge's state, so a tap follows the state seen at the last refresh.
 */
package com.tormero.android.myaccount.sectioned

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.database.repositories.SystemMessageRepository
import com.tormero.android.database.systemmessage.SystemMessage
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.gating.GateHelper
import com.tormero.android.myaccount.MyAccountComponent
import com.tormero.android.myaccount.MyAccountModel
import com.tormero.android.navigation.Navigator
import com.tormero.android.network.UserService
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.GenericDialogDisplayer
import com.tormero.android.utils.IdentityAttributeType
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.TormeRoFormatterUtil
import com.tormero.android.utils.TormeRoUtils
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.facebook.FacebookLinkSubscriber
import com.tormero.android.utils.facebook.FacebookLoginCallback
import com.tormero.android.utils.facebook.FacebookUtilsProvider
import com.dalrevo.android.utils.LogHelper

import javax.inject.Inject

/**
 * Acts as both the screen contract's view model and the model's observer. Its only state is the
 * LiveData fields, the Facebook subscriber, the click handlers and the referral banner text.
 */
class MyAccountViewModel : ViewModel(), MyAccountContract.ViewModel, MyAccountModel.MyAccountObserver {

    @Inject internal lateinit var model: MyAccountModel
    @Inject internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject internal lateinit var activityController: ActivityController
    @Inject internal lateinit var navigator: Navigator
    @Inject internal lateinit var genericDialogDisplayer: GenericDialogDisplayer
    @Inject internal lateinit var facebookUtilsProvider: FacebookUtilsProvider
    @Inject internal lateinit var fbCallbackManager: CallbackManager
    @Inject internal lateinit var userService: UserService
    @Inject internal lateinit var systemMessageRepository: SystemMessageRepository
    @Inject internal lateinit var tormeRoUtils: TormeRoUtils
    @Inject internal lateinit var eventFactory: EventFactory
    @Inject internal lateinit var userUtilProvider: UserUtilProvider
    @Inject internal lateinit var imageUtil: ImageUtil
    @Inject internal lateinit var resourceProvider: ResourceProvider
    @Inject internal lateinit var gateHelper: GateHelper

    /**
     * Replaced through the setter lambda that linkFacebookAccount hands to FacebookLoginCallback.
     * cleanup unsubscribes whichever subscriber is current at that point.
     */
    private var fbSubscriber: FacebookLinkSubscriber? = null
    /**
     * These handlers stay null until populateData assigns them. The click methods call them with
     * ?.invoke, so a tap before the first populate does nothing.
     */
    private var systemMessageClickHandler: (() -> Unit)? = null
    private var truYouBadgeClickHandler: (() -> Unit)? = null
    private var facebookBadgeClickHandler: (() -> Unit)? = null

    // incentivized referrals
    private var incentivizedReferralBanner: String? = null

    // background image
    val backgroundImageUrl = MutableLiveData<String>()

    // profile info
    val profileImageUrl = MutableLiveData<String>()
    val identityText = MutableLiveData<String>()
    val identityTextColor = MutableLiveData<Int>()
    val identityDrawable = MutableLiveData<Drawable>()
    val identityBackground = MutableLiveData<Drawable>()
    val profileName = MutableLiveData<String>()
    val rating = MutableLiveData<Float>()
    val ratingCount = MutableLiveData<String>()
    val userLocation = MutableLiveData<String>()

    val phoneNumber = MutableLiveData<String>()
    val pushNotificationsEnabled = MutableLiveData<Boolean>()

    // system message
    val systemMessageText = MutableLiveData<CharSequence>()
    val systemMessageDismissable = MutableLiveData<Boolean>()
    val systemMessageIcon = MutableLiveData<String>()
    val systemMessageIconResource = MutableLiveData<Drawable>()

    // badge info
    val emailLinked = MutableLiveData<Boolean>()
    val emailTextStyling = MutableLiveData<Int>()
    val profileImageLinked = MutableLiveData<Boolean>()
    val profileImageTextStyling = MutableLiveData<Int>()
    val phoneNumberLinked = MutableLiveData<Boolean>()
    val phoneNumberTextStyling = MutableLiveData<Int>()
    val truYouLinked = MutableLiveData<Boolean>()
    val truYouTextStyling = MutableLiveData<Int>()
    val truYouText = MutableLiveData<String>()
    val facebookLinked = MutableLiveData<Boolean>()
    val facebookTextStyling = MutableLiveData<Int>()
    val showProfileSubscriptionManagement = MutableLiveData<Boolean>()

    // all badges linked
    val reputationComplete = MutableLiveData<Boolean>()

    /**
     * Must be called before start or any click method. Injection fills all lateinit fields, and
     * gateHelper is read right after it.
     */
    fun setComponent(component: MyAccountComponent) {
        component.inject(this)

        // incentivized referrals
        val shouldShowIncentivizedBanner = gateHelper.areIncentivizedReferralsEnabled()
        // The banner text is kept only when the gate is on. handleSystemMessageState shows it only
        // when no system message exists.
        incentivizedReferralBanner =
            if (shouldShowIncentivizedBanner) gateHelper.incentivizedReferralBanner else null
    }

    /**
     * Populate all of the data for this screen
     */
    private fun populateData() {
        // Takes one snapshot of the user per call, and each call overwrites every screen field
        // from it. Repository changes appear only after the next populateData.
        val currentUser = currentUserRepository.getCurrentUserData()
        // Read again on every refresh, so a change in the gate shows up the next time the screen
        // populates.
        showProfileSubscriptionManagement.value = gateHelper.isProfileSubscriptionManagementEnabled
        // set view data
        backgroundImageUrl.value = currentUser.backgroundImageMedium ?: ""

        // When the user still has the default avatar, the image URL is null rather than the
        // default avatar's URL.
        profileImageUrl.value = if (currentUser.hasDefaultAvatar) null else currentUser.avatarLarge
        profileName.value = currentUser.firstName
        userLocation.value = currentUser.userLocation
        rating.value = currentUser.averageRating
        // The rating count is passed as the format argument of the plural-free string resource.
        ratingCount.value = resourceProvider.getString(R.string.my_account_num_of_ratings, currentUser.ratingCount)

        // get status of all badges & reputation
        facebookLinked.value = currentUser.isFacebookLinked
        // Linked badges get the Alternate text style and unlinked ones the plain Tertiary style.
        // Phone, email and TruYou follow the same rule.
        val fbStyle = if (currentUser.isFacebookLinked)
            R.style.TormeRoTextStyle_Tertiary_Alternate else
            R.style.TormeRoTextStyle_Tertiary
        facebookTextStyling.value = fbStyle
        // A linked account opens the help web view on tap, while an unlinked one starts the link
        // flow.
        facebookBadgeClickHandler = if (currentUser.isFacebookLinked) this::launchFacebookHelp else
            this::linkFacebookAccount

        phoneNumberLinked.value = currentUser.isPhoneNumberVerified
        val phoneStyle = if (currentUser.isPhoneNumberVerified)
            R.style.TormeRoTextStyle_Tertiary_Alternate else
            R.style.TormeRoTextStyle_Tertiary
        phoneNumberTextStyling.value = phoneStyle

        emailLinked.value = currentUser.hasVerifiedEmail
        val emailStyle = if (currentUser.hasVerifiedEmail)
            R.style.TormeRoTextStyle_Tertiary_Alternate else
            R.style.TormeRoTextStyle_Tertiary
        emailTextStyling.value = emailStyle

        // The profile-image condition is inverted because the flag tracks the default avatar.
        // Having no default avatar counts as linked and gets the Alternate style.
        profileImageLinked.value = !currentUser.hasDefaultAvatar
        val profileImageStyle = if (currentUser.hasDefaultAvatar)
            R.style.TormeRoTextStyle_Tertiary else
            R.style.TormeRoTextStyle_Tertiary_Alternate
        profileImageTextStyling.value = profileImageStyle

        pushNotificationsEnabled.value = tormeRoUtils.isNotificationEnabled

        // get info/state for TruYou
        handleTruYouState()

        // get status of system message
        handleSystemMessageState()

        // resolve the identity attribute shown on the profile
        checkForUserIdentityAttributes()

        // all badges are considered complete
        reputationComplete.value = facebookLinked.value!! && phoneNumberLinked.value!! && emailLinked.value!!
                && profileImageLinked.value!! && truYouLinked.value!!
    }

    // check if current user has any identity attribute type and gets the corresponding resources
    override fun checkForUserIdentityAttributes() {
        // The sub-prime dealer flag in featureAttributes takes priority. If featureAttributes is
        // null, or present with the flag false, the type comes from the identity attributes
        // instead.
        var iaType = currentUserRepository.getCurrentUserData().featureAttributes?.let {
            if (it.isSubPrimeDealer) {
                IdentityAttributeType.SUB_PRIME_DEALER
            } else {
                getIdentityAttributeType()
            }
        } ?: getIdentityAttributeType()
        // For UNKNOWN, the text, icon and background are cleared, but identityTextColor keeps
        // whatever value an earlier call set.
        if (iaType != IdentityAttributeType.UNKNOWN) {
            identityText.value = resourceProvider.getString(iaType.stringTextResource)
            identityTextColor.value = resourceProvider.getColor(iaType.textColorResource)
            identityDrawable.value = resourceProvider.getDrawable(iaType.iconRes)
            identityBackground.value = resourceProvider.getDrawable(iaType.backgroundRes)
        } else {
            identityText.value = null
            identityDrawable.value = null
            identityBackground.value = null
        }
    }

    /**
     * Returns UNKNOWN both when identityAttributes is null and when its own lookup yields null.
     */
    private fun getIdentityAttributeType(): IdentityAttributeType {
        return currentUserRepository.getCurrentUserData().identityAttributes?.let {
            it.getIdentityAttributeType() ?: IdentityAttributeType.UNKNOWN
        } ?: IdentityAttributeType.UNKNOWN
    }

    /**
     * Pairs with the addObserver in start, so the model stops calling updateMyAccountData while
     * the screen is stopped.
     */
    override fun stop() {
        model.removeObserver(this)
    }

    /**
     * Does nothing if no Facebook link was ever started, because fbSubscriber is then null.
     */
    override fun cleanup() {
        fbSubscriber?.unsubscribe()
    }

    override fun start() {
        model.addObserver(this)

        // The model flag asks for a Facebook connection on start. It is cleared before linking so
        // the next start does not relaunch the flow. If the account is already linked, the flag is
        // left set.
        if (model.isConnectFacebook) {
            if (!currentUserRepository.getCurrentUserData().isFacebookLinked) {
                model.setIsConnectFacebook(false)
                linkFacebookAccount()
            }
        }

        // Runs after addObserver, so the screen is populated on every start even when the model
        // sends no update.
        populateData()
    }

    /**
     * Stores the model under a fixed key. A null bundle is ignored.
     */
    override fun save(bundleWrapper: BundleWrapper?) {
        if (bundleWrapper != null) {
            bundleWrapper.put("MyAccountContract::MyAccountModel", model)
        }
    }

    /**
     * Change the phone number
     * @param number The users phone number
     */
    override fun updatePhone(number: String) {
        // Only writes to the repository. The phone badge and its LiveData keep their old values
        // until populateData runs again.
        currentUserRepository.setVerifiedPhoneNumber(number)
    }

    /**
     * Nothing is logged here, because both possible handlers, launchTruYouScreen and
     * launchTruYouHelpScreen, log their own click events.
     */
    fun onTruYouClicked() {
        truYouBadgeClickHandler?.invoke()
    }

    fun launchTruYouScreen() {
        logClickEvent("TruYou", ElementType.Badge)
        activityController.launchTruYouLandingPage(navigator.analyticsIdentifier)
    }

    fun launchTruYouHelpScreen() {
        logClickEvent("TruYouLearnMore", ElementType.Badge)
        activityController.gotoTruYouZenDeskWebView()
    }

    /**
     * Callers that pass no element type are recorded as list-item clicks.
     */
    private fun logClickEvent(name: String, elementType: ElementType = ElementType.ListItem) {
        eventFactory.onMyAccountUIEvent(navigator.analyticsIdentifier, name, elementType, ActionType.Click)
    }

    fun launchPhoneVerificationScreen() {
        logClickEvent("PhoneVerification", ElementType.Badge)
        // The title depends on the badge state from the last populate. A null value counts as
        // unverified because of the == true comparison.
        activityController.launchPhoneVerification(false,
            if (phoneNumberLinked.value == true) R.string.my_account_edit_phone_verification_title else R.string.my_account_phone_verification_title)
    }

    fun launchSettings() {
        logClickEvent("Settings")
        activityController.goToSettings()
    }

    fun launchIdentityLearnMore() {
        logClickEvent("AboutReputation", ElementType.Button)
        activityController.goToAboutReputationWebview()
    }

    /**
     * Logs directly instead of through logClickEvent, with the same arguments that
     * logClickEvent("Help", ElementType.Button) would send.
     */
    fun launchAccountHelpPage() {
        eventFactory.onMyAccountUIEvent(navigator.analyticsIdentifier, "Help", ElementType.Button, ActionType.Click)
        activityController.launchContextualHelp(navigator.analyticsIdentifier, currentUserRepository.getUserId())
    }

    fun launchHelpCenter() {
        logClickEvent("HelpCenter")
        activityController.goToZenDesk()
    }

    /**
     * Opens the same screen as launchChangeProfilePicScreen. The two differ only in the element
     * type they log, Button here and Badge there.
     */
    fun onProfileImageClicked() {
        logClickEvent("ProfilePicture", ElementType.Button)
        activityController.gotoUpdateProfilePicture(navigator.analyticsIdentifier)
    }

    fun launchChangeProfilePicScreen() {
        logClickEvent("ProfilePicture", ElementType.Badge)
        activityController.gotoUpdateProfilePicture(navigator.analyticsIdentifier)
    }

    fun launchChangeProfileBackgroundImage() {
        logClickEvent("EditBackgroundPicture", ElementType.Button)
        activityController.gotoUpdateBackgroundImage(navigator.analyticsIdentifier)
    }

    fun launchSetupPaymentsScreen() {
        logClickEvent("Payments", ElementType.Button)
        activityController.launchPaymentsActivity()
    }

    fun launchPurchasesAndSalesScreen() {
        logClickEvent("PurchasesAndSales", ElementType.Button)
        activityController.launchMySalesActivity()
    }

    fun launchChangeEmailScreen() {
        logClickEvent("Email", ElementType.Badge)
        activityController.launchChangeEmailScreen()
    }

    fun launchCommunityForums() {
        logClickEvent("CommunityForums")
        activityController.goToCommunityForums()
    }

    fun launchBoards() {
        logClickEvent("Boards")
        activityController.launchMyOffersActivity(2, navigator.analyticsIdentifier)
    }

    fun launchManageSearchAlertsScreen() {
        logClickEvent("SearchAlertManager", ElementType.Button)
        activityController.launchManageSearchAlertsActivity()
    }

    fun launchManageSubscription() {
        logClickEvent("ManagePromotePlus")
        activityController.launchManageSubscriptionActivity()
    }

    fun launchApplicationSettingsPage() {
        logClickEvent("PushNotification", ElementType.Button)
        activityController.gotoApplicationSettingsPage()
    }

    /**
     * Logs before choosing the handler, so a click is recorded even when no handler is set yet.
     */
    fun onFacebookClicked(){
        logClickEvent("Facebook", ElementType.Badge)
        facebookBadgeClickHandler?.invoke()
    }

    /**
     * Logs nothing itself and opens the same web view as launchIdentityLearnMore. The click event
     * comes from onFacebookClicked.
     */
    fun launchFacebookHelp() {
        activityController.goToAboutReputationWebview()
    }

    fun onSystemMessageClick() {
        logClickEvent("SystemMessage", ElementType.View)
        systemMessageClickHandler?.invoke()
    }

    /**
     * The message is cleared in the repository and acknowledged as dismissed, and only the text
     * field is reset. The icon, dismissable flag and click handler keep their values until the
     * next populateData.
     */
    fun dismissSystemMessage() {
        logClickEvent("SystemMessageClose", ElementType.View)
        systemMessageRepository.clearSystemMessage(getSystemMessage())
        systemMessageRepository.acknowledgeSystemMessage(getSystemMessage(), ActionType.Dismiss)
        systemMessageText.value = null
    }

    fun launchPublicProfile() {
        eventFactory.onMyAccountUIEvent(navigator.analyticsIdentifier, "ViewPublicProfile", ElementType.ListItem, ActionType.Click)
        activityController.launchFollowActivity(currentUserRepository.getUserId(), navigator.analyticsIdentifier)
    }

    /**
     * Reached as the banner's click handler, after onSystemMessageClick has already logged the
     * tap, so it logs nothing itself.
     */
    fun launchIncentivizedReferral() {
        activityController.launchShareNavigation(navigator.analyticsIdentifier)
    }

    fun launchVanityUrlEditPage() {
        logClickEvent("SettingsVanityUrlPreferences")
        activityController.launchVanityUrlPreferences(null)
    }

    /**
     * Reads the current value of the repository LiveData for the "MyAccount" key without observing
     * it. The result is null when there is no message.
     */
    private fun getSystemMessage(): SystemMessage? {
        return systemMessageRepository.getSystemMessageLiveData("MyAccount").value
    }

    private fun handleTruYouState() {
        val truYouStatus = userUtilProvider.getMyTruYouVerificationStatus(currentUserRepository.getCurrentUserData().verificationStatus)
        // For example, status 1 gives linked false, the plain Tertiary style, launchTruYouScreen
        // as the tap handler and the pending text. Status 2 gives linked true, the Alternate
        // style, the help screen and the completed text.
        truYouLinked.value = truYouStatus == 2
        truYouTextStyling.value =
            if (truYouStatus == 2) R.style.TormeRoTextStyle_Tertiary_Alternate else R.style.TormeRoTextStyle_Tertiary
        truYouBadgeClickHandler = if (truYouStatus == 2)
            this::launchTruYouHelpScreen else this::launchTruYouScreen
        // 0 = not started, 1 = pending, 2 = completed
        when (truYouStatus) {
            // Any status other than 0, 1 or 2 is logged as an error, and truYouText keeps its
            // previous value.
            0 -> truYouText.value = null
            1 -> truYouText.value = resourceProvider.getString(R.string.my_account_truyou_pending)
            2 -> truYouText.value = resourceProvider.getString(R.string.my_account_verify_truyou_completed)
            else -> LogHelper.e(javaClass, Exception("TruYou status received is not recognized."))
        }
    }

    private fun handleSystemMessageState() {
        val systemMessage = getSystemMessage()
        // The handler is reset first so an action path from an earlier message cannot survive into
        // a message without one, or into the case with no message at all.
        systemMessageClickHandler = null
        if (systemMessage != null) {
            val message = TormeRoFormatterUtil.getFormattedSystemMessage(systemMessage, resourceProvider)
            // A Show event is sent on every populate that finds a message, not just the first time
            // it appears.
            eventFactory.onMyAccountUIEvent(navigator.analyticsIdentifier, "SystemMessage", ElementType.View, ActionType.Show)
            systemMessageText.value = message
            systemMessageDismissable.value = systemMessage.dismissible
            systemMessageIcon.value = systemMessage.icon
            // Cleared so the share icon set by the referral banner on an earlier refresh does not
            // linger. A real message uses the icon held in systemMessageIcon.
            systemMessageIconResource.value = null
            // The action path is captured now but parsed only when tapped. Without a path, tapping
            // the message does nothing.
            systemMessage.actionPath?.let { systemMessageClickHandler = { activityController.gotoActionPath(Uri.parse(it)) } }
        } else {
            // With no system message, the text is cleared. If a referral banner is set, it then
            // replaces the text, icon resource and click handler. systemMessageDismissable and
            // systemMessageIcon keep their earlier values.
            systemMessageText.value = null
            // Show the incentivized referral banner
            incentivizedReferralBanner?.let {
                systemMessageText.value = SpannableString.valueOf(it)
                systemMessageIconResource.value = resourceProvider.getDrawable(R.drawable.ic_share_user_button)
                systemMessageClickHandler = this::launchIncentivizedReferral
            }
        }
    }

    /**
     * Registers a fresh callback on every call, passing the current subscriber, a lambda that
     * repopulates the screen and a setter for the new subscriber. This registration comes before
     * connectFacebook so the login result has a callback to reach.
     */
    private fun linkFacebookAccount() {
        LoginManager.getInstance().registerCallback(
            fbCallbackManager,
            FacebookLoginCallback(
                genericDialogDisplayer,
                fbSubscriber,
                userService,
                currentUserRepository,
                { populateData() }, { newSubscriber -> fbSubscriber = newSubscriber }))

        facebookUtilsProvider.connectFacebook()
    }

    /**
     * The observer callback simply repopulates every field from the repository's current user.
     */
    override fun updateMyAccountData() {
        populateData()
    }
}
