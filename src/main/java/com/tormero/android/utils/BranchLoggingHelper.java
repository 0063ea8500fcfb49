package com.tormero.android.utils;

import com.dalrevo.android.utils.LogHelper;

import io.branch.referral.Branch;

/**
 * Reports user actions to Branch, which attributes them to the link the app was installed or
 * opened from.
 */
public class BranchLoggingHelper
{
    /**
     * Logs the named event. Nothing is sent before Branch has been set up.
     */
    public static void logEventWithValue(String eventName)
    {
        try {
            Branch branch = Branch.getInstance();
            if (branch != null) {
                branch.userCompletedAction(eventName);
            }
        } catch (Exception e) {
            LogHelper.e(BranchLoggingHelper.class, e);
        }
    }
}
