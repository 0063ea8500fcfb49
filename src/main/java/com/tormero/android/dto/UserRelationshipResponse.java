/*
 * Holds a user's following and blocked relationship data; isFollowing reports false whenever no
 * following data is present.
 */
package com.tormero.android.dto;

public class UserRelationshipResponse {

    private Following following;
    private Blocked blocked;

    public Blocked getBlocked () {
        return blocked;
    }

    private Following getFollowing () {
        return following;
    }

    public boolean isFollowing () {
        return getFollowing () != null && getFollowing ().isFollowing ();
    }
}
