package com.tormero.android.tracker;

/**
 * Interface for abstracting the LoginEvents tracker
 */

interface LoginEvents {
    /**
     * Log event when login with email is attempted
     * @param resultSucceeded result of the login and if it was successful
     * @param screenName screen where the event occured
     */
    void logLoginWithEmail(boolean resultSucceeded, String screenName);

    /**
     * Log event when login with apple is attempted
     * @param resultSucceeded result of the login and if it was successful
     * @param screenName screen where the event occured
     */
    void logLoginWithApple(boolean resultSucceeded, String screenName);

    /**
     * Log event when login with google is attempted
     * @param resultSucceeded result of the login and if it was successful
     * @param screenName screen where the event occured
     */
    void logLoginWithGoogle(boolean resultSucceeded, String screenName);

    /**
     * Log event when login with facebook is attempted
     * @param resultSucceeded result of the login and if it was successful
     * @param screenName screen where the event occured
     */
    void logLoginWithFb(boolean resultSucceeded, String screenName);
}
