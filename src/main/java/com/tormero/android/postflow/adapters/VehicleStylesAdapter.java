/*
 * Lists vehicle trims and the vehicles under each so the user can pick one vehicle. setData
 * flattens an array of trims into a header row for each trim, followed by that trim's vehicle
 * rows, and records which vehicle id is selected. Before setData the data list is null and the
 * adapter shows a single loading row. Header and vehicle rows share TrimInfoViewHolder and differ
 * only in layout. Tapping a vehicle row stores its id as the selection, rebinds every row to move
 * the check mark, and passes the id, name and trim name to the displayer.
 */
package com.tormero.android.postflow.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.postflow.contract.VehicleStylesContract;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class VehicleStylesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until setData is called. The loading row depends on null, not on emptiness: an empty
     * list gives zero rows.
     */
    private List<VehicleTrimNameAndId> data;
    /**
     * Id of the checked vehicle. setData sets it and each vehicle tap replaces it; at bind time
     * every row compares its own id to it with equals.
     */
    private String selectedVehicleId;
    /**
     * Receives the chosen vehicle from the click listener.
     */
    private VehicleStylesContract.Displayer displayer;

    public VehicleStylesAdapter(VehicleStylesContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public int getItemViewType(int position) {
        // Vehicle rows use the info-element layout, which has a check mark; trim rows use the
        // sub-header layout.
        if (data == null) {
            return R.layout.loading_state;
        }

        return data.get(position).isVehicle ? R.layout.listitem_autos_info_element : R.layout.listitem_autos_sub_header;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vehicleTrimView;
        switch (viewType) {
            case R.layout.listitem_autos_info_element:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_autos_info_element, parent, false);
                return new TrimInfoViewHolder(vehicleTrimView);
            case R.layout.listitem_autos_sub_header:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_autos_sub_header, parent, false);
                // Trim headers also get TrimInfoViewHolder. Its bind skips a missing check mark,
                // and its click listener ignores non-vehicle rows.
                return new TrimInfoViewHolder(vehicleTrimView);
            case R.layout.loading_state:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.loading_state, parent, false);
                return new LoadingStateViewHolder(vehicleTrimView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Null data means the single loading row, which is bound with null.
        Result bindResult = data == null ? null : data.get(position);

        holder.bind(holder, bindResult);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 1;
        }

        return data.size();
    }

    /**
     * Rebuilds the list. Example: two trims with two vehicles and one vehicle give header,
     * vehicle, vehicle, header, vehicle, which is 5 rows. A null array gives an empty list, so
     * zero rows rather than the loading row. Each trim's vehicles array is iterated without a null
     * check.
     */
    public void setData(AutosVehicleStyleResponse.AutosVehicleStyleData.Trim[] vehicleTrims, String selectedVehicleId) {
        this.selectedVehicleId = selectedVehicleId;
        this.data = new ArrayList<>();

        if (vehicleTrims != null) {
            for (AutosVehicleStyleResponse.AutosVehicleStyleData.Trim trim : vehicleTrims) {
                // Header rows carry the trim's own id and name.
                data.add(new VehicleTrimNameAndId(trim.id, trim.name));
                for (AutosVehicleStyleResponse.AutosVehicleStyleData.Trim.Vehicle vehicle : trim.vehicles) {
                    // Vehicle rows also keep their trim's name, which is passed to the displayer
                    // on selection.
                    data.add(new VehicleTrimNameAndId(vehicle.id, vehicle.name, trim.name));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * One row, either a trim header or a vehicle; the constructor used fixes isVehicle.
     */
    private static class VehicleTrimNameAndId extends Result {

        final String id;
        final String name;
        final String vehicleTrimName;
        final boolean isVehicle;

        VehicleTrimNameAndId(String id, String name) {
            this.id = id;
            this.name = name;
            this.vehicleTrimName = null;
            this.isVehicle = false;
        }

        VehicleTrimNameAndId(String id, String name, String vehicleTrimName) {
            this.id = id;
            this.name = name;
            this.vehicleTrimName = vehicleTrimName;
            this.isVehicle = true;
        }

        @Override
        public int getType() {
            return isVehicle ? R.layout.listitem_autos_info_element : R.layout.listitem_autos_sub_header;
        }
    }

    /**
     * Declared as an inner class so that a tap can write selectedVehicleId, call
     * notifyDataSetChanged and reach the displayer.
     */
    public class TrimInfoViewHolder extends BaseViewHolder<VehicleTrimNameAndId> {
        private VehicleTrimNameAndId vehicleTrimNameAndId;
        private TextView text;
        private ImageView checkMark;

        TrimInfoViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            checkMark = itemView.findViewById(R.id.check_mark);

            // Only vehicles can be selected, trim headers ignore clicks
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vehicleTrimNameAndId.isVehicle) {
                        // The selection is stored by id, not by position, so after the refresh
                        // every row rebinds and compares its id to the new selection.
                        selectedVehicleId = vehicleTrimNameAndId.id;
                        notifyDataSetChanged();
                        displayer.onVehicleSelected(vehicleTrimNameAndId.id,
                            vehicleTrimNameAndId.name,
                            vehicleTrimNameAndId.vehicleTrimName);

                    }
                }
            });
        }

        @Override
        public void bind(BaseViewHolder holder, VehicleTrimNameAndId vehicleTrimNameAndId) {
            // Kept so the click listener acts on the row currently shown after recycling.
            this.vehicleTrimNameAndId = vehicleTrimNameAndId;

            text.setText(this.vehicleTrimNameAndId.name);
            // When the inflated layout has no check_mark view, the lookup gave null and this step
            // is skipped; this happens because the holder also serves header rows.
            if (checkMark != null) {
                checkMark.setVisibility(vehicleTrimNameAndId.id.equals(selectedVehicleId) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
