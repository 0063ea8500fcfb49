/*
 * Stores name, email and location states as ints and an API error message as text in a private
 * preferences file, through one lazily created instance. Every write is applied asynchronously.
 * Unset states read as 0, and an unset message reads as the empty string.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSettingsPrefs {
    private static final String SHARED_PREFS_NAME = "USER_SETTINGS_PREFS";

    private static final String NAME_STATE = "nameState";
    private static final String EMAIL_STATE = "emailState";
    private static final String LOCATION_STATE = "locationState";
    private static final String API_ERROR_MESSAGE = "apiErrorMessage";

    private SharedPreferences sharedPrefs;

    private static UserSettingsPrefs userSettingsPrefsInstance;

    private UserSettingsPrefs(Context context) {
        sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call's context picks the preferences file. Later calls return the same instance
     * and ignore their argument.
     */
    public static UserSettingsPrefs init(Context context) {
        if (userSettingsPrefsInstance == null) {
            userSettingsPrefsInstance = new UserSettingsPrefs(context);
        }

        return userSettingsPrefsInstance;
    }

    public void reset(){
        sharedPrefs.edit().clear().apply();
    }

    public void setNameState(int state){
        sharedPrefs.edit().putInt(NAME_STATE, state).apply();
    }

    public void setEmailState(int state){
        sharedPrefs.edit().putInt(EMAIL_STATE, state).apply();
    }

    public void setLocationState(int state){
        sharedPrefs.edit().putInt(LOCATION_STATE, state).apply();
    }

    public void setApiErrorMessage(String message){
        // A null message removes the key, so getApiErrorMessage then returns the empty string.
        sharedPrefs.edit().putString(API_ERROR_MESSAGE, message).apply();
    }

    public int getNameState(){
        // Returns 0 when the state was never set or after reset.
        return sharedPrefs.getInt(NAME_STATE, 0);
    }

    public int getLocationState(){
        return sharedPrefs.getInt(LOCATION_STATE, 0);
    }

    public int getEmailState(){
        return sharedPrefs.getInt(EMAIL_STATE, 0);
    }

    public String getApiErrorMessage(){
        // An unset message and a stored empty message both come back as the empty string.
        return  sharedPrefs.getString(API_ERROR_MESSAGE, "");
    }

    public void clearApiErrorMessage(){
        sharedPrefs.edit().remove(API_ERROR_MESSAGE).apply();
    }
}
