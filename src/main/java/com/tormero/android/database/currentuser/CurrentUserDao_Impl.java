package com.tormero.android.database.currentuser;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.IdentityAttributes;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO backed by the `CurrentUser` table. Inserts replace on conflict, updates match on
 * `userId`, clearing deletes every row, and reads return only the first row or null. Column names,
 * placeholder positions and cursor reads must stay in step across all four paths; adding a column
 * means touching each of them.
 */
public final class CurrentUserDao_Impl extends CurrentUserDao {
  /**
   * Every statement and transaction in this DAO runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert. It binds all 82 columns of a `CurrentUser`, including the flattened
   * attribute objects.
   */
  private final EntityInsertionAdapter<CurrentUser> __insertionAdapterOfCurrentUser;

  /**
   * Reused for every update. It binds the same 82 columns as the insert, plus `userId` once more
   * as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<CurrentUser> __updateAdapterOfCurrentUser;

  /**
   * Reused DELETE statement. The same compiled statement is acquired and released on each call,
   * not rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCurrentUserData;

  /**
   * The adapters and the shared statement are built once per DAO. Their SQL is compiled on first
   * use and then reused.
   */
  public CurrentUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentUser = new EntityInsertionAdapter<CurrentUser>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the bind positions used in bind() below: column N
        // takes position N. There are 82 columns and 82 placeholders. On a conflict with an
        // existing row's unique key, the old row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `CurrentUser` (`userId`,`firstName`,`lastName`,`email`,`hasVerifiedEmail`,`jwtToken`,`jwtTokenType`,`jwtTokenExpiration`,`djangoToken`,`refreshToken`,`fbToken`,`avatarSquare`,`avatarLarge`,`avatarExtraLarge`,`backgroundImageSmall`,`backgroundImageMedium`,`backgroundImageLarge`,`userLocation`,`verificationStatus`,`verifiedUser`,`hasDefaultAvatar`,`termsAccepted`,`ratingCount`,`averageRating`,`dateJoined`,`followers`,`following`,`googleAdId`,`googleAdLimitTrackingEnabled`,`viewedArchiveHelp`,`viewedAutoArchiveHelp`,`isLoggedInViaFacebook`,`isFacebookLinked`,`lastUsedEmail`,`madePostSinceLogin`,`notNowOptedForReadContacts`,`lastSeenRatingInvite`,`isPhoneNumberVerified`,`verifiedPhoneNumber`,`verifiedPhoneCountryCode`,`responseTime`,`declineFillCarBuyerProfile`,`myOfferPromoTooltip`,`deviceStateIntegrity`,`deviceStateSignVerification`,`hasSeenPerfDashTooltip`,`hasDismissedVinTooltip`,`hasSeenVinScanningFTUE`,`lastValueForAutoAcceptFullPrice`,`hasSeenDealerProgramFtue`,`hasDismissedShippingTagFtueDialog`,`pushNotificationsSearchAlertsPrimerTime`,`pushNotificationsSearchAlertsPrimerSeenCount`,`lastViewedArchiveTooltipTimestampInMs`,`lastTimeCarBuyerProfileShown`,`lastCarBuyerProfileToggleState`,`madeFirstPost`,`shouldShowSelectConditionPrompt`,`messageArchived`,`messageUnarchived`,`notificationArchived`,`shareItemPost`,`watchlistBalloonDisabled`,`watchlistBalloonTimesShown`,`watchlistItemsViewedBetweenBalloons`,`itemsArchived`,`itemsAutoArchived`,`hasSeenCommunityMeetupSpotPromo`,`boardInviteTooltip`,`hasSeenShippingPostflowFTUE`,`hasSeenChatViewReceiptIconTooltip`,`isSmallBusiness`,`isAutosDealer`,`isTruYouMember`,`isPotentialAutosSeller`,`isAutosDealerPaymentInfoOnFile`,`canSendPhotosInChat`,`canReceiveInteractionRatings`,`canClickToCall`,`canShowSimiliarItemsInItemDetails`,`isVinInputRequired`,`isSubPrimeDealer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentUser value) {
        // SQLite bind positions start at 1, so `userId` takes position 1. As a primitive it is
        // always bound, never NULL.
        stmt.bindLong(1, value.getUserId());
        // Nullable strings go in as SQL NULL. The platform's bindString rejects a null argument,
        // so the null check must come first. The same pattern repeats for each String column.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false. The read path turns any
        // non-zero integer back into true.
        _tmp = value.getHasVerifiedEmail() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getJwtToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJwtToken());
        }
        if (value.getJwtTokenType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJwtTokenType());
        }
        // The expiration is a boxed Long and may be absent. It is stored as NULL, not 0, so the
        // read path can return null instead of a zero timestamp.
        if (value.getJwtTokenExpiration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getJwtTokenExpiration());
        }
        if (value.getDjangoToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDjangoToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRefreshToken());
        }
        if (value.getFbToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFbToken());
        }
        if (value.getAvatarSquare() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAvatarSquare());
        }
        if (value.getAvatarLarge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatarLarge());
        }
        if (value.getAvatarExtraLarge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarExtraLarge());
        }
        if (value.getBackgroundImageSmall() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBackgroundImageSmall());
        }
        if (value.getBackgroundImageMedium() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBackgroundImageMedium());
        }
        if (value.getBackgroundImageLarge() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBackgroundImageLarge());
        }
        if (value.getUserLocation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserLocation());
        }
        // A primitive int, so it is always bound. A missing value cannot be stored as NULL here.
        stmt.bindLong(19, value.getVerificationStatus());
        final int _tmp_1;
        _tmp_1 = value.getVerifiedUser() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasDefaultAvatar() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getTermsAccepted() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        stmt.bindLong(23, value.getRatingCount());
        // A float is widened to double for binding and narrowed back by getFloat on read. The
        // round trip is exact: 4.7f binds as 4.699999809265137 and reads back as 4.7f.
        stmt.bindDouble(24, value.getAverageRating());
        if (value.getDateJoined() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDateJoined());
        }
        stmt.bindLong(26, value.getFollowers());
        stmt.bindLong(27, value.getFollowing());
        if (value.getGoogleAdId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getGoogleAdId());
        }
        final int _tmp_4;
        _tmp_4 = value.getGoogleAdLimitTrackingEnabled() ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getViewedArchiveHelp() ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getViewedAutoArchiveHelp() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isLoggedInViaFacebook() ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isFacebookLinked() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        if (value.getLastUsedEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLastUsedEmail());
        }
        final int _tmp_9;
        _tmp_9 = value.getMadePostSinceLogin() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        // A long, bound as is. It holds 0 rather than NULL when unset, because the read side uses
        // getLong with no null check.
        stmt.bindLong(36, value.getNotNowOptedForReadContacts());
        stmt.bindLong(37, value.getLastSeenRatingInvite());
        final int _tmp_10;
        _tmp_10 = value.isPhoneNumberVerified() ? 1 : 0;
        stmt.bindLong(38, _tmp_10);
        if (value.getVerifiedPhoneNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVerifiedPhoneNumber());
        }
        if (value.getVerifiedPhoneCountryCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVerifiedPhoneCountryCode());
        }
        if (value.getResponseTime() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getResponseTime());
        }
        final int _tmp_11;
        _tmp_11 = value.getDeclineFillCarBuyerProfile() ? 1 : 0;
        stmt.bindLong(42, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getMyOfferPromoTooltip() ? 1 : 0;
        stmt.bindLong(43, _tmp_12);
        if (value.getDeviceStateIntegrity() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDeviceStateIntegrity());
        }
        final int _tmp_13;
        _tmp_13 = value.getDeviceStateSignVerification() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getHasSeenPerfDashTooltip() ? 1 : 0;
        stmt.bindLong(46, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getHasDismissedVinTooltip() ? 1 : 0;
        stmt.bindLong(47, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getHasSeenVinScanningFTUE() ? 1 : 0;
        stmt.bindLong(48, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.getLastValueForAutoAcceptFullPrice() ? 1 : 0;
        stmt.bindLong(49, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.getHasSeenDealerProgramFtue() ? 1 : 0;
        stmt.bindLong(50, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.getHasDismissedShippingTagFtueDialog() ? 1 : 0;
        stmt.bindLong(51, _tmp_19);
        stmt.bindLong(52, value.getPushNotificationsSearchAlertsPrimerTime());
        stmt.bindLong(53, value.getPushNotificationsSearchAlertsPrimerSeenCount());
        stmt.bindLong(54, value.getLastViewedArchiveTooltipTimestampInMs());
        stmt.bindLong(55, value.getLastTimeCarBuyerProfileShown());
        final int _tmp_20;
        _tmp_20 = value.getLastCarBuyerProfileToggleState() ? 1 : 0;
        stmt.bindLong(56, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.getMadeFirstPost() ? 1 : 0;
        stmt.bindLong(57, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.getShouldShowSelectConditionPrompt() ? 1 : 0;
        stmt.bindLong(58, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.getMessageArchived() ? 1 : 0;
        stmt.bindLong(59, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.getMessageUnarchived() ? 1 : 0;
        stmt.bindLong(60, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.getNotificationArchived() ? 1 : 0;
        stmt.bindLong(61, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.getShareItemPost() ? 1 : 0;
        stmt.bindLong(62, _tmp_26);
        final int _tmp_27;
        _tmp_27 = value.getWatchlistBalloonDisabled() ? 1 : 0;
        stmt.bindLong(63, _tmp_27);
        stmt.bindLong(64, value.getWatchlistBalloonTimesShown());
        stmt.bindLong(65, value.getWatchlistItemsViewedBetweenBalloons());
        final int _tmp_28;
        _tmp_28 = value.getItemsArchived() ? 1 : 0;
        stmt.bindLong(66, _tmp_28);
        final int _tmp_29;
        _tmp_29 = value.getItemsAutoArchived() ? 1 : 0;
        stmt.bindLong(67, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.getHasSeenCommunityMeetupSpotPromo() ? 1 : 0;
        stmt.bindLong(68, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.getBoardInviteTooltip() ? 1 : 0;
        stmt.bindLong(69, _tmp_31);
        final int _tmp_32;
        _tmp_32 = value.getHasSeenShippingPostflowFTUE() ? 1 : 0;
        stmt.bindLong(70, _tmp_32);
        final int _tmp_33;
        _tmp_33 = value.getHasSeenChatViewReceiptIconTooltip() ? 1 : 0;
        stmt.bindLong(71, _tmp_33);
        // The five identity flags are stored as flat columns. A null object writes NULL to all
        // five. A non-null object writes 0 or 1 to each, so at least one column is non-NULL and
        // the object reads back non-null.
        final IdentityAttributes _tmpIdentityAttributes = value.getIdentityAttributes();
        if (_tmpIdentityAttributes != null) {
          final int _tmp_34;
          _tmp_34 = _tmpIdentityAttributes.isSmallBusiness() ? 1 : 0;
          stmt.bindLong(72, _tmp_34);
          final int _tmp_35;
          _tmp_35 = _tmpIdentityAttributes.isAutosDealer() ? 1 : 0;
          stmt.bindLong(73, _tmp_35);
          final int _tmp_36;
          _tmp_36 = _tmpIdentityAttributes.isTruYouMember() ? 1 : 0;
          stmt.bindLong(74, _tmp_36);
          final int _tmp_37;
          _tmp_37 = _tmpIdentityAttributes.isPotentialAutosSeller() ? 1 : 0;
          stmt.bindLong(75, _tmp_37);
          final int _tmp_38;
          _tmp_38 = _tmpIdentityAttributes.isAutosDealerPaymentInfoOnFile() ? 1 : 0;
          stmt.bindLong(76, _tmp_38);
        } else {
          // All five must be NULL here. The read path treats "every one of the five is NULL" as
          // the only sign of a null object.
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
        }
        // Same flattening for the six feature flags. A null object writes six NULLs, and a
        // non-null one writes six 0/1 values.
        final FeatureAttributes _tmpFeatureAttributes = value.getFeatureAttributes();
        if (_tmpFeatureAttributes != null) {
          final int _tmp_39;
          _tmp_39 = _tmpFeatureAttributes.getCanSendPhotosInChat() ? 1 : 0;
          stmt.bindLong(77, _tmp_39);
          final int _tmp_40;
          _tmp_40 = _tmpFeatureAttributes.getCanReceiveInteractionRatings() ? 1 : 0;
          stmt.bindLong(78, _tmp_40);
          final int _tmp_41;
          _tmp_41 = _tmpFeatureAttributes.getCanClickToCall() ? 1 : 0;
          stmt.bindLong(79, _tmp_41);
          final int _tmp_42;
          _tmp_42 = _tmpFeatureAttributes.getCanShowSimiliarItemsInItemDetails() ? 1 : 0;
          stmt.bindLong(80, _tmp_42);
          final int _tmp_43;
          _tmp_43 = _tmpFeatureAttributes.isVinInputRequired() ? 1 : 0;
          stmt.bindLong(81, _tmp_43);
          final int _tmp_44;
          _tmp_44 = _tmpFeatureAttributes.isSubPrimeDealer() ? 1 : 0;
          stmt.bindLong(82, _tmp_44);
        } else {
          // All six must be NULL so the read path restores a null FeatureAttributes rather than an
          // object with every flag false.
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
      }
    };
    this.__updateAdapterOfCurrentUser = new EntityDeletionOrUpdateAdapter<CurrentUser>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 82 follow the same column order as the insert, and position 83 is the
        // WHERE key. OR ABORT makes a constraint failure throw and undo this statement only. A row
        // whose `userId` is not in the table updates nothing and is not inserted.
        return "UPDATE OR ABORT `CurrentUser` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`hasVerifiedEmail` = ?,`jwtToken` = ?,`jwtTokenType` = ?,`jwtTokenExpiration` = ?,`djangoToken` = ?,`refreshToken` = ?,`fbToken` = ?,`avatarSquare` = ?,`avatarLarge` = ?,`avatarExtraLarge` = ?,`backgroundImageSmall` = ?,`backgroundImageMedium` = ?,`backgroundImageLarge` = ?,`userLocation` = ?,`verificationStatus` = ?,`verifiedUser` = ?,`hasDefaultAvatar` = ?,`termsAccepted` = ?,`ratingCount` = ?,`averageRating` = ?,`dateJoined` = ?,`followers` = ?,`following` = ?,`googleAdId` = ?,`googleAdLimitTrackingEnabled` = ?,`viewedArchiveHelp` = ?,`viewedAutoArchiveHelp` = ?,`isLoggedInViaFacebook` = ?,`isFacebookLinked` = ?,`lastUsedEmail` = ?,`madePostSinceLogin` = ?,`notNowOptedForReadContacts` = ?,`lastSeenRatingInvite` = ?,`isPhoneNumberVerified` = ?,`verifiedPhoneNumber` = ?,`verifiedPhoneCountryCode` = ?,`responseTime` = ?,`declineFillCarBuyerProfile` = ?,`myOfferPromoTooltip` = ?,`deviceStateIntegrity` = ?,`deviceStateSignVerification` = ?,`hasSeenPerfDashTooltip` = ?,`hasDismissedVinTooltip` = ?,`hasSeenVinScanningFTUE` = ?,`lastValueForAutoAcceptFullPrice` = ?,`hasSeenDealerProgramFtue` = ?,`hasDismissedShippingTagFtueDialog` = ?,`pushNotificationsSearchAlertsPrimerTime` = ?,`pushNotificationsSearchAlertsPrimerSeenCount` = ?,`lastViewedArchiveTooltipTimestampInMs` = ?,`lastTimeCarBuyerProfileShown` = ?,`lastCarBuyerProfileToggleState` = ?,`madeFirstPost` = ?,`shouldShowSelectConditionPrompt` = ?,`messageArchived` = ?,`messageUnarchived` = ?,`notificationArchived` = ?,`shareItemPost` = ?,`watchlistBalloonDisabled` = ?,`watchlistBalloonTimesShown` = ?,`watchlistItemsViewedBetweenBalloons` = ?,`itemsArchived` = ?,`itemsAutoArchived` = ?,`hasSeenCommunityMeetupSpotPromo` = ?,`boardInviteTooltip` = ?,`hasSeenShippingPostflowFTUE` = ?,`hasSeenChatViewReceiptIconTooltip` = ?,`isSmallBusiness` = ?,`isAutosDealer` = ?,`isTruYouMember` = ?,`isPotentialAutosSeller` = ?,`isAutosDealerPaymentInfoOnFile` = ?,`canSendPhotosInChat` = ?,`canReceiveInteractionRatings` = ?,`canClickToCall` = ?,`canShowSimiliarItemsInItemDetails` = ?,`isVinInputRequired` = ?,`isSubPrimeDealer` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentUser value) {
        // Position 1 writes `userId` back with the same value the WHERE clause matches, so an
        // update never changes a row's key.
        stmt.bindLong(1, value.getUserId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final int _tmp;
        _tmp = value.getHasVerifiedEmail() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getJwtToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJwtToken());
        }
        if (value.getJwtTokenType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJwtTokenType());
        }
        if (value.getJwtTokenExpiration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getJwtTokenExpiration());
        }
        if (value.getDjangoToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDjangoToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRefreshToken());
        }
        if (value.getFbToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFbToken());
        }
        if (value.getAvatarSquare() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAvatarSquare());
        }
        if (value.getAvatarLarge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatarLarge());
        }
        if (value.getAvatarExtraLarge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarExtraLarge());
        }
        if (value.getBackgroundImageSmall() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBackgroundImageSmall());
        }
        if (value.getBackgroundImageMedium() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBackgroundImageMedium());
        }
        if (value.getBackgroundImageLarge() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBackgroundImageLarge());
        }
        if (value.getUserLocation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserLocation());
        }
        stmt.bindLong(19, value.getVerificationStatus());
        final int _tmp_1;
        _tmp_1 = value.getVerifiedUser() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasDefaultAvatar() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getTermsAccepted() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        stmt.bindLong(23, value.getRatingCount());
        stmt.bindDouble(24, value.getAverageRating());
        if (value.getDateJoined() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDateJoined());
        }
        stmt.bindLong(26, value.getFollowers());
        stmt.bindLong(27, value.getFollowing());
        if (value.getGoogleAdId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getGoogleAdId());
        }
        final int _tmp_4;
        _tmp_4 = value.getGoogleAdLimitTrackingEnabled() ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getViewedArchiveHelp() ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getViewedAutoArchiveHelp() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isLoggedInViaFacebook() ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isFacebookLinked() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        if (value.getLastUsedEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLastUsedEmail());
        }
        final int _tmp_9;
        _tmp_9 = value.getMadePostSinceLogin() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        stmt.bindLong(36, value.getNotNowOptedForReadContacts());
        stmt.bindLong(37, value.getLastSeenRatingInvite());
        final int _tmp_10;
        _tmp_10 = value.isPhoneNumberVerified() ? 1 : 0;
        stmt.bindLong(38, _tmp_10);
        if (value.getVerifiedPhoneNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVerifiedPhoneNumber());
        }
        if (value.getVerifiedPhoneCountryCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVerifiedPhoneCountryCode());
        }
        if (value.getResponseTime() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getResponseTime());
        }
        final int _tmp_11;
        _tmp_11 = value.getDeclineFillCarBuyerProfile() ? 1 : 0;
        stmt.bindLong(42, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getMyOfferPromoTooltip() ? 1 : 0;
        stmt.bindLong(43, _tmp_12);
        if (value.getDeviceStateIntegrity() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDeviceStateIntegrity());
        }
        final int _tmp_13;
        _tmp_13 = value.getDeviceStateSignVerification() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getHasSeenPerfDashTooltip() ? 1 : 0;
        stmt.bindLong(46, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getHasDismissedVinTooltip() ? 1 : 0;
        stmt.bindLong(47, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getHasSeenVinScanningFTUE() ? 1 : 0;
        stmt.bindLong(48, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.getLastValueForAutoAcceptFullPrice() ? 1 : 0;
        stmt.bindLong(49, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.getHasSeenDealerProgramFtue() ? 1 : 0;
        stmt.bindLong(50, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.getHasDismissedShippingTagFtueDialog() ? 1 : 0;
        stmt.bindLong(51, _tmp_19);
        stmt.bindLong(52, value.getPushNotificationsSearchAlertsPrimerTime());
        stmt.bindLong(53, value.getPushNotificationsSearchAlertsPrimerSeenCount());
        stmt.bindLong(54, value.getLastViewedArchiveTooltipTimestampInMs());
        stmt.bindLong(55, value.getLastTimeCarBuyerProfileShown());
        final int _tmp_20;
        _tmp_20 = value.getLastCarBuyerProfileToggleState() ? 1 : 0;
        stmt.bindLong(56, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.getMadeFirstPost() ? 1 : 0;
        stmt.bindLong(57, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.getShouldShowSelectConditionPrompt() ? 1 : 0;
        stmt.bindLong(58, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.getMessageArchived() ? 1 : 0;
        stmt.bindLong(59, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.getMessageUnarchived() ? 1 : 0;
        stmt.bindLong(60, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.getNotificationArchived() ? 1 : 0;
        stmt.bindLong(61, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.getShareItemPost() ? 1 : 0;
        stmt.bindLong(62, _tmp_26);
        final int _tmp_27;
        _tmp_27 = value.getWatchlistBalloonDisabled() ? 1 : 0;
        stmt.bindLong(63, _tmp_27);
        stmt.bindLong(64, value.getWatchlistBalloonTimesShown());
        stmt.bindLong(65, value.getWatchlistItemsViewedBetweenBalloons());
        final int _tmp_28;
        _tmp_28 = value.getItemsArchived() ? 1 : 0;
        stmt.bindLong(66, _tmp_28);
        final int _tmp_29;
        _tmp_29 = value.getItemsAutoArchived() ? 1 : 0;
        stmt.bindLong(67, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.getHasSeenCommunityMeetupSpotPromo() ? 1 : 0;
        stmt.bindLong(68, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.getBoardInviteTooltip() ? 1 : 0;
        stmt.bindLong(69, _tmp_31);
        final int _tmp_32;
        _tmp_32 = value.getHasSeenShippingPostflowFTUE() ? 1 : 0;
        stmt.bindLong(70, _tmp_32);
        final int _tmp_33;
        _tmp_33 = value.getHasSeenChatViewReceiptIconTooltip() ? 1 : 0;
        stmt.bindLong(71, _tmp_33);
        final IdentityAttributes _tmpIdentityAttributes = value.getIdentityAttributes();
        if (_tmpIdentityAttributes != null) {
          final int _tmp_34;
          _tmp_34 = _tmpIdentityAttributes.isSmallBusiness() ? 1 : 0;
          stmt.bindLong(72, _tmp_34);
          final int _tmp_35;
          _tmp_35 = _tmpIdentityAttributes.isAutosDealer() ? 1 : 0;
          stmt.bindLong(73, _tmp_35);
          final int _tmp_36;
          _tmp_36 = _tmpIdentityAttributes.isTruYouMember() ? 1 : 0;
          stmt.bindLong(74, _tmp_36);
          final int _tmp_37;
          _tmp_37 = _tmpIdentityAttributes.isPotentialAutosSeller() ? 1 : 0;
          stmt.bindLong(75, _tmp_37);
          final int _tmp_38;
          _tmp_38 = _tmpIdentityAttributes.isAutosDealerPaymentInfoOnFile() ? 1 : 0;
          stmt.bindLong(76, _tmp_38);
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
        }
        final FeatureAttributes _tmpFeatureAttributes = value.getFeatureAttributes();
        if (_tmpFeatureAttributes != null) {
          final int _tmp_39;
          _tmp_39 = _tmpFeatureAttributes.getCanSendPhotosInChat() ? 1 : 0;
          stmt.bindLong(77, _tmp_39);
          final int _tmp_40;
          _tmp_40 = _tmpFeatureAttributes.getCanReceiveInteractionRatings() ? 1 : 0;
          stmt.bindLong(78, _tmp_40);
          final int _tmp_41;
          _tmp_41 = _tmpFeatureAttributes.getCanClickToCall() ? 1 : 0;
          stmt.bindLong(79, _tmp_41);
          final int _tmp_42;
          _tmp_42 = _tmpFeatureAttributes.getCanShowSimiliarItemsInItemDetails() ? 1 : 0;
          stmt.bindLong(80, _tmp_42);
          final int _tmp_43;
          _tmp_43 = _tmpFeatureAttributes.isVinInputRequired() ? 1 : 0;
          stmt.bindLong(81, _tmp_43);
          final int _tmp_44;
          _tmp_44 = _tmpFeatureAttributes.isSubPrimeDealer() ? 1 : 0;
          stmt.bindLong(82, _tmp_44);
        } else {
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
        // Position 83 is the `userId` in the WHERE clause. It must be bound after the 82 SET
        // values.
        stmt.bindLong(83, value.getUserId());
      }
    };
    this.__preparedStmtOfClearCurrentUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, not just one user. An empty table is not an error.
        return "DELETE FROM CurrentUser";
      }
    };
  }

  /**
   * Writes one user in its own transaction, replacing any row it conflicts with.
   */
  @Override
  public void insertCurrentUserData(final CurrentUser currentUser) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where it
    // could block the thread that transaction needs.
    __db.assertNotSuspendingTransaction();
    // A failed insert is rolled back, so a half-applied statement is never committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentUser.insert(currentUser);
      // Only reached when the insert did not throw. Without it, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. It runs even when the insert
      // throws, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose `userId` matches. If no row matches, the table is left unchanged.
   */
  @Override
  public void updateCurrentUserData(final CurrentUser userData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of changed rows is ignored. A zero-row update is not reported to the
      // caller.
      __updateAdapterOfCurrentUser.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass body inside a single transaction. Either everything it writes is committed
   * together or nothing is.
   */
  @Override
  public void clearAndInsertCurrentUserData(final CurrentUser currentUser) {
    // The transaction begins before the superclass body runs. Any transaction that body opens is
    // nested inside this one and commits only with it.
    __db.beginTransaction();
    try {
      super.clearAndInsertCurrentUserData(currentUser);
      // Only reached when the superclass body returned normally. An exception from it leaves this
      // unmarked, and the whole body is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in its own transaction.
   */
  @Override
  public void clearCurrentUserData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally
    // block, so it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentUserData.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored. Clearing an empty table does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfClearCurrentUserData.release(_stmt);
    }
  }

  /**
   * Returns the first row as a `CurrentUser`, or null when the table is empty.
   */
  @Override
  public CurrentUser getCurrentUserData() {
    // LIMIT 1 reads a single row. With no ORDER BY, which row comes back is not specified if the
    // table holds more than one.
    final String _sql = "SELECT * FROM CurrentUser LIMIT 1";
    // Pooled query object with zero bind arguments, since the SQL has no placeholders. It is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not by position, so column order in the table does not
      // matter. A missing column throws here before any row is read, so a schema mismatch fails
      // fast.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHasVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVerifiedEmail");
      final int _cursorIndexOfJwtToken = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtToken");
      final int _cursorIndexOfJwtTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtTokenType");
      final int _cursorIndexOfJwtTokenExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtTokenExpiration");
      final int _cursorIndexOfDjangoToken = CursorUtil.getColumnIndexOrThrow(_cursor, "djangoToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfFbToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbToken");
      final int _cursorIndexOfAvatarSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarSquare");
      final int _cursorIndexOfAvatarLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLarge");
      final int _cursorIndexOfAvatarExtraLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarExtraLarge");
      final int _cursorIndexOfBackgroundImageSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageSmall");
      final int _cursorIndexOfBackgroundImageMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageMedium");
      final int _cursorIndexOfBackgroundImageLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageLarge");
      final int _cursorIndexOfUserLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userLocation");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationStatus");
      final int _cursorIndexOfVerifiedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedUser");
      final int _cursorIndexOfHasDefaultAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDefaultAvatar");
      final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
      final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
      final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRating");
      final int _cursorIndexOfDateJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJoined");
      final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
      final int _cursorIndexOfGoogleAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAdId");
      final int _cursorIndexOfGoogleAdLimitTrackingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAdLimitTrackingEnabled");
      final int _cursorIndexOfViewedArchiveHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedArchiveHelp");
      final int _cursorIndexOfViewedAutoArchiveHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedAutoArchiveHelp");
      final int _cursorIndexOfIsLoggedInViaFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoggedInViaFacebook");
      final int _cursorIndexOfIsFacebookLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "isFacebookLinked");
      final int _cursorIndexOfLastUsedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedEmail");
      final int _cursorIndexOfMadePostSinceLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "madePostSinceLogin");
      final int _cursorIndexOfNotNowOptedForReadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "notNowOptedForReadContacts");
      final int _cursorIndexOfLastSeenRatingInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenRatingInvite");
      final int _cursorIndexOfIsPhoneNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVerified");
      final int _cursorIndexOfVerifiedPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedPhoneNumber");
      final int _cursorIndexOfVerifiedPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedPhoneCountryCode");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfDeclineFillCarBuyerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "declineFillCarBuyerProfile");
      final int _cursorIndexOfMyOfferPromoTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "myOfferPromoTooltip");
      final int _cursorIndexOfDeviceStateIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStateIntegrity");
      final int _cursorIndexOfDeviceStateSignVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStateSignVerification");
      final int _cursorIndexOfHasSeenPerfDashTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenPerfDashTooltip");
      final int _cursorIndexOfHasDismissedVinTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDismissedVinTooltip");
      final int _cursorIndexOfHasSeenVinScanningFTUE = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenVinScanningFTUE");
      final int _cursorIndexOfLastValueForAutoAcceptFullPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastValueForAutoAcceptFullPrice");
      final int _cursorIndexOfHasSeenDealerProgramFtue = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenDealerProgramFtue");
      final int _cursorIndexOfHasDismissedShippingTagFtueDialog = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDismissedShippingTagFtueDialog");
      final int _cursorIndexOfPushNotificationsSearchAlertsPrimerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationsSearchAlertsPrimerTime");
      final int _cursorIndexOfPushNotificationsSearchAlertsPrimerSeenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationsSearchAlertsPrimerSeenCount");
      final int _cursorIndexOfLastViewedArchiveTooltipTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewedArchiveTooltipTimestampInMs");
      final int _cursorIndexOfLastTimeCarBuyerProfileShown = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeCarBuyerProfileShown");
      final int _cursorIndexOfLastCarBuyerProfileToggleState = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCarBuyerProfileToggleState");
      final int _cursorIndexOfMadeFirstPost = CursorUtil.getColumnIndexOrThrow(_cursor, "madeFirstPost");
      final int _cursorIndexOfShouldShowSelectConditionPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowSelectConditionPrompt");
      final int _cursorIndexOfMessageArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "messageArchived");
      final int _cursorIndexOfMessageUnarchived = CursorUtil.getColumnIndexOrThrow(_cursor, "messageUnarchived");
      final int _cursorIndexOfNotificationArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationArchived");
      final int _cursorIndexOfShareItemPost = CursorUtil.getColumnIndexOrThrow(_cursor, "shareItemPost");
      final int _cursorIndexOfWatchlistBalloonDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "watchlistBalloonDisabled");
      final int _cursorIndexOfWatchlistBalloonTimesShown = CursorUtil.getColumnIndexOrThrow(_cursor, "watchlistBalloonTimesShown");
      final int _cursorIndexOfWatchlistItemsViewedBetweenBalloons = CursorUtil.getColumnIndexOrThrow(_cursor, "watchlistItemsViewedBetweenBalloons");
      final int _cursorIndexOfItemsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsArchived");
      final int _cursorIndexOfItemsAutoArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsAutoArchived");
      final int _cursorIndexOfHasSeenCommunityMeetupSpotPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenCommunityMeetupSpotPromo");
      final int _cursorIndexOfBoardInviteTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "boardInviteTooltip");
      final int _cursorIndexOfHasSeenShippingPostflowFTUE = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenShippingPostflowFTUE");
      final int _cursorIndexOfHasSeenChatViewReceiptIconTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenChatViewReceiptIconTooltip");
      final int _cursorIndexOfIsSmallBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmallBusiness");
      final int _cursorIndexOfIsAutosDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutosDealer");
      final int _cursorIndexOfIsTruYouMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isTruYouMember");
      final int _cursorIndexOfIsPotentialAutosSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "isPotentialAutosSeller");
      final int _cursorIndexOfIsAutosDealerPaymentInfoOnFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutosDealerPaymentInfoOnFile");
      final int _cursorIndexOfCanSendPhotosInChat = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendPhotosInChat");
      final int _cursorIndexOfCanReceiveInteractionRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "canReceiveInteractionRatings");
      final int _cursorIndexOfCanClickToCall = CursorUtil.getColumnIndexOrThrow(_cursor, "canClickToCall");
      final int _cursorIndexOfCanShowSimiliarItemsInItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "canShowSimiliarItemsInItemDetails");
      final int _cursorIndexOfIsVinInputRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isVinInputRequired");
      final int _cursorIndexOfIsSubPrimeDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubPrimeDealer");
      final CurrentUser _result;
      // moveToFirst is false on an empty table, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final IdentityAttributes _tmpIdentityAttributes;
        // The identity object is null only when all five of its columns are NULL. That matches the
        // write side, which stores all five NULL for a null object.
        if (_cursor.isNull(_cursorIndexOfIsSmallBusiness) && _cursor.isNull(_cursorIndexOfIsAutosDealer) && _cursor.isNull(_cursorIndexOfIsTruYouMember) && _cursor.isNull(_cursorIndexOfIsPotentialAutosSeller) && _cursor.isNull(_cursorIndexOfIsAutosDealerPaymentInfoOnFile)) {
          _tmpIdentityAttributes = null;
        } else {
          _tmpIdentityAttributes = new IdentityAttributes();
          final boolean _tmpIsSmallBusiness;
          // Inside this branch a single NULL column reads as 0, and so as false. A partly-NULL row
          // gives an object rather than null.
          _tmpIsSmallBusiness = _cursor.getInt(_cursorIndexOfIsSmallBusiness) != 0;
          _tmpIdentityAttributes.setSmallBusiness(_tmpIsSmallBusiness);
          final boolean _tmpIsAutosDealer;
          _tmpIsAutosDealer = _cursor.getInt(_cursorIndexOfIsAutosDealer) != 0;
          _tmpIdentityAttributes.setAutosDealer(_tmpIsAutosDealer);
          final boolean _tmpIsTruYouMember;
          _tmpIsTruYouMember = _cursor.getInt(_cursorIndexOfIsTruYouMember) != 0;
          _tmpIdentityAttributes.setTruYouMember(_tmpIsTruYouMember);
          final boolean _tmpIsPotentialAutosSeller;
          _tmpIsPotentialAutosSeller = _cursor.getInt(_cursorIndexOfIsPotentialAutosSeller) != 0;
          _tmpIdentityAttributes.setPotentialAutosSeller(_tmpIsPotentialAutosSeller);
          final boolean _tmpIsAutosDealerPaymentInfoOnFile;
          _tmpIsAutosDealerPaymentInfoOnFile = _cursor.getInt(_cursorIndexOfIsAutosDealerPaymentInfoOnFile) != 0;
          _tmpIdentityAttributes.setAutosDealerPaymentInfoOnFile(_tmpIsAutosDealerPaymentInfoOnFile);
        }
        final FeatureAttributes _tmpFeatureAttributes;
        // Same rule for the six feature columns: the object is null only when all six are NULL.
        if (_cursor.isNull(_cursorIndexOfCanSendPhotosInChat) && _cursor.isNull(_cursorIndexOfCanReceiveInteractionRatings) && _cursor.isNull(_cursorIndexOfCanClickToCall) && _cursor.isNull(_cursorIndexOfCanShowSimiliarItemsInItemDetails) && _cursor.isNull(_cursorIndexOfIsVinInputRequired) && _cursor.isNull(_cursorIndexOfIsSubPrimeDealer)) {
          _tmpFeatureAttributes = null;
        } else {
          final boolean _tmpCanSendPhotosInChat;
          _tmpCanSendPhotosInChat = _cursor.getInt(_cursorIndexOfCanSendPhotosInChat) != 0;
          final boolean _tmpCanReceiveInteractionRatings;
          _tmpCanReceiveInteractionRatings = _cursor.getInt(_cursorIndexOfCanReceiveInteractionRatings) != 0;
          final boolean _tmpCanClickToCall;
          _tmpCanClickToCall = _cursor.getInt(_cursorIndexOfCanClickToCall) != 0;
          final boolean _tmpCanShowSimiliarItemsInItemDetails;
          _tmpCanShowSimiliarItemsInItemDetails = _cursor.getInt(_cursorIndexOfCanShowSimiliarItemsInItemDetails) != 0;
          final boolean _tmpIsVinInputRequired;
          _tmpIsVinInputRequired = _cursor.getInt(_cursorIndexOfIsVinInputRequired) != 0;
          final boolean _tmpIsSubPrimeDealer;
          _tmpIsSubPrimeDealer = _cursor.getInt(_cursorIndexOfIsSubPrimeDealer) != 0;
          // The constructor arguments are positional and must stay in this order. Swapping two
          // same-typed flags would compile and silently mix them up.
          _tmpFeatureAttributes = new FeatureAttributes(_tmpCanSendPhotosInChat,_tmpCanReceiveInteractionRatings,_tmpCanClickToCall,_tmpCanShowSimiliarItemsInItemDetails,_tmpIsVinInputRequired,_tmpIsSubPrimeDealer);
        }
        // Built with the no-argument constructor and filled by setters. The attribute objects were
        // read first and are attached at the end.
        _result = new CurrentUser();
        final long _tmpUserId;
        // A primitive long. A NULL here would read as 0.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final boolean _tmpHasVerifiedEmail;
        _tmpHasVerifiedEmail = _cursor.getInt(_cursorIndexOfHasVerifiedEmail) != 0;
        _result.setHasVerifiedEmail(_tmpHasVerifiedEmail);
        final String _tmpJwtToken;
        if (_cursor.isNull(_cursorIndexOfJwtToken)) {
          _tmpJwtToken = null;
        } else {
          _tmpJwtToken = _cursor.getString(_cursorIndexOfJwtToken);
        }
        _result.setJwtToken(_tmpJwtToken);
        final String _tmpJwtTokenType;
        if (_cursor.isNull(_cursorIndexOfJwtTokenType)) {
          _tmpJwtTokenType = null;
        } else {
          _tmpJwtTokenType = _cursor.getString(_cursorIndexOfJwtTokenType);
        }
        _result.setJwtTokenType(_tmpJwtTokenType);
        // Boxed, so a NULL column stays null instead of becoming 0.
        final Long _tmpJwtTokenExpiration;
        if (_cursor.isNull(_cursorIndexOfJwtTokenExpiration)) {
          _tmpJwtTokenExpiration = null;
        } else {
          _tmpJwtTokenExpiration = _cursor.getLong(_cursorIndexOfJwtTokenExpiration);
        }
        _result.setJwtTokenExpiration(_tmpJwtTokenExpiration);
        final String _tmpDjangoToken;
        if (_cursor.isNull(_cursorIndexOfDjangoToken)) {
          _tmpDjangoToken = null;
        } else {
          _tmpDjangoToken = _cursor.getString(_cursorIndexOfDjangoToken);
        }
        _result.setDjangoToken(_tmpDjangoToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final String _tmpFbToken;
        if (_cursor.isNull(_cursorIndexOfFbToken)) {
          _tmpFbToken = null;
        } else {
          _tmpFbToken = _cursor.getString(_cursorIndexOfFbToken);
        }
        _result.setFbToken(_tmpFbToken);
        final String _tmpAvatarSquare;
        if (_cursor.isNull(_cursorIndexOfAvatarSquare)) {
          _tmpAvatarSquare = null;
        } else {
          _tmpAvatarSquare = _cursor.getString(_cursorIndexOfAvatarSquare);
        }
        _result.setAvatarSquare(_tmpAvatarSquare);
        final String _tmpAvatarLarge;
        if (_cursor.isNull(_cursorIndexOfAvatarLarge)) {
          _tmpAvatarLarge = null;
        } else {
          _tmpAvatarLarge = _cursor.getString(_cursorIndexOfAvatarLarge);
        }
        _result.setAvatarLarge(_tmpAvatarLarge);
        final String _tmpAvatarExtraLarge;
        if (_cursor.isNull(_cursorIndexOfAvatarExtraLarge)) {
          _tmpAvatarExtraLarge = null;
        } else {
          _tmpAvatarExtraLarge = _cursor.getString(_cursorIndexOfAvatarExtraLarge);
        }
        _result.setAvatarExtraLarge(_tmpAvatarExtraLarge);
        final String _tmpBackgroundImageSmall;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageSmall)) {
          _tmpBackgroundImageSmall = null;
        } else {
          _tmpBackgroundImageSmall = _cursor.getString(_cursorIndexOfBackgroundImageSmall);
        }
        _result.setBackgroundImageSmall(_tmpBackgroundImageSmall);
        final String _tmpBackgroundImageMedium;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageMedium)) {
          _tmpBackgroundImageMedium = null;
        } else {
          _tmpBackgroundImageMedium = _cursor.getString(_cursorIndexOfBackgroundImageMedium);
        }
        _result.setBackgroundImageMedium(_tmpBackgroundImageMedium);
        final String _tmpBackgroundImageLarge;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageLarge)) {
          _tmpBackgroundImageLarge = null;
        } else {
          _tmpBackgroundImageLarge = _cursor.getString(_cursorIndexOfBackgroundImageLarge);
        }
        _result.setBackgroundImageLarge(_tmpBackgroundImageLarge);
        final String _tmpUserLocation;
        if (_cursor.isNull(_cursorIndexOfUserLocation)) {
          _tmpUserLocation = null;
        } else {
          _tmpUserLocation = _cursor.getString(_cursorIndexOfUserLocation);
        }
        _result.setUserLocation(_tmpUserLocation);
        final int _tmpVerificationStatus;
        // Primitive columns have no null check. A NULL value reads as 0, and a NULL boolean column
        // reads as false.
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _result.setVerificationStatus(_tmpVerificationStatus);
        final boolean _tmpVerifiedUser;
        _tmpVerifiedUser = _cursor.getInt(_cursorIndexOfVerifiedUser) != 0;
        _result.setVerifiedUser(_tmpVerifiedUser);
        final boolean _tmpHasDefaultAvatar;
        _tmpHasDefaultAvatar = _cursor.getInt(_cursorIndexOfHasDefaultAvatar) != 0;
        _result.setHasDefaultAvatar(_tmpHasDefaultAvatar);
        final boolean _tmpTermsAccepted;
        _tmpTermsAccepted = _cursor.getInt(_cursorIndexOfTermsAccepted) != 0;
        _result.setTermsAccepted(_tmpTermsAccepted);
        final int _tmpRatingCount;
        _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
        _result.setRatingCount(_tmpRatingCount);
        final float _tmpAverageRating;
        // Stored as a double and narrowed to float. See the worked round trip on the write side.
        _tmpAverageRating = _cursor.getFloat(_cursorIndexOfAverageRating);
        _result.setAverageRating(_tmpAverageRating);
        final String _tmpDateJoined;
        if (_cursor.isNull(_cursorIndexOfDateJoined)) {
          _tmpDateJoined = null;
        } else {
          _tmpDateJoined = _cursor.getString(_cursorIndexOfDateJoined);
        }
        _result.setDateJoined(_tmpDateJoined);
        final int _tmpFollowers;
        _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
        _result.setFollowers(_tmpFollowers);
        final int _tmpFollowing;
        _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
        _result.setFollowing(_tmpFollowing);
        final String _tmpGoogleAdId;
        if (_cursor.isNull(_cursorIndexOfGoogleAdId)) {
          _tmpGoogleAdId = null;
        } else {
          _tmpGoogleAdId = _cursor.getString(_cursorIndexOfGoogleAdId);
        }
        _result.setGoogleAdId(_tmpGoogleAdId);
        final boolean _tmpGoogleAdLimitTrackingEnabled;
        _tmpGoogleAdLimitTrackingEnabled = _cursor.getInt(_cursorIndexOfGoogleAdLimitTrackingEnabled) != 0;
        _result.setGoogleAdLimitTrackingEnabled(_tmpGoogleAdLimitTrackingEnabled);
        final boolean _tmpViewedArchiveHelp;
        _tmpViewedArchiveHelp = _cursor.getInt(_cursorIndexOfViewedArchiveHelp) != 0;
        _result.setViewedArchiveHelp(_tmpViewedArchiveHelp);
        final boolean _tmpViewedAutoArchiveHelp;
        _tmpViewedAutoArchiveHelp = _cursor.getInt(_cursorIndexOfViewedAutoArchiveHelp) != 0;
        _result.setViewedAutoArchiveHelp(_tmpViewedAutoArchiveHelp);
        final boolean _tmpIsLoggedInViaFacebook;
        _tmpIsLoggedInViaFacebook = _cursor.getInt(_cursorIndexOfIsLoggedInViaFacebook) != 0;
        _result.setLoggedInViaFacebook(_tmpIsLoggedInViaFacebook);
        final boolean _tmpIsFacebookLinked;
        _tmpIsFacebookLinked = _cursor.getInt(_cursorIndexOfIsFacebookLinked) != 0;
        _result.setFacebookLinked(_tmpIsFacebookLinked);
        final String _tmpLastUsedEmail;
        if (_cursor.isNull(_cursorIndexOfLastUsedEmail)) {
          _tmpLastUsedEmail = null;
        } else {
          _tmpLastUsedEmail = _cursor.getString(_cursorIndexOfLastUsedEmail);
        }
        _result.setLastUsedEmail(_tmpLastUsedEmail);
        final boolean _tmpMadePostSinceLogin;
        _tmpMadePostSinceLogin = _cursor.getInt(_cursorIndexOfMadePostSinceLogin) != 0;
        _result.setMadePostSinceLogin(_tmpMadePostSinceLogin);
        // Read as a long. A NULL column gives 0 here.
        final long _tmpNotNowOptedForReadContacts;
        _tmpNotNowOptedForReadContacts = _cursor.getLong(_cursorIndexOfNotNowOptedForReadContacts);
        _result.setNotNowOptedForReadContacts(_tmpNotNowOptedForReadContacts);
        final long _tmpLastSeenRatingInvite;
        _tmpLastSeenRatingInvite = _cursor.getLong(_cursorIndexOfLastSeenRatingInvite);
        _result.setLastSeenRatingInvite(_tmpLastSeenRatingInvite);
        final boolean _tmpIsPhoneNumberVerified;
        _tmpIsPhoneNumberVerified = _cursor.getInt(_cursorIndexOfIsPhoneNumberVerified) != 0;
        _result.setPhoneNumberVerified(_tmpIsPhoneNumberVerified);
        final String _tmpVerifiedPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfVerifiedPhoneNumber)) {
          _tmpVerifiedPhoneNumber = null;
        } else {
          _tmpVerifiedPhoneNumber = _cursor.getString(_cursorIndexOfVerifiedPhoneNumber);
        }
        _result.setVerifiedPhoneNumber(_tmpVerifiedPhoneNumber);
        final String _tmpVerifiedPhoneCountryCode;
        if (_cursor.isNull(_cursorIndexOfVerifiedPhoneCountryCode)) {
          _tmpVerifiedPhoneCountryCode = null;
        } else {
          _tmpVerifiedPhoneCountryCode = _cursor.getString(_cursorIndexOfVerifiedPhoneCountryCode);
        }
        _result.setVerifiedPhoneCountryCode(_tmpVerifiedPhoneCountryCode);
        final String _tmpResponseTime;
        if (_cursor.isNull(_cursorIndexOfResponseTime)) {
          _tmpResponseTime = null;
        } else {
          _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
        }
        _result.setResponseTime(_tmpResponseTime);
        final boolean _tmpDeclineFillCarBuyerProfile;
        _tmpDeclineFillCarBuyerProfile = _cursor.getInt(_cursorIndexOfDeclineFillCarBuyerProfile) != 0;
        _result.setDeclineFillCarBuyerProfile(_tmpDeclineFillCarBuyerProfile);
        final boolean _tmpMyOfferPromoTooltip;
        _tmpMyOfferPromoTooltip = _cursor.getInt(_cursorIndexOfMyOfferPromoTooltip) != 0;
        _result.setMyOfferPromoTooltip(_tmpMyOfferPromoTooltip);
        final String _tmpDeviceStateIntegrity;
        if (_cursor.isNull(_cursorIndexOfDeviceStateIntegrity)) {
          _tmpDeviceStateIntegrity = null;
        } else {
          _tmpDeviceStateIntegrity = _cursor.getString(_cursorIndexOfDeviceStateIntegrity);
        }
        _result.setDeviceStateIntegrity(_tmpDeviceStateIntegrity);
        final boolean _tmpDeviceStateSignVerification;
        _tmpDeviceStateSignVerification = _cursor.getInt(_cursorIndexOfDeviceStateSignVerification) != 0;
        _result.setDeviceStateSignVerification(_tmpDeviceStateSignVerification);
        final boolean _tmpHasSeenPerfDashTooltip;
        _tmpHasSeenPerfDashTooltip = _cursor.getInt(_cursorIndexOfHasSeenPerfDashTooltip) != 0;
        _result.setHasSeenPerfDashTooltip(_tmpHasSeenPerfDashTooltip);
        final boolean _tmpHasDismissedVinTooltip;
        _tmpHasDismissedVinTooltip = _cursor.getInt(_cursorIndexOfHasDismissedVinTooltip) != 0;
        _result.setHasDismissedVinTooltip(_tmpHasDismissedVinTooltip);
        final boolean _tmpHasSeenVinScanningFTUE;
        _tmpHasSeenVinScanningFTUE = _cursor.getInt(_cursorIndexOfHasSeenVinScanningFTUE) != 0;
        _result.setHasSeenVinScanningFTUE(_tmpHasSeenVinScanningFTUE);
        final boolean _tmpLastValueForAutoAcceptFullPrice;
        _tmpLastValueForAutoAcceptFullPrice = _cursor.getInt(_cursorIndexOfLastValueForAutoAcceptFullPrice) != 0;
        _result.setLastValueForAutoAcceptFullPrice(_tmpLastValueForAutoAcceptFullPrice);
        final boolean _tmpHasSeenDealerProgramFtue;
        _tmpHasSeenDealerProgramFtue = _cursor.getInt(_cursorIndexOfHasSeenDealerProgramFtue) != 0;
        _result.setHasSeenDealerProgramFtue(_tmpHasSeenDealerProgramFtue);
        final boolean _tmpHasDismissedShippingTagFtueDialog;
        _tmpHasDismissedShippingTagFtueDialog = _cursor.getInt(_cursorIndexOfHasDismissedShippingTagFtueDialog) != 0;
        _result.setHasDismissedShippingTagFtueDialog(_tmpHasDismissedShippingTagFtueDialog);
        final long _tmpPushNotificationsSearchAlertsPrimerTime;
        _tmpPushNotificationsSearchAlertsPrimerTime = _cursor.getLong(_cursorIndexOfPushNotificationsSearchAlertsPrimerTime);
        _result.setPushNotificationsSearchAlertsPrimerTime(_tmpPushNotificationsSearchAlertsPrimerTime);
        final int _tmpPushNotificationsSearchAlertsPrimerSeenCount;
        _tmpPushNotificationsSearchAlertsPrimerSeenCount = _cursor.getInt(_cursorIndexOfPushNotificationsSearchAlertsPrimerSeenCount);
        _result.setPushNotificationsSearchAlertsPrimerSeenCount(_tmpPushNotificationsSearchAlertsPrimerSeenCount);
        final long _tmpLastViewedArchiveTooltipTimestampInMs;
        _tmpLastViewedArchiveTooltipTimestampInMs = _cursor.getLong(_cursorIndexOfLastViewedArchiveTooltipTimestampInMs);
        _result.setLastViewedArchiveTooltipTimestampInMs(_tmpLastViewedArchiveTooltipTimestampInMs);
        final long _tmpLastTimeCarBuyerProfileShown;
        _tmpLastTimeCarBuyerProfileShown = _cursor.getLong(_cursorIndexOfLastTimeCarBuyerProfileShown);
        _result.setLastTimeCarBuyerProfileShown(_tmpLastTimeCarBuyerProfileShown);
        final boolean _tmpLastCarBuyerProfileToggleState;
        _tmpLastCarBuyerProfileToggleState = _cursor.getInt(_cursorIndexOfLastCarBuyerProfileToggleState) != 0;
        _result.setLastCarBuyerProfileToggleState(_tmpLastCarBuyerProfileToggleState);
        final boolean _tmpMadeFirstPost;
        _tmpMadeFirstPost = _cursor.getInt(_cursorIndexOfMadeFirstPost) != 0;
        _result.setMadeFirstPost(_tmpMadeFirstPost);
        final boolean _tmpShouldShowSelectConditionPrompt;
        _tmpShouldShowSelectConditionPrompt = _cursor.getInt(_cursorIndexOfShouldShowSelectConditionPrompt) != 0;
        _result.setShouldShowSelectConditionPrompt(_tmpShouldShowSelectConditionPrompt);
        final boolean _tmpMessageArchived;
        _tmpMessageArchived = _cursor.getInt(_cursorIndexOfMessageArchived) != 0;
        _result.setMessageArchived(_tmpMessageArchived);
        final boolean _tmpMessageUnarchived;
        _tmpMessageUnarchived = _cursor.getInt(_cursorIndexOfMessageUnarchived) != 0;
        _result.setMessageUnarchived(_tmpMessageUnarchived);
        final boolean _tmpNotificationArchived;
        _tmpNotificationArchived = _cursor.getInt(_cursorIndexOfNotificationArchived) != 0;
        _result.setNotificationArchived(_tmpNotificationArchived);
        final boolean _tmpShareItemPost;
        _tmpShareItemPost = _cursor.getInt(_cursorIndexOfShareItemPost) != 0;
        _result.setShareItemPost(_tmpShareItemPost);
        final boolean _tmpWatchlistBalloonDisabled;
        _tmpWatchlistBalloonDisabled = _cursor.getInt(_cursorIndexOfWatchlistBalloonDisabled) != 0;
        _result.setWatchlistBalloonDisabled(_tmpWatchlistBalloonDisabled);
        final int _tmpWatchlistBalloonTimesShown;
        _tmpWatchlistBalloonTimesShown = _cursor.getInt(_cursorIndexOfWatchlistBalloonTimesShown);
        _result.setWatchlistBalloonTimesShown(_tmpWatchlistBalloonTimesShown);
        final int _tmpWatchlistItemsViewedBetweenBalloons;
        _tmpWatchlistItemsViewedBetweenBalloons = _cursor.getInt(_cursorIndexOfWatchlistItemsViewedBetweenBalloons);
        _result.setWatchlistItemsViewedBetweenBalloons(_tmpWatchlistItemsViewedBetweenBalloons);
        final boolean _tmpItemsArchived;
        _tmpItemsArchived = _cursor.getInt(_cursorIndexOfItemsArchived) != 0;
        _result.setItemsArchived(_tmpItemsArchived);
        final boolean _tmpItemsAutoArchived;
        _tmpItemsAutoArchived = _cursor.getInt(_cursorIndexOfItemsAutoArchived) != 0;
        _result.setItemsAutoArchived(_tmpItemsAutoArchived);
        final boolean _tmpHasSeenCommunityMeetupSpotPromo;
        _tmpHasSeenCommunityMeetupSpotPromo = _cursor.getInt(_cursorIndexOfHasSeenCommunityMeetupSpotPromo) != 0;
        _result.setHasSeenCommunityMeetupSpotPromo(_tmpHasSeenCommunityMeetupSpotPromo);
        final boolean _tmpBoardInviteTooltip;
        _tmpBoardInviteTooltip = _cursor.getInt(_cursorIndexOfBoardInviteTooltip) != 0;
        _result.setBoardInviteTooltip(_tmpBoardInviteTooltip);
        final boolean _tmpHasSeenShippingPostflowFTUE;
        _tmpHasSeenShippingPostflowFTUE = _cursor.getInt(_cursorIndexOfHasSeenShippingPostflowFTUE) != 0;
        _result.setHasSeenShippingPostflowFTUE(_tmpHasSeenShippingPostflowFTUE);
        final boolean _tmpHasSeenChatViewReceiptIconTooltip;
        _tmpHasSeenChatViewReceiptIconTooltip = _cursor.getInt(_cursorIndexOfHasSeenChatViewReceiptIconTooltip) != 0;
        _result.setHasSeenChatViewReceiptIconTooltip(_tmpHasSeenChatViewReceiptIconTooltip);
        // The attribute objects may be null. Null is passed through unchanged, so callers must
        // handle a missing object.
        _result.setIdentityAttributes(_tmpIdentityAttributes);
        _result.setFeatureAttributes(_tmpFeatureAttributes);
      } else {
        // An empty table yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success, on an empty result and on a failed column lookup, so the cursor and the
      // pooled query are always returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO maps every column with built-in types, so it needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
