package com.tormero.appupgrade.legacy.currentuser

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tormero.appupgrade.legacy.dto.FeatureAttributes
import com.tormero.appupgrade.legacy.dto.IdentityAttributes

/**
 * The signed-in user, one row. userId 0 stands for a logged-out user. The column list must match
 * CurrentUserDB.MIGRATION_1_2 and CurrentUserDao_Impl.
 */
@Entity
class CurrentUser {
    @PrimaryKey
    var userId: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var hasVerifiedEmail: Boolean = false
    var jwtToken: String? = null
    var jwtTokenType: String? = null
    var jwtTokenExpiration: Long? = null
    var djangoToken: String? = null
    var refreshToken: String? = null
    var fbToken: String? = null
    var avatarSquare: String? = null
    var avatarLarge: String? = null
    var avatarExtraLarge: String? = null
    var backgroundImageSmall: String? = null
    var backgroundImageMedium: String? = null
    var backgroundImageLarge: String? = null
    var userLocation: String? = null
    var verificationStatus: Int = 0
    var verifiedUser: Boolean = false
    var hasDefaultAvatar: Boolean = false
    var termsAccepted: Boolean = true
    var ratingCount: Int = 0
    var averageRating: Float = 0f
    var dateJoined: String? = null
    var followers: Int = 0
    var following: Int = 0
    var googleAdId: String? = null
    var googleAdLimitTrackingEnabled: Boolean = false
    var viewedArchiveHelp: Boolean = false
    var viewedAutoArchiveHelp: Boolean = false
    var isLoggedInViaFacebook: Boolean = false
    var isFacebookLinked: Boolean = false
    var lastUsedEmail: String? = null
    var madePostSinceLogin: Boolean = false
    var notNowOptedForReadContacts: Long = 0
    var lastSeenRatingInvite: Long = 0
    var isPhoneNumberVerified: Boolean = false
    var verifiedPhoneNumber: String = ""
    var verifiedPhoneCountryCode: String = ""
    var responseTime: String? = null
    var declineFillCarBuyerProfile: Boolean = false
    var myOfferPromoTooltip: Boolean = false
    var deviceStateIntegrity: String? = null
    var deviceStateSignVerification: Boolean = false
    var hasSeenPerfDashTooltip: Boolean = false
    var hasDismissedVinTooltip: Boolean = false
    var hasSeenVinScanningFTUE: Boolean = false
    var lastValueForAutoAcceptFullPrice: Boolean = false
    var hasSeenDealerProgramFtue: Boolean = false
    var hasDismissedShippingTagFtueDialog: Boolean = false
    var pushNotificationsSearchAlertsPrimerTime: Long = 0
    var pushNotificationsSearchAlertsPrimerSeenCount: Int = 0
    var lastViewedArchiveTooltipTimestampInMs: Long = 0
    var lastTimeCarBuyerProfileShown: Long = 0
    var lastCarBuyerProfileToggleState: Boolean = true
    var madeFirstPost: Boolean = false
    var shouldShowSelectConditionPrompt: Boolean = true
    var messageArchived: Boolean = false
    var messageUnarchived: Boolean = false
    var notificationArchived: Boolean = false
    var shareItemPost: Boolean = false
    var watchlistBalloonDisabled: Boolean = false
    var watchlistBalloonTimesShown: Int = 0
    var watchlistItemsViewedBetweenBalloons: Int = 30
    var itemsArchived: Boolean = false
    var itemsAutoArchived: Boolean = false
    var hasSeenCommunityMeetupSpotPromo: Boolean = false
    var boardInviteTooltip: Boolean = false
    var hasSeenShippingPostflowFTUE: Boolean = false
    var hasSeenChatViewReceiptIconTooltip: Boolean = false
    @Embedded
    var identityAttributes: IdentityAttributes? = null
    @Embedded
    var featureAttributes: FeatureAttributes? = null
}
