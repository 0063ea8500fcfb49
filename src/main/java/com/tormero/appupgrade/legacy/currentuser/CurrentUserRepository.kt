/*
 * Keeps one CurrentUser in memory as the app's view of its user, backed by the single-row table
 * reached through CurrentUserDao. The first read loads that row synchronously on the calling
 * thread. Each write updates the in-memory copy at once, while the database write runs later on an
 * RxJava io thread that nothing waits for. Construction loads the row and then copies the
 * SharedUserPrefs values into it, unless the prefs report they have already been migrated.
 * clearCurrentUserSession swaps in a blank user that keeps only the last email.
 */
package com.tormero.appupgrade.legacy.currentuser

import android.content.Context
import android.text.TextUtils
import com.tormero.appupgrade.legacy.utils.SharedUserPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CurrentUserRepository(appContext: Context, currentUserDao: CurrentUserDao) {
    /**
     * Null only until the getCurrentUserData call made by init. After that, no path sets it back
     * to null, so later reads return it without touching the database.
     */
    private var currentUser: CurrentUser? = null
    private val currentUserDao: CurrentUserDao
    private val sharedUserPrefs: SharedUserPrefs
    /**
     * Reads through getCurrentUserData. It is 0 for the blank user created when the table is empty
     * or after clearCurrentUserSession.
     */
    val userId: Long
        get() = getCurrentUserData().userId

    /**
     * Example: on a fresh install, the table is empty, so the DAO query returns null. A new user
     * with userId 0 is then cached and returned immediately, while its insert is queued on an io
     * thread.
     */
    fun getCurrentUserData(): CurrentUser {
        if (currentUser != null) {
            return currentUser!!
        }
        currentUser = currentUserDao.getCurrentUserData()
        if (currentUser == null) {
            currentUser = CurrentUser().apply {
                userId = 0
                // The lambda captures the same object that is returned, so any field a caller sets
                // before the background insert runs ends up in the inserted row as well.
                Completable.fromAction { currentUserDao.clearAndInsertCurrentUserData(this) }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
            }
        }
        return currentUser!!
    }

    fun updateCurrentUserData(currentUser: CurrentUser) {
        this.currentUser = currentUser
        Completable.fromAction { currentUserDao.updateCurrentUserData(currentUser) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so a non-empty djangoToken or a
     * non-empty jwtToken is enough on its own.
     */
    val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(getCurrentUserData().djangoToken) || !TextUtils.isEmpty(getCurrentUserData().jwtToken)

    // this clears the entire currentUser row and keeps the current email as the lastUsedEmail.
    // the user is then considered logged out
    fun clearCurrentUserSession() {
        // Read before the cache is replaced at the end of this method, so the blank user carries
        // the previous email forward as lastUsedEmail.
        val lastUsedEmail: String? = getCurrentUserData().email
        val newCurrentUserData = CurrentUser().apply {
            userId = 0
            this.lastUsedEmail = lastUsedEmail
        }
        // These are the same two calls that importDataFromSharedUserPrefs ends with. That method's
        // early return depends on sharedUserPrefs.hasMigrated().
        sharedUserPrefs.markAsMigrated()
        sharedUserPrefs.clearSharedPrefDataAndMarkAsMigrated()
        // clearAndInsert deletes the old row whatever its userId, so once this runs the table
        // holds only the blank user.
        Completable.fromAction { currentUserDao.clearAndInsertCurrentUserData(newCurrentUserData) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        // The cache is swapped right after the write is scheduled, so reads see the blank user
        // straight away, before the row replacement has run.
        currentUser = newCurrentUserData
    }

    /**
     * When hasMigrated is false, this overwrites the cached user's fields with the prefs values
     * and writes the whole object as the table's only row.
     */
    fun importDataFromSharedUserPrefs() {
        if (sharedUserPrefs.hasMigrated()) {
            return
        }
        // Called from init, this is non-null because the getCurrentUserData call just before it
        // always leaves a user in the cache.
        if (currentUser != null) {
            currentUser!!.userId = sharedUserPrefs.getUserId()
            currentUser!!.hasVerifiedEmail = sharedUserPrefs.hasVerifiedEmail()
            currentUser!!.firstName = sharedUserPrefs.getFirstName()
            currentUser!!.lastName = sharedUserPrefs.getLastName()
            currentUser!!.email = sharedUserPrefs.getEmail()
            currentUser!!.avatarLarge = sharedUserPrefs.getAvatarLarge()
            currentUser!!.avatarSquare = sharedUserPrefs.getAvatarSquare()
            currentUser!!.avatarExtraLarge = sharedUserPrefs.getAvatarExtraLarge()
            currentUser!!.hasDefaultAvatar = sharedUserPrefs.hasDefaultAvatarFlag()
            currentUser!!.identityAttributes = sharedUserPrefs.getIdentityAttributes()
            currentUser!!.featureAttributes = sharedUserPrefs.getFeatureAttributes()
            currentUser!!.verificationStatus = sharedUserPrefs.getVerificationStatus()
            currentUser!!.verifiedUser = sharedUserPrefs.isVerifiedUser()
            currentUser!!.itemsAutoArchived = sharedUserPrefs.isItemsAutoArchived()
            currentUser!!.isFacebookLinked = sharedUserPrefs.isFacebookLinked()
            currentUser!!.termsAccepted = sharedUserPrefs.isTermsAccepted()
            currentUser!!.userLocation = sharedUserPrefs.getUserLocation()
            currentUser!!.responseTime = sharedUserPrefs.getResponseTime()
            currentUser!!.followers = sharedUserPrefs.getFollowers()
            currentUser!!.following = sharedUserPrefs.getFollowing()
            currentUser!!.madePostSinceLogin = sharedUserPrefs.hasMadePostSinceLogin()
            currentUser!!.isPhoneNumberVerified = sharedUserPrefs.isPhoneNumberVerified()
            currentUser!!.djangoToken = sharedUserPrefs.getDjangoToken()
            currentUser!!.refreshToken = sharedUserPrefs.getRefreshToken()
            currentUser!!.jwtToken = sharedUserPrefs.getJwtToken()
            currentUser!!.jwtTokenExpiration = sharedUserPrefs.getJwtExpiration()
            currentUser!!.jwtTokenType = sharedUserPrefs.getJwtTokenType()
            currentUser!!.fbToken = sharedUserPrefs.getFbToken()
            currentUser!!.googleAdId = sharedUserPrefs.getGoogleAdId()
            currentUser!!.googleAdLimitTrackingEnabled = sharedUserPrefs.getGoogleIsOptOutOfAdsOptionEnabled()
            currentUser!!.isLoggedInViaFacebook = sharedUserPrefs.isLoggedInViaFacebook()
            currentUser!!.lastUsedEmail = sharedUserPrefs.getLastUsedEmail()
            currentUser!!.averageRating = sharedUserPrefs.getAverageRating()
            currentUser!!.ratingCount = sharedUserPrefs.getRatingCount()
            currentUser!!.madeFirstPost = sharedUserPrefs.hasMadeFirstPost()

            // A null background image clears all three sizes; otherwise each size stores its URI
            // as a string.
            sharedUserPrefs.getUserBackgroundImage().also {
                if (it != null) {
                    currentUser!!.backgroundImageSmall = it.small.uri.toString()
                    currentUser!!.backgroundImageMedium = it.medium.uri.toString()
                    currentUser!!.backgroundImageLarge = it.large.uri.toString()
                } else {
                    currentUser!!.backgroundImageSmall = null
                    currentUser!!.backgroundImageMedium = null
                    currentUser!!.backgroundImageLarge = null
                }
            }

            // The phone number is stored in two columns: the national number and the country code.
            sharedUserPrefs.getVerifiedPhoneNumber().let {
                currentUser!!.verifiedPhoneNumber = it.nationalNumber
                currentUser!!.verifiedPhoneCountryCode = it.countryCode
            }

            currentUser!!.itemsArchived = sharedUserPrefs.isItemsArchived()
            currentUser!!.viewedArchiveHelp = sharedUserPrefs.hasViewedArchiveHelp()
            currentUser!!.lastSeenRatingInvite = sharedUserPrefs.getLastSeenRatingInviteSheet()
            // The joined date is stored as its toString text, and stays null when the prefs have
            // no date.
            currentUser!!.dateJoined = sharedUserPrefs.getDateJoined().let { it?.toString() }
            currentUser!!.viewedAutoArchiveHelp = sharedUserPrefs.hasViewedAutoArchiveHelp()
            currentUser!!.messageArchived = sharedUserPrefs.hasArchivedMessage()
            currentUser!!.messageUnarchived = sharedUserPrefs.hasUnarchivedMessage()
            currentUser!!.notificationArchived = sharedUserPrefs.hasArchivedNotification()
            currentUser!!.shareItemPost = sharedUserPrefs.getShareItemPost()
            currentUser!!.notNowOptedForReadContacts = sharedUserPrefs.getNotNowUtcForReadContacts()
            currentUser!!.shouldShowSelectConditionPrompt = sharedUserPrefs.shouldShowSelectConditionPrompt()
            currentUser!!.watchlistBalloonDisabled = sharedUserPrefs.isBoardSaveTooltipDisabled()
            currentUser!!.watchlistBalloonTimesShown = sharedUserPrefs.getBoardSaveTooltipTimesShown()
            currentUser!!.watchlistItemsViewedBetweenBalloons = sharedUserPrefs.getBoardItemsViewedBetweenTooltips()
            currentUser!!.hasSeenCommunityMeetupSpotPromo = sharedUserPrefs.hasSeenCommunityMeetupSpotPromo()
            currentUser!!.boardInviteTooltip = sharedUserPrefs.hasShownBoardShareTooltip()
            currentUser!!.declineFillCarBuyerProfile = sharedUserPrefs.isDeclineFillCarBuyerProfile()
            currentUser!!.myOfferPromoTooltip = sharedUserPrefs.isPromoTooltipShown()
            currentUser!!.deviceStateIntegrity = sharedUserPrefs.getDeviceStateIntegrity()
            currentUser!!.deviceStateSignVerification = sharedUserPrefs.getDeviceStateSignatureVerification()
            currentUser!!.hasSeenPerfDashTooltip = sharedUserPrefs.getHasSeenPerDashTooltip()
            currentUser!!.hasDismissedVinTooltip = sharedUserPrefs.hasDismissedVinTooltip()
            currentUser!!.hasSeenVinScanningFTUE = sharedUserPrefs.hasSeenVinScanningFtue()
            currentUser!!.lastValueForAutoAcceptFullPrice = sharedUserPrefs.lastValueForAutoAcceptFullPriceToggle()
            currentUser!!.hasSeenDealerProgramFtue = sharedUserPrefs.hasSeenDealerProgramFtue()
            currentUser!!.hasDismissedShippingTagFtueDialog = sharedUserPrefs.hasDismissedShippingTagFtue()
            currentUser!!.pushNotificationsSearchAlertsPrimerSeenCount = sharedUserPrefs.getSearchAlertsPushNotificationsPrimerSeenCount()
            currentUser!!.pushNotificationsSearchAlertsPrimerTime = sharedUserPrefs.getSearchAlertsPushNotificationsPrimerLastSeenTime()
            currentUser!!.lastViewedArchiveTooltipTimestampInMs = sharedUserPrefs.getViewedArchiveTooltipTimestampInMs()
            currentUser!!.lastTimeCarBuyerProfileShown = sharedUserPrefs.lastTimeCarBuyerProfileShown()
            currentUser!!.lastCarBuyerProfileToggleState = sharedUserPrefs.getLastCarBuyerProfileToggleState()
            // A local val gives the lambda a fixed, non-null reference to the user.
            val user = currentUser!!
            // clearAndInsert is used rather than update because the prefs userId can differ from
            // the key on disk. Example: a blank row with userId 0 and a prefs userId of 42 gives a
            // delete of row 0 and an insert of row 42, whereas @Update would match nothing.
            Completable.fromAction { currentUserDao.clearAndInsertCurrentUserData(user) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
        }
        // These calls run even when the copy branch was skipped.
        sharedUserPrefs.markAsMigrated()
        sharedUserPrefs.clearSharedPrefDataAndMarkAsMigrated()
    }

    /**
     * Order matters here. The dao and prefs must be assigned before they are used, and the database
     * load runs before importDataFromSharedUserPrefs, which copies into the cached user it loads.
     */
    init {
        this.currentUserDao = currentUserDao
        sharedUserPrefs = SharedUserPrefs.init(appContext)
        // Below statement initiates database query to get data
        getCurrentUserData()
        importDataFromSharedUserPrefs()
    }
}
