/*
 * Connects the vehicle styles presenter, a LifecycleObserver that also exposes onResume and
 * onPause, with a displayer that lists trims with a default trim id. The displayer reports the
 * chosen year, make and model through VehicleSelectedListener and finishes with an AutosItemPost.
 */
package com.tormero.android.postflow.contract;

import androidx.lifecycle.LifecycleObserver;

import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.dto.postflow.AutosItemPost;

public interface VehicleStylesContract {
    interface Presenter extends LifecycleObserver {
        void onResume();

        void onPause();
    }

    interface Displayer {
        void setData(AutosVehicleStyleResponse.AutosVehicleStyleData.Trim[] trimList, String defaultTrimId);

        void onVehicleSelected(String year, String make, String model);

        void setVehicleSelectedListener(VehicleSelectedListener vehicleSelectedListener);

        void finishWithItemPost(AutosItemPost autosItemPost);
    }

    interface VehicleSelectedListener {
        void onVehicleSelected(String year, String make, String model);
    }
}
