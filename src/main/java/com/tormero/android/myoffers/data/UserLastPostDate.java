/*
 * Holds a last-post date as a plain string and compares instances by that string.
 */
package com.tormero.android.myoffers.data;

public class UserLastPostDate {
    private String lastPostDate;

    public UserLastPostDate(String lastPostDate) {
        this.lastPostDate = lastPostDate;
    }

    public String getUserLastPostDate() {
        return lastPostDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UserLastPostDate) {
            UserLastPostDate userLastPostDate = (UserLastPostDate) o;
            // Null-safe match: two instances are equal when both dates are null or the strings are
            // equal; a null or non-UserLastPostDate argument falls through to false.
            if (userLastPostDate.getUserLastPostDate() == null
                    ? lastPostDate == null
                    : userLastPostDate.getUserLastPostDate().equals(lastPostDate)) {
                return true;
            }
        }
        return false;
    }
}
