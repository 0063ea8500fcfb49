package com.tormero.android.providers;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.dto.FollowProfile;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.User;
import com.tormero.android.network.security.JwtToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface UserUtilProvider {
    /**
     * Source retention only: lint checks the allowed values, but nothing does at run time, so any
     * int still compiles and passes through.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        TruYouStatus.TRUYOU_UNKNOWN,
        TruYouStatus.JOIN_TRUYOU,
        TruYouStatus.TRUYOU_PENDING,
        TruYouStatus.TRUYOU_VERIFIED
    })
    @interface TruYouStatus {
        // -1 keeps unknown apart from 0, which is JOIN_TRUYOU.
        int TRUYOU_UNKNOWN = -1;
        int JOIN_TRUYOU = 0;
        int TRUYOU_PENDING = 1;
        int TRUYOU_VERIFIED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        TruYouVerificationStatus.CAN_VERIFY,
        TruYouVerificationStatus.RECEIVED,
        TruYouVerificationStatus.UNDER_REVIEW,
        TruYouVerificationStatus.MORE_INFO_NEEDED,
        TruYouVerificationStatus.REJECTED,
        TruYouVerificationStatus.APPROVED
    })
    @interface TruYouVerificationStatus {
        // Callers see only these ints, so renumbering would change the meaning of any value
        // already passed around. Add new states at the end instead.
        int CAN_VERIFY = 0;
        int RECEIVED = 1;
        int UNDER_REVIEW = 2;
        int MORE_INFO_NEEDED = 3;
        int REJECTED = 4;
        int APPROVED = 5;
    }
    boolean allowInteraction(FollowProfile profile);
    /**
     * completely clears the list of BoardSummary for the current logged in user, without checking any conditions, just clears all
     */
    void clearMyBoardsList();
    String getFacebookToken();
    List<BoardSummary> getMyBoards();
    int getMyTruYouVerificationStatus(int myState);
    boolean isLoggedIn();
    boolean isMyItem(Item item);
    public void logout();
    /**
     * Registered observers receive LOGIN, LOGOUT, UPDATE and INVALIDATION through
     * onUserStateEvent.
     */
    void registerUserStateObserver(UserStateObserver userStateObserver);
    void setMyBoards(List<BoardSummary> boardSummary);
    boolean unregisterUserStateObserver(UserStateObserver userStateObserver);
    void updateUserAuthTokens(JwtToken jwtToken, @Nullable String refreshToken);
    /**
     * Sets the user data
     *
     * @param user the new user
     * @param isLoggedInUser a boolean representing if the user information passed in should be set
     *     as the current logged in user
     */
    void updateUserData(User user, boolean isLoggedInUser);

    boolean allowInteraction(Item item);

    void invalidateUser();
}
