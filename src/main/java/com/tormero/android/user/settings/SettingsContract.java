/*
 * Declares the operations SettingsActivity calls on its view model: reload data, apply a chosen
 * location and release resources.
 */
package com.tormero.android.user.settings;

import com.tormero.android.utils.dpo.TormeRoLocation;

public interface SettingsContract {
    interface ViewModel {
        void populateData();
        void updateUserLocation(TormeRoLocation location);
        void cleanup();
    }
}
