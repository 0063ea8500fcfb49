/*
 * The view model behind a settings screen fills LiveData fields from the current user record and
 * the user settings model. It turns each tap into an analytics click event, then opens a screen
 * through the activity controller. setComponent must run first, because it injects every
 * dependency and subscribes to the settings model's location stream, and cleanup later
 * unsubscribes and stops that model. A new location goes from updateUserLocation into the settings
 * model, and LocationAction handles that model's emissions by showing progress or error dialogs or
 * by refreshing the location field.
 */
package com.tormero.android.user.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.database.location.LocationRepository
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.navigation.Navigator
import com.tormero.android.network.UserService
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.user.settings.data.UserSettingsModel
import com.tormero.android.utils.GenericDialogDisplayer
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.RxUtil
import com.tormero.android.utils.StringUtils
import com.tormero.android.utils.dpo.TormeRoLocation
import com.tormero.android.utils.facebook.FacebookLinkSubscriber
import com.tormero.android.utils.facebook.FacebookLoginCallback
import com.tormero.android.utils.facebook.FacebookUtilsProvider
import com.tormero.android.utils.math.NumberUtils
import com.tormero.android.views.TormeRoDialogInterface
import com.dalrevo.android.utils.LogHelper
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class SettingsViewModel : ViewModel(), SettingsContract.ViewModel {

    val name = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    /**
     * Holds the add prompt only while phoneNumber is null; once a verified number exists it is
     * null, so no trailing prompt shows.
     */
    val phoneNumberEndText = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    /**
     * Holds the verify prompt only while the user's email is unverified, and null otherwise.
     */
    val emailEndText = MutableLiveData<String>()
    val truYouJoined = MutableLiveData<Boolean>()
    val truYouTextResource = MutableLiveData<Int>()
    val facebookConnected = MutableLiveData<Boolean>()
    val location = MutableLiveData<String>()
    val buildVersion = MutableLiveData<String>()

    @Inject
    internal lateinit var activityController: ActivityController
    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject
    internal lateinit var userUtilProvider: UserUtilProvider
    @Inject
    internal lateinit var resourceProvider: ResourceProvider
    @Inject
    internal lateinit var eventFactory: EventFactory
    @Inject
    internal lateinit var fbCallbackManager: CallbackManager
    @Inject
    internal lateinit var genericDialogDisplayer: GenericDialogDisplayer
    @Inject
    internal lateinit var facebookUtilsProvider: FacebookUtilsProvider
    @Inject
    internal lateinit var userSettingsModel: UserSettingsModel
    @Inject
    internal lateinit var locationSettingsProvider: LocationRepository
    @Inject
    internal lateinit var userService: UserService

    /**
     * Handed to every FacebookLoginCallback built in linkFacebookAccount, and replaced through the
     * setter lambda that the callback receives.
     */
    private var fbSubscriber: FacebookLinkSubscriber? = null
    /**
     * Created in setComponent and released in cleanup, so the location stream lives only between
     * those two calls.
     */
    private var locationSubscription: Subscription? = null

    /**
     * Injection must come before the subscription, because userSettingsModel and
     * genericDialogDisplayer are lateinit and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setComponent(component: SettingsComponent) {
        component.inject(this)
        locationSubscription = userSettingsModel.getLocationSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(LocationAction(genericDialogDisplayer, ::onLocationUpdated))
    }

    /**
     * Rebuilds every field from the stored user and the settings model, so it can run again after
     * a change, for example when the Facebook callback triggers a refresh.
     */
    override fun populateData() {
        val user = currentUserRepository.getCurrentUserData()

        this.name.value = user.firstName

        val truYouStatus = userUtilProvider.getMyTruYouVerificationStatus(user.verificationStatus)
        // status 0 means the user hasn't joined TruYou
        this.truYouJoined.value = truYouStatus != 0
        // A status of 1 gives the pending text and 2 the completed text. Any other non-zero value,
        // such as 3, sets truYouJoined to true but leaves truYouTextResource at its previous value
        // and only logs the error.
        if (truYouStatus != 0) {
            when (truYouStatus) {
                1 -> this.truYouTextResource.value = R.string.my_account_truyou_pending
                2 -> this.truYouTextResource.value = R.string.my_account_verify_truyou_completed
                else -> LogHelper.e(this.javaClass,
                        Exception("TruYou status received is not recognized."))
            }
        } else {
            this.truYouTextResource.value = R.string.settings_truyou
        }

        this.email.value = user.email
        this.phoneNumber.value = formattedPhoneNumber()
        // Depends on phoneNumber being set on the line above; a missing or empty verified number
        // there becomes null here, which selects the add prompt.
        this.phoneNumberEndText.value =
                if (this.phoneNumber.value == null)
                    resourceProvider.getString(R.string.settings_add)
                else
                    null
        this.emailEndText.value =
                if (!user.hasVerifiedEmail)
                    resourceProvider.getString(R.string.settings_verify)
                else
                    null

        this.facebookConnected.value = user.isFacebookLinked

        userSettingsModel.fetchVanityUrl()
        // An empty or missing stored location shows the placeholder string instead of a blank
        // field.
        if (StringUtils.isEmpty(userSettingsModel.userLocation)) {
            this.location.value = resourceProvider.getString(R.string.settings_location)
        } else {
            this.location.value = userSettingsModel.userLocation
        }
    }

    fun start() {
        this.populateData()
    }

    /**
     * Called by LocationAction on READY; unlike populateData, it applies no placeholder, so an
     * empty location is shown as it is.
     */
    fun onLocationUpdated() {
        location.value = userSettingsModel.userLocation
    }

    /**
     * Reads the user record again rather than reusing populateData's copy; an empty or null number
     * returns null, and that null drives both the add prompt and the phone verification title.
     */
    private fun formattedPhoneNumber(): String? {
        val unformattedNumber = currentUserRepository.getCurrentUserData().verifiedPhoneNumber
        return if (StringUtils.isNotEmpty(unformattedNumber)) {
            NumberUtils.convertPhoneNumber(unformattedNumber)
        } else {
            null
        }
    }

    fun launchEditNameScreen() {
        logClickEvent("EditName")
        activityController.launchChangeNameScreen()
    }

    fun launchChangePasswordScreen() {
        logClickEvent("ChangePassword")
        activityController.launchChangePasswordScreen()
    }

    fun launchChangeLocationScreen() {
        logClickEvent("ChangeLocation")
        activityController.gotoChangeLocation()
    }

    fun launchEmailPreferences() {
        logClickEvent("EmailNotificationPreferences")
        activityController.launchEmailPreferences()
    }

    fun launchPushPreferences() {
        logClickEvent("PushNotificationPreferences")
        activityController.launchPushPreferences()
    }

    fun launchChangeEmailScreen() {
        logClickEvent("Email")
        activityController.launchChangeEmailScreen()
    }

    fun launchTruYouScreen() {
        logClickEvent("TruYou")
        activityController.launchTruYouLandingPage(navigator.getAnalyticsIdentifier())
    }

    fun launchPhoneVerificationScreen() {
        logClickEvent("PhoneVerification")
        // The title depends on whether a formatted number is present: the edit title when there is
        // one, the plain verification title when phoneNumber is null.
        activityController.launchPhoneVerification(false, if (this.phoneNumber.value != null)
            R.string.my_account_edit_phone_verification_title
        else
            R.string.my_account_phone_verification_title)
    }

    fun launchAboutScreen() {
        logClickEvent("About")
        activityController.launchAttributionActivity()
    }

    /**
     * Each tap registers a fresh callback on the shared LoginManager instance before starting the
     * connection; the callback gets populateData so it can refresh the fields, plus a setter so it
     * can replace fbSubscriber.
     */
    fun linkFacebookAccount() {
        logClickEvent("Facebook")
        LoginManager.getInstance().registerCallback(
                fbCallbackManager,
                FacebookLoginCallback(genericDialogDisplayer,
                              fbSubscriber,
                              userService,
                              currentUserRepository,
                              { populateData() },
                              { fbSubscriber = it }))
        facebookUtilsProvider.connectFacebook()
    }

    /**
     * Every click is tagged with the navigator's analytics identifier; the element type defaults
     * to ListItem, and logout is the only caller that passes Button.
     */
    private fun logClickEvent(elementName: String, elementType: ElementType = ElementType.ListItem) {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), elementName, elementType, ActionType.Click)
    }

    /**
     * Confirming logs the user out and opens search with a reset local feed; cancelling only
     * dismisses the dialog and changes no state.
     */
    fun showLogoutDialog() {
        logClickEvent("Logout", ElementType.Button)
        genericDialogDisplayer
                .showPositiveNegativeChoiceDialog(R.string.logout_confirmation_title,
                                                  R.string.logout_confirmation_message,
                                                  R.string.logout_confirmation_button,
                                                  TormeRoDialogInterface.OnClickListener {
                                                      userUtilProvider.logout()
                                                      activityController.launchSearchWithResetLocalFeed()
                                                  },
                                                  R.string.cancel,
                                                  TormeRoDialogInterface.OnClickListener { it.dismiss() })
    }

    /**
     * A null location is ignored. Otherwise the model is updated first, and the same location is
     * then persisted under both the "post" and "search" keys, with each result discarded by a
     * handler-free subscribe.
     */
    override fun updateUserLocation(tormeRoLocation: TormeRoLocation?) {
        tormeRoLocation
                ?.let {
                    userSettingsModel.setUserLocation(tormeRoLocation)
                    locationSettingsProvider.persistLocation(tormeRoLocation, "post").subscribe()
                    locationSettingsProvider.persistLocation(tormeRoLocation, "search").subscribe()
                }
    }

    /**
     * Must pair with setComponent; without the unsubscribe, later model emissions would still
     * reach this view model's LiveData and dialogs.
     */
    override fun cleanup() {
        RxUtil.unsubscribeSubscription(locationSubscription)
        userSettingsModel.stop()
    }

    /**
     * Kept as a separate action so it holds only the dialog displayer and a callback rather than
     * the whole view model.
     */
    private class LocationAction(val genericDialogDisplayer: GenericDialogDisplayer,
                                 val onLocationUpdated: () -> Unit) : Action1<UserSettingsModel> {
        override fun call(model: UserSettingsModel) {
            // Each emission first dismisses the progress dialog tagged with this class's name, so
            // a READY or error state that follows IN_PROGRESS leaves no spinner behind, while
            // IN_PROGRESS simply shows it again.
            genericDialogDisplayer.dismissProgressDialog(this.javaClass.simpleName)

            // 1: requesting, 2: updated, 3: failed, 4: API error, 5: network error
            when (model.locationState) {
                UserSettingsModel.LocationState.IN_PROGRESS -> genericDialogDisplayer
                        .showProgressDialog( this.javaClass.simpleName, R.string.please_wait)
                UserSettingsModel.LocationState.READY -> onLocationUpdated()
                UserSettingsModel.LocationState.ERRORED -> genericDialogDisplayer
                        .showAppStyleError(R.string.network_generic_error_title, R.string.network_generic_error_message)
                // Only the API error shows a message taken from the model itself; the other error
                // states use fixed resource strings.
                UserSettingsModel.LocationState.API_ERROR -> genericDialogDisplayer
                        .showAppStyleError(R.string.generic_error_title, model.apiErrorMsg)
                UserSettingsModel.LocationState.NETWORK_UNAVAILABLE -> genericDialogDisplayer
                        .showAppStyleError(R.string.network_error_title, R.string.network_error_message)
            }
        }
    }
}
