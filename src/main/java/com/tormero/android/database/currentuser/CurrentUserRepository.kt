/*
 * Keeps one CurrentUser object cached in memory, loaded from CurrentUserDao on first access or
 * created empty with userId 0 when the DAO has none, and answers every read from that cached
 * object. Each update path changes or replaces the cached object first and then queues a DAO write
 * on writeScheduler. These paths are server User data, legacy SharedUserPrefs import, phone
 * verification, the Facebook token and session reset. A private SharedPreferences file holds
 * tooltip flags and a hasMigrated marker, and a session reset wipes that file. The init block
 * loads the record at construction, so members that read currentUser directly rely on it already
 * being set.
 */
package com.tormero.android.database.currentuser

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.facebook.AccessToken
import com.tormero.android.annotations.Mockable
import com.tormero.android.dto.Person
import com.tormero.android.dto.User
import com.tormero.android.myaccount.UserDataLoggingHelper
import com.tormero.android.tooltips.TooltipHelper
import com.tormero.android.utils.StringUtils
import com.dalrevo.android.utils.SharedUserPrefs

import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Holds the single current user in memory and mirrors changes to the DAO. Memory is updated first,
 * and DAO writes run in order on a single background thread without waiting, so reads see new
 * values before they are stored.
 */
@Mockable
open class CurrentUserRepository(appContext: Application, private val currentUserDao: CurrentUserDao) {
    /**
     * Every key in this file is removed by clearCurrentUserSession, except hasMigrated, which is
     * written back.
     */
    private val SHARED_PREFS_NAME = "TORMERO_PREFS"
    /**
     * setVerifiedPhoneNumber always stores this code, whatever number it is given.
     */
    private val HARDCODED_US_COUNTRY_CODE = "1"
    private val sharedPrefs: SharedPreferences = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Null only until init finishes, because every later assignment stores a non-null object.
     * Updates change this object in place, so anyone holding the reference sees new values at
     * once.
     */
    private var currentUser: CurrentUser? = null
    /**
     * The executor has one thread, so queued DAO writes run one at a time in the order they were
     * submitted. A session-reset insert therefore can't be overtaken by an earlier update of the
     * old user.
     */
    private val writeScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Loading here, on the constructing thread, is what lets person,
     * updateCurrentUserDataFromUserObject and importDataFromPref read currentUser without first
     * calling this method.
     */
    init {
        getCurrentUserData()
    }

    fun getUserId(): Long {
        return getCurrentUserData().userId
    }

    /**
     * The DAO read is synchronous on the caller's thread and happens only on the first call. After
     * that the cached object is returned, even if the stored row changes.
     */
    fun getCurrentUserData(): CurrentUser {
        if (currentUser == null) {
            currentUser = currentUserDao.getCurrentUserData()
            if (currentUser == null) {
                val newCurrentUserData = CurrentUser().also{
                    it.userId = 0L
                }
                // The default row is cached right away but inserted later. A caller that reads the
                // DAO directly in between can still find no row.
                Completable.fromAction{ currentUserDao.clearAndInsertCurrentUserData(newCurrentUserData) }
                        .subscribeOn(writeScheduler)
                        .subscribe()
                currentUser = newCurrentUserData
            }
        }
        // Both branches above assign a non-null object, so the assertion holds once the DAO has
        // answered.
        return currentUser!!
    }

    fun updateCurrentUserData(currentUser: CurrentUser) {
        // Callers often pass the same object they got from getCurrentUserData, as in
        // setVerifiedPhoneNumber. Then only the DAO write does anything new.
        this.currentUser = currentUser
        Completable.fromAction { currentUserDao.updateCurrentUserData(currentUser) }
            .subscribeOn(writeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Either token alone being non-empty counts as logged in. For example, a user with only a
     * jwtToken set is logged in.
     */
    fun isLoggedIn() = StringUtils.isNotEmpty(getCurrentUserData().djangoToken) ||
                            StringUtils.isNotEmpty(getCurrentUserData().jwtToken)

    /**
     * Copies server fields onto the cached object in place and then stores the whole object,
     * replacing the stored row.
     */
    fun updateCurrentUserDataFromUserObject(user: User) {
        currentUser?.let{
            it.apply {
                userId = user.userId
                hasVerifiedEmail = user.isEmailVerified
                firstName = user.firstName
                lastName = user.lastName
                avatarLarge = user.avatarLarge
                avatarSquare = user.avatarSquare
                avatarExtraLarge = user.avatarExtraLarge
                hasDefaultAvatar = user.isUsingDefaultAvatar
                identityAttributes = user.identityAttributes
                featureAttributes = user.featureAttributes
                verificationStatus = user.verificationStatus
                verifiedUser = user.isVerifiedUser
                itemsAutoArchived = user.isItemsAutoArchived
                isFacebookLinked = StringUtils.isNotEmpty(user.facebookId)
                termsAccepted = user.isTermsAccepted
                userLocation = user.publicLocationName
                responseTime = user.responseTime
                followers = user.followers
                following = user.following
                isPhoneNumberVerified = user.isPhoneNumberVerified

                // An empty server token keeps the previous djangoToken instead of blanking it.
                // Because of this, a response without a token doesn't flip isLoggedIn to false,
                // and the gap is only logged.
                if(StringUtils.isNotEmpty(user.token)) {
                    djangoToken = user.token
                } else {
                    UserDataLoggingHelper.logUserDataReturnedFromSeverWithNullDjangoToken(this@CurrentUserRepository.javaClass)
                }

                // An empty email is stored as null, not as an empty string.
                if(StringUtils.isNotEmpty(user.email)) {
                    email = user.email
                } else {
                    email = null
                }

                // A one-way switch: a null firstItemPosted leaves madeFirstPost as it was, so a
                // true value is never reset here.
                if(user.firstItemPosted != null) {
                    madeFirstPost = true
                }

                // Also one-way. Archiving sets both flags, but an unarchived response leaves any
                // earlier true values in place.
                if(user.isItemsArchived) {
                    itemsArchived = true
                    viewedArchiveHelp = true
                }
                // With no rating in the response, the previous average and count are kept.
                user.rating?.let {
                    averageRating = it.average
                    ratingCount = it.count
                }

                dateJoined = if (user.dateJoined == null) null else user.dateJoined.toString()

                // All three sizes are set together or cleared together, so they never mix images
                // from two responses.
                if (user.backgroundImage != null) {
                    backgroundImageSmall = user.backgroundImage.small.uri.toString()
                    backgroundImageMedium = user.backgroundImage.medium.uri.toString()
                    backgroundImageLarge = user.backgroundImage.large.uri.toString()
                } else {
                    backgroundImageSmall = null
                    backgroundImageMedium = null
                    backgroundImageLarge = null
                }

                // A missing phone number clears both fields to empty strings, whereas missing
                // background images are cleared to null.
                user.verifiedPhoneNumber?.let {
                    verifiedPhoneNumber = it.nationalNumber
                    verifiedPhoneCountryCode = it.countryCode
                } ?:run {
                    // Clear phone number and country code when the server sends none
                    verifiedPhoneNumber = ""
                    verifiedPhoneCountryCode = ""
                }

                // Inside apply, this is the cached CurrentUser, so the DAO receives the same
                // object that readers already see.
                Completable.fromAction{ currentUserDao.clearAndInsertCurrentUserData(this) }
                    .subscribeOn(writeScheduler)
                    .subscribe()
            }
        }
    }

    /**
     * Built fresh on each access from the cached fields, with fixed null and false for the other
     * arguments. The assertions rely on init having loaded currentUser.
     */
    val person: Person
        get() = Person(
                currentUser!!.userId,
                currentUser!!.firstName,
                null,
                false,
                currentUser!!.identityAttributes,
                null)

    fun hasSeenCarBuyerProfile(): Boolean {
        // 0 means the car buyer profile has never been shown; any other timestamp counts as seen.
        return getCurrentUserData().lastTimeCarBuyerProfileShown != 0L
    }

    fun setVerifiedPhoneNumber(number: String) {
        // Marks the cached user as verified and then persists that same object through
        // updateCurrentUserData.
        getCurrentUserData().apply {
            isPhoneNumberVerified = true
            verifiedPhoneNumber = number
            verifiedPhoneCountryCode = HARDCODED_US_COUNTRY_CODE
            updateCurrentUserData(this)
        }
    }

    fun clearCurrentUserSession() {
        // Read before the reset, so that the outgoing user's email survives as lastUsedEmail on
        // the empty record.
        val lastUsedEmail = getCurrentUserData().email
        val newCurrentUserData = CurrentUser().also {
            it.userId = 0L
            it.lastUsedEmail = lastUsedEmail
        }

        // The default of true means that, if the key is absent, the rewritten file records
        // hasMigrated as true. Tooltip flags and every other key are dropped.
        val hasMigrated = sharedPrefs.getBoolean("hasMigrated", true)
        sharedPrefs.edit().clear().putBoolean("hasMigrated", hasMigrated).apply()

        Completable.fromAction{ currentUserDao.clearAndInsertCurrentUserData(newCurrentUserData) }
            .subscribeOn(writeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        // The cache is replaced before the method returns, even though the DAO insert may still be
        // queued. Callers see the reset immediately.
        currentUser = newCurrentUserData
    }

    fun getFacebookToken(): String? {
        // A live, unexpired SDK token wins and is copied into the stored record. For example, if
        // the SDK holds "T" and the record holds "S", the record becomes "T" and "T" is returned.
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired) {
            val newCurrentUser = getCurrentUserData().apply {
                fbToken = AccessToken.getCurrentAccessToken().token
            }
            updateCurrentUserData(newCurrentUser)
            return AccessToken.getCurrentAccessToken().token
        }
        // With no usable SDK token, the stored fbToken is returned as it was saved, and it may be
        // null.
        return getCurrentUserData().fbToken
    }

    /**
     * A one-time copy of the legacy preference values, guarded by hasMigrated, into the cached
     * record, which is then stored as a whole.
     */
    fun importDataFromPref(sharedUserPrefs: SharedUserPrefs) {
        if(!sharedUserPrefs.hasMigrated()) {
            currentUser?.let {
                it.apply {
                    userId = sharedUserPrefs.userId
                    hasVerifiedEmail = sharedUserPrefs.hasVerifiedEmail()
                    firstName = sharedUserPrefs.firstName
                    lastName = sharedUserPrefs.lastName
                    email = sharedUserPrefs.email
                    avatarLarge = sharedUserPrefs.avatarLarge
                    avatarSquare = sharedUserPrefs.avatarSquare
                    avatarExtraLarge = sharedUserPrefs.avatarExtraLarge
                    hasDefaultAvatar = sharedUserPrefs.hasDefaultAvatarFlag()
                    identityAttributes = sharedUserPrefs.identityAttributes
                    featureAttributes = sharedUserPrefs.featureAttributes
                    verificationStatus = sharedUserPrefs.verificationStatus
                    verifiedUser = sharedUserPrefs.isVerifiedUser
                    itemsAutoArchived = sharedUserPrefs.isItemsAutoArchived
                    isFacebookLinked = sharedUserPrefs.isFacebookLinked
                    termsAccepted = sharedUserPrefs.isTermsAccepted
                    userLocation = sharedUserPrefs.userLocation
                    responseTime = sharedUserPrefs.responseTime
                    followers = sharedUserPrefs.followers
                    following = sharedUserPrefs.following
                    madePostSinceLogin = sharedUserPrefs.hasMadePostSinceLogin()
                    isPhoneNumberVerified = sharedUserPrefs.isPhoneNumberVerified
                    djangoToken = sharedUserPrefs.djangoToken
                    refreshToken = sharedUserPrefs.refreshToken
                    jwtToken = sharedUserPrefs.jwtToken
                    jwtTokenExpiration = sharedUserPrefs.jwtExpiration
                    jwtTokenType = sharedUserPrefs.jwtTokenType
                    fbToken = sharedUserPrefs.fbToken
                    googleAdId = sharedUserPrefs.googleAdId
                    googleAdLimitTrackingEnabled = sharedUserPrefs.googleIsOptOutOfAdsOptionEnabled
                    isLoggedInViaFacebook = sharedUserPrefs.isLoggedInViaFacebook
                    lastUsedEmail = sharedUserPrefs.lastUsedEmail
                    averageRating = sharedUserPrefs.averageRating
                    ratingCount = sharedUserPrefs.ratingCount
                    madeFirstPost = sharedUserPrefs.hasMadeFirstPost()


                    // Handled the same way as in updateCurrentUserDataFromUserObject: all three
                    // sizes or none.
                    val backgroundImage = sharedUserPrefs.userBackgroundImage
                    if (backgroundImage != null) {
                        backgroundImageSmall = backgroundImage.small.uri.toString()
                        backgroundImageMedium = backgroundImage.medium.uri.toString()
                        backgroundImageLarge = backgroundImage.large.uri.toString()
                    } else {
                        backgroundImageSmall = null
                        backgroundImageMedium = null
                        backgroundImageLarge = null
                    }

                    verifiedPhoneNumber = sharedUserPrefs.verifiedPhoneNumber.nationalNumber
                    verifiedPhoneCountryCode = sharedUserPrefs.verifiedPhoneNumber.countryCode
                    itemsArchived = sharedUserPrefs.isItemsArchived
                    viewedArchiveHelp = sharedUserPrefs.hasViewedArchiveHelp()
                    lastSeenRatingInvite = sharedUserPrefs.lastSeenRatingInviteSheet
                    dateJoined = if (sharedUserPrefs.dateJoined == null) null else sharedUserPrefs.dateJoined.toString()
                    viewedAutoArchiveHelp = sharedUserPrefs.hasViewedAutoArchiveHelp()
                    messageArchived = sharedUserPrefs.hasArchivedMessage()
                    messageUnarchived = sharedUserPrefs.hasUnarchivedMessage()
                    notificationArchived = sharedUserPrefs.hasArchivedNotification()
                    shareItemPost = sharedUserPrefs.shareItemPost
                    notNowOptedForReadContacts = sharedUserPrefs.notNowUtcForReadContacts
                    shouldShowSelectConditionPrompt = sharedUserPrefs.shouldShowSelectConditionPrompt()
                    watchlistBalloonDisabled = sharedUserPrefs.isBoardSaveTooltipDisabled
                    watchlistBalloonTimesShown = sharedUserPrefs.boardSaveTooltipTimesShown
                    watchlistItemsViewedBetweenBalloons = sharedUserPrefs.boardItemsViewedBetweenTooltips
                    hasSeenCommunityMeetupSpotPromo = sharedUserPrefs.hasSeenCommunityMeetupSpotPromo()
                    boardInviteTooltip = sharedUserPrefs.hasShownBoardShareTooltip()
                    declineFillCarBuyerProfile = sharedUserPrefs.isDeclineFillCarBuyerProfile
                    myOfferPromoTooltip = sharedUserPrefs.isPromoTooltipShown
                    deviceStateIntegrity = sharedUserPrefs.deviceStateIntegrity
                    deviceStateSignVerification = sharedUserPrefs.deviceStateSignatureVerification
                    hasSeenPerfDashTooltip = sharedUserPrefs.hasSeenPerDashTooltip
                    hasDismissedVinTooltip = sharedUserPrefs.hasDismissedVinTooltip()
                    hasSeenVinScanningFTUE= sharedUserPrefs.hasSeenVinScanningFtue()
                    lastValueForAutoAcceptFullPrice = sharedUserPrefs.lastValueForAutoAcceptFullPriceToggle()
                    hasSeenDealerProgramFtue = sharedUserPrefs.hasSeenDealerProgramFtue()
                    hasDismissedShippingTagFtueDialog = sharedUserPrefs.hasDismissedShippingTagFtue()
                    pushNotificationsSearchAlertsPrimerSeenCount = sharedUserPrefs.searchAlertsPushNotificationsPrimerSeenCount
                    pushNotificationsSearchAlertsPrimerTime = sharedUserPrefs.searchAlertsPushNotificationsPrimerLastSeenTime
                    lastViewedArchiveTooltipTimestampInMs = sharedUserPrefs.viewedArchiveTooltipTimestampInMs
                    lastTimeCarBuyerProfileShown = sharedUserPrefs.lastTimeCarBuyerProfileShown()
                    lastCarBuyerProfileToggleState = sharedUserPrefs.lastCarBuyerProfileToggleState

                    // Every value has already been read from sharedUserPrefs into the cached
                    // object above. Clearing the legacy preferences below doesn't affect what this
                    // queued write stores.
                    Completable.fromAction{ currentUserDao.clearAndInsertCurrentUserData(this) }
                        .subscribeOn(writeScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
            }
            // These calls run after the copy block whether or not it executed. A later call with
            // the same prefs then skips the import through hasMigrated.
            sharedUserPrefs.markAsMigrated()
            sharedUserPrefs.clearSharedPrefDataAndMarkAsMigrated()
        }
    }

    /**
     * Keys are built as "<type> _ <id>" with spaces around the underscore, e.g. type "a" and id
     * "42" give "a _ 42". Changing the format orphans flags already stored. These flags live in
     * TORMERO_PREFS, so clearCurrentUserSession wipes them.
     */
    fun hasShownTooltipForId(@TooltipHelper.TooltipType tooltipType: String, id: String) = sharedPrefs.getBoolean("${tooltipType} _ ${id}", false)
    /**
     * The key must be built exactly as in hasShownTooltipForId, or this flag won't be found. Flags
     * are only ever set to true here and go back to false only when clearCurrentUserSession wipes
     * the file.
     */
    fun setHasShownTooltipForId(@TooltipHelper.TooltipType tooltipType: String, id: String) = sharedPrefs.edit().putBoolean("${tooltipType} _ ${id}", true).apply()
}
