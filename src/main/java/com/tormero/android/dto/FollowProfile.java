package com.tormero.android.dto;

/**
 * The part of a user's profile that decides whether others may follow or message them.
 */
public class FollowProfile {
    private long id;
    private String email;
    private boolean notActive;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * True for a deleted or deactivated user.
     */
    public boolean isNotActive() {
        return notActive;
    }
}
