/*
 * Shared constants for the user detail screen: a -1 sentinel for a missing user id, a "profile"
 * key and the two tab indices.
 */
package com.tormero.android.user.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface UserDetailContract {

    public static final long DEFAULT_INVALID_USER_ID = -1;
    public static final String PROFILE_KEY = "profile";

    /**
     * SOURCE retention discards the annotation after compilation. It only marks ints meant to be
     * one of these tab values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserDetailTab {
        public static final int MY_OFFER_TAB = 0;
        public static final int PROFILE_TAB = 1;
    }

}
