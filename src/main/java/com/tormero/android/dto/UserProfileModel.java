package com.tormero.android.dto;

/**
 * The profile fields shared by the signed-in user and any other user's profile.
 */
public class UserProfileModel {
    private final long userId;
    private final String name;
    private final String avatarSquare;

    public UserProfileModel(User user) {
        userId = user.getId();
        name = user.getFirstName();
        avatarSquare = user.getAvatarSquare();
    }

    public UserProfileModel(UserProfile userProfile) {
        userId = userProfile.getId();
        name = userProfile.getName();
        avatarSquare = userProfile.getAvatarSquare();
    }
}
