/*
 * Turns any of several user sources (User, UserProfile, CurrentUser, Person, or the user inside a
 * UserResponse) into one UserBasicInfo record and pushes its fields into LiveData for the view to
 * bind. initializeComponent must run first: it injects the dependencies and sets
 * analyticsIdentifier, which both logEvent and the profile click handler read. Each source is
 * observed through LiveData, and every emission runs an overloaded
 * createBasicUserInfoFromInputUser that picks the identity attribute type and calls
 * populateViewModelData. Because all sources write the same fields, whichever emits last wins.
 * Profile clicks are logged, then run the handler that populateViewModelData installs.
 */
package com.tormero.android.user.basicinfo

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.extensions.applyToLiveData
import com.tormero.android.database.currentuser.CurrentUser
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.IdentityAttributes
import com.tormero.android.dto.Person
import com.tormero.android.dto.User
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.response.UserResponse
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.utils.DeveloperUtil
import com.tormero.android.utils.IdentityAttributeType
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.livedata.LiveMessageEvent
import javax.inject.Inject

/**
 * Also a LifecycleObserver, though the observers below are all registered against the owner passed
 * in by the caller.
 */
open class UserBasicInfoViewModel : ViewModel(), LifecycleObserver {
    @Inject internal lateinit var model: UserInfoModel
    @Inject internal lateinit var currentUserRepository: CurrentUserRepository
    @Inject internal lateinit var userUtilProvider: UserUtilProvider
    @Inject internal lateinit var resourceProvider: ResourceProvider

    @Inject internal lateinit var eventRouter: EventRouter

    /**
     * Null until the first populateViewModelData call, so a click before any user data arrives is
     * logged but opens nothing.
     */
    private var profileViewClickHandler: (() -> Unit)? = null

    val firstName: MutableLiveData<String> = MutableLiveData()
    val userPublicLocation: MutableLiveData<String?> = MutableLiveData()
    val userImageUrlNormal: MutableLiveData<String> = MutableLiveData()
    val userImageUrlSquare: MutableLiveData<String> = MutableLiveData()
    val userRatingAverage: MutableLiveData<Float> = MutableLiveData()
    val ratingCount: MutableLiveData<String> = MutableLiveData()
    val identityText: MutableLiveData<String?> = MutableLiveData()
    val identityTextColor: MutableLiveData<Int?> = MutableLiveData()
    val identityDrawable: MutableLiveData<Drawable?> = MutableLiveData()
    /** User identity icon drawable only
     */
    val userIdentityIconDrawable: MutableLiveData<Drawable?> = MutableLiveData()

    val identityBackground: MutableLiveData<Drawable?> = MutableLiveData()
    val identityAttributeType: MutableLiveData<IdentityAttributeType> = MutableLiveData()
    val shouldShowIdentityAttribute: MutableLiveData<Boolean> = MutableLiveData()

    val uiActionListener: LiveMessageEvent<UIActionListener> = LiveMessageEvent()

    /**
     * Read by logEvent and by the click handler's event block; reading it before
     * initializeComponent throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsIdentifier: String

    /**
     * Replaced on every emission from any source before populateViewModelData reads it.
     */
    lateinit var userBasicInfoDTO: UserBasicInfo
    private var identityAttributeTypeVal: IdentityAttributeType? = null

    fun initializeComponent(
        component: UserBasicInfoComponent,
        owner: LifecycleOwner,
        analyticsIdentifier: String
    ) {
        // Injection has to come before the observers below, since they use model and
        // userUtilProvider.
        component.inject(this)
        this.analyticsIdentifier = analyticsIdentifier

        val userObserver: Observer<DataStatusWrapper<User>> =
                Observer { wrappedInputUser ->
                    if (wrappedInputUser?.data != null) {
                        // Only users coming from model.userLiveData are handed to
                        // userUtilProvider; the other sources only update this view model.
                        userUtilProvider.updateUserData(wrappedInputUser.data, false)
                        createBasicUserInfoFromInputUser(wrappedInputUser.data)
                    }
                }

        // Emissions whose wrapper or data is null are skipped, so the previous values stay on
        // screen.
        model.userLiveData.observe(owner, userObserver)
        model.userProfileLiveData.observe(owner, Observer { wrappedInputUserProfile ->
                    if(wrappedInputUserProfile?.data != null) {
                        createBasicUserInfoFromInputUser(wrappedInputUserProfile.data)
                    }
                })
    }

    fun setCurrentUserLiveData(currentUser: LiveData<CurrentUser>, owner: LifecycleOwner) {
        currentUser.observe(owner, Observer { currentUserVal ->
            currentUserVal?.let {
                createBasicUserInfoFromInputUser(currentUserVal)
            }
        })
    }

    fun setUserLiveData(user: LiveData<User>, owner: LifecycleOwner) {
        user.observe(owner, Observer { userVal ->
            userVal?.let {
                createBasicUserInfoFromInputUser(userVal)
            }
        })
    }

    fun setUserResponseLiveData(userResponse: LiveData<UserResponse>, owner: LifecycleOwner) {
        // Reads userResponse.value rather than the lambda argument; a null response gives a null
        // user, which every overload ignores.
        userResponse.observe(owner, Observer {
            createBasicUserInfoFromInputUser(userResponse.value?.user) })
    }

    fun setUserProfileLiveData(userProfile: LiveData<UserProfile>, owner: LifecycleOwner) {
        // No null check here because the UserProfile overload returns early on null.
        userProfile.observe(owner, Observer { currentUserVal ->
            createBasicUserInfoFromInputUser(currentUserVal)
        })
    }

    fun setPersonLiveData(person: LiveData<Person>, owner: LifecycleOwner) {
        person.observe(owner, Observer { currentUserVal ->
            createBasicUserInfoFromInputUser(currentUserVal)
        })
    }

    /**
     * Does nothing when no one is logged in; otherwise the request is left to the model.
     */
    fun retrieveLoggedInUserData() {
        if(currentUserRepository.isLoggedIn()) {
            model.getLoggedInUserProfile()
        }
    }

    fun retrieveUserInfo(userId: Long) {
        model.getUserInformationUsingUserId(userId)
    }


    /**
     * Logging happens before the handler check, so a click is recorded even when no handler is set
     * yet.
     */
    fun onProfileViewClicked() {
        logEvent(
            "UserProfile", ElementType.Component, ActionType.Click)

        DeveloperUtil.Assert(profileViewClickHandler != null)
        profileViewClickHandler?.invoke()
    }

    /**
     * Builds one UI event with analyticsIdentifier as the screen name and hands it to eventRouter.
     */
    open fun logEvent(elementName: String, elementType: ElementType, actionType: ActionType) {
        eventRouter.onEvent(
            ClientUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
                .setScreenName(analyticsIdentifier)
                .build()
        )
    }

    /**
     * The type reported by identityAttributes wins; only when it is missing does the verified flag
     * decide. Example: null attributes with isVerifiedUser true gives TRUYOU; null attributes with
     * the flag null or false gives UNKNOWN.
     */
    private fun getIdentityAttributeType(
        identityAttributes: IdentityAttributes?,
        isVerifiedUser: Boolean?
    ): IdentityAttributeType {
        var identityAttrType = identityAttributes?.getIdentityAttributeType()
        if (identityAttrType == null) {
            identityAttrType = if (isVerifiedUser != null && isVerifiedUser == true) {
                IdentityAttributeType.TRUYOU
            } else {
                IdentityAttributeType.UNKNOWN
            }
        }
        return identityAttrType
    }

    private fun createBasicUserInfoFromInputUser(
        currentUser: CurrentUser?
    ) {
        if (currentUser != null) {
            // For CurrentUser, we need to check in feature attributes first
            // if a user has subprime dealer pin.
            val featureAttributes = currentUser.featureAttributes
            // The sub-prime dealer flag takes precedence over both identity attributes and the
            // verified flag.
            identityAttributeTypeVal = if (featureAttributes != null
                    && featureAttributes.isSubPrimeDealer) {
                IdentityAttributeType.SUB_PRIME_DEALER
            } else {
                getIdentityAttributeType(
                    currentUser.identityAttributes,
                    currentUser.verifiedUser)
            }


            // Both image URL slots are filled from avatarSquare for CurrentUser.
            userBasicInfoDTO = UserBasicInfo(
                currentUser.userId,
                currentUser.firstName,
                currentUser.userLocation,
                currentUser.avatarSquare,
                currentUser.avatarSquare,
                currentUser.averageRating,
                currentUser.ratingCount,
                identityAttributeTypeVal
            )

            populateViewModelData(userBasicInfoDTO)
        }
    }

    private fun createBasicUserInfoFromInputUser(person: Person?) {
        if (person != null) {
            /*For Person, we need to check in feature attributes first
            if a user has subprime dealer pin.*/
            val featureAttributes = person.featureAttributes
            identityAttributeTypeVal = if (featureAttributes != null
                    && featureAttributes.isSubPrimeDealer) {
                IdentityAttributeType.SUB_PRIME_DEALER

            } else {
                getIdentityAttributeType(
                    person.identityAttributes,
                    person.getProfile.isVerifiedUser)
            }

            // Person data comes from its nested profile, and the location from
            // publicLocation.name.
            userBasicInfoDTO = UserBasicInfo(
                person.id,
                person.firstName,
                person.publicLocation.name,
                person.getProfile?.avatarNormal,
                person.getProfile.avatarSquare,
                person.getProfile.rating.average,
                person.getProfile.rating.count,
                identityAttributeTypeVal
            )

            populateViewModelData(userBasicInfoDTO)
        }
    }

    private fun createBasicUserInfoFromInputUser(
        inputUser: User?) {

        if (inputUser != null) {
            // For User, we need to check in feature attributes first
            // if a user has subprime dealer pin.
            val featureAttributes = inputUser.featureAttributes
            identityAttributeTypeVal = if (featureAttributes != null
                    && featureAttributes.isSubPrimeDealer) {
                IdentityAttributeType.SUB_PRIME_DEALER
            } else {
                getIdentityAttributeType(
                    inputUser.identityAttributes,
                    inputUser.isVerifiedUser)
            }

            // As with CurrentUser, both image URL slots are filled from avatarSquare; a null
            // rating leaves average and count null.
            userBasicInfoDTO = UserBasicInfo(
                inputUser.userId,
                inputUser.firstName,
                inputUser.publicLocationName,
                inputUser.avatarSquare,
                inputUser.avatarSquare,
                inputUser.rating?.average,
                inputUser.rating?.count,
                identityAttributeTypeVal
            )

            populateViewModelData(userBasicInfoDTO)
        }
    }

    private fun createBasicUserInfoFromInputUser(
        inputUser: UserProfile?) {
        if (inputUser == null) {
            return
        }
        // For UserProfile, we need to check in feature attributes first
        // if a user has subprime dealer pin.
        val featureAttributes = inputUser.featureAttributes
        identityAttributeTypeVal = if (featureAttributes != null
            && featureAttributes.isSubPrimeDealer) {
            IdentityAttributeType.SUB_PRIME_DEALER
        } else {
            getIdentityAttributeType(
                inputUser.identityAttributes,
                inputUser.isVerifiedUser)
        }

        // UserProfile is the only source that supplies distinct normal and square avatars, and its
        // name goes into the firstName field.
        userBasicInfoDTO = UserBasicInfo(
            inputUser.userId,
            inputUser.name,
            inputUser.publicLocationName,
            inputUser.avatarNormal,
            inputUser.avatarSquare,
            inputUser.rating?.average,
            inputUser.rating?.count,
            identityAttributeTypeVal
        )

        populateViewModelData(userBasicInfoDTO)
    }

    private fun populateViewModelData(userBasicInfoDTO: UserBasicInfo) {
        // The lambda captures this emission's userId, so each new emission replaces the handler
        // with one for the newer user; analyticsIdentifier is read only when the event block runs.
        userBasicInfoDTO.userId.let { userId ->
            profileViewClickHandler = {
                uiActionListener.sendEvent {
                    openFollowActivity(userId, analyticsIdentifier)
                }
            }
        }

        firstName.value = userBasicInfoDTO.firstName
        userPublicLocation.value = userBasicInfoDTO.userPublicLocation
        userImageUrlNormal.value = userBasicInfoDTO.userImageUrlNormal
        userImageUrlSquare.value = userBasicInfoDTO.userImageUrlSquare
        userRatingAverage.value = userBasicInfoDTO.userRatingAverage

        // Null and zero counts both clear the text. Example: a count of 5 yields the
        // my_account_num_of_ratings string formatted with 5, while 0 sets null.
        if ((userBasicInfoDTO.ratingCount ?: 0) > 0) {
            ratingCount.value = resourceProvider.getString(R.string.my_account_num_of_ratings, userBasicInfoDTO.ratingCount)
        } else {
            ratingCount.value = null
        }

        // Same value the calling overload just stored, copied back from the record that was passed
        // in.
        identityAttributeTypeVal = userBasicInfoDTO.identityAttributeType
        // A local val gives one snapshot of the type for both the LiveData fill and the visibility
        // check below.
        val finalIdentityAttributeType = identityAttributeTypeVal
        finalIdentityAttributeType.applyToLiveData(identityText, identityTextColor,
                identityDrawable, userIdentityIconDrawable, identityBackground, resourceProvider)
        identityAttributeType.value = userBasicInfoDTO.identityAttributeType

        // Every overload sets a non-null type, so only UNKNOWN hides the identity attribute.
        shouldShowIdentityAttribute.value = finalIdentityAttributeType != IdentityAttributeType.UNKNOWN
    }

    /**
     * Plain mutable holder shared by all overloads; every field except userId may be null.
     */
    class UserBasicInfo constructor(
            var userId: Long,
            var firstName: String?,
            var userPublicLocation: String?,
            var userImageUrlNormal: String?,
            var userImageUrlSquare: String?,
            var userRatingAverage: Float?,
            var ratingCount: Int?,
        var identityAttributeType: IdentityAttributeType?
    )
}
