/*
 * Declares a displayer that accepts throttled click listeners for the help and take-me-there
 * actions, and an empty presenter role.
 */
package com.tormero.android.itempromo.contract;

import com.tormero.android.utils.ThrottleClickListener;

/**
 * MVP contract for the ManageSubscription
 */

public interface ManageSubscriptionContract
{
    interface Displayer
    {
        void setOnHelpClicked(ThrottleClickListener listener);

        void setOnTakeMeThereClicked(ThrottleClickListener listener);
    }

    interface Presenter
    {
    }
}
