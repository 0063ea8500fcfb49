/*
 * Declares the bundle key for a parcelled account model and the operations a My Account view model
 * offers: lifecycle, state saving, identity checks and phone updates.
 */
package com.tormero.android.myaccount.sectioned;

import com.tormero.android.utils.BundleWrapper;

public interface MyAccountContract {
    String EXTRA_MODEL_PARCELABLE = "MyAccountContract::MyAccountModel";

    interface ViewModel {
        void start();
        void cleanup();
        void stop();

        void checkForUserIdentityAttributes();

        void save(BundleWrapper wrapper);

        void updatePhone(String phoneNumber);
    }
}
