/*
 * Links the vehicle features presenter, which follows resume and pause and can clear the
 * selection, with a displayer that shows feature data, accepts click and save listeners, and
 * finishes by returning an AutosItemPost.
 */
package com.tormero.android.postflow.contract;

import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.adapters.VehicleFeaturesAdapter;
import com.tormero.android.utils.ThrottleClickListener;

public interface VehicleFeaturesContract {
    interface Presenter {
        void onResume();

        void onPause();

        void clearSelection();
    }

    interface Displayer {
        void setData(VehicleFeaturesResponse.VehicleFeaturesData featureData);

        void finishWithAutosItemPost(AutosItemPost autosItemPost);

        void setFeatureClickedDelegate(VehicleFeaturesAdapter.FeatureClickedDelegate delegate);

        void setSaveClickListener(ThrottleClickListener listener);
    }
}
