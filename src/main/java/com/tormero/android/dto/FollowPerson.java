package com.tormero.android.dto;

/**
 * The user a follow points at: their id and first name.
 */
public class FollowPerson {
    private long id;
    private String firstName;

    @Override
    public String toString() {
        return "FollowPerson [id=" + id + ", firstName=" + firstName + "]";
    }
}
