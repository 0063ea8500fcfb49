package com.dalrevo.android.utils;

import android.util.Patterns;

/**
 * Checks on what the user typed.
 */
public class ValidationHelper {

    /**
     * True for text that has the form of an email address.
     */
    public static boolean validateEmailAddress(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
