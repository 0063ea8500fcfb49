/*
 * Shows a list of vehicle style trims. The adapter receives this displayer and reports row
 * selections back through onVehicleSelected, which forwards them to a listener set by the
 * presenter. finishWithItemPost returns the chosen item post to the caller.
 */
package com.tormero.android.postflow.displayer;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.adapters.VehicleStylesAdapter;
import com.tormero.android.postflow.contract.VehicleStylesContract;

public class VehicleStylesDisplayer implements VehicleStylesContract.Displayer {
    private Activity activity;
    private VehicleStylesAdapter adapter;
    private VehicleStylesContract.VehicleSelectedListener vehicleSelectedListener;

    public VehicleStylesDisplayer(Activity activity) {
        this.activity = activity;

        // Passing this displayer lets the adapter's row clicks come back through
        // onVehicleSelected.
        adapter = new VehicleStylesAdapter(this);
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(AutosVehicleStyleResponse.AutosVehicleStyleData.Trim[] data, String type) {
        adapter.setData(data, type);
    }

    @Override
    public void onVehicleSelected(String year, String make, String model) {
        // setVehicleSelectedListener must be called before any row is selected, since the listener
        // starts out null.
        vehicleSelectedListener.onVehicleSelected(year, make, model);
    }

    @Override
    public void setVehicleSelectedListener(VehicleStylesContract.VehicleSelectedListener vehicleSelectedListener) {
        this.vehicleSelectedListener = vehicleSelectedListener;
    }

    /**
     * Sets RESULT_OK with the post under the "autosItemKey" extra, then finishes the activity.
     */
    @Override
    public void finishWithItemPost(AutosItemPost autosItemPost) {
        Intent result = new Intent();
        result.putExtra("autosItemKey", autosItemPost);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
