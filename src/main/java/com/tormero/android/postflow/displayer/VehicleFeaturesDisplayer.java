/*
 * Runs the vehicle features screen. The constructor binds the recycler view and save button from
 * the activity. The contract methods then pass in data and click handlers. finishWithAutosItemPost
 * returns the edited item post to the caller and closes the screen.
 */
package com.tormero.android.postflow.displayer;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.activities.VehicleFeaturesActivity;
import com.tormero.android.postflow.adapters.VehicleFeaturesAdapter;
import com.tormero.android.postflow.contract.VehicleFeaturesContract;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class VehicleFeaturesDisplayer implements VehicleFeaturesContract.Displayer {
    private TormeRoPrimaryButton saveButton;
    private VehicleFeaturesAdapter adapter;
    private VehicleFeaturesActivity activity;

    /**
     * The activity's layout must already be set, because the views are looked up here.
     */
    public VehicleFeaturesDisplayer(VehicleFeaturesActivity activity) {
        this.activity = activity;

        // Recycler view
        adapter = new VehicleFeaturesAdapter();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Save button
        saveButton = activity.findViewById(R.id.save);
    }

    @Override
    public void setData(VehicleFeaturesResponse.VehicleFeaturesData data) {
        // Replaces the adapter's feature data; drawing the rows is left to the adapter.
        adapter.setData(data);
    }

    @Override
    public void setFeatureClickedDelegate(VehicleFeaturesAdapter.FeatureClickedDelegate delegate) {
        adapter.setFeatureClickedDelegate(delegate);
    }

    @Override
    public void setSaveClickListener(ThrottleClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    /**
     * The caller reads the post under the "autosItemKey" extra, which the other vehicle screens
     * also use for their result.
     */
    @Override
    public void finishWithAutosItemPost(AutosItemPost autosItemKey) {
        Intent result = new Intent();
        result.putExtra("autosItemKey", autosItemKey);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
