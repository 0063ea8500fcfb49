/*
 * Holds one vehicle's attributes behind getters only: year, make, model, mileage, VIN, title,
 * color, seller type, style, options, fuel economy, fundamentals and two nested history objects.
 * Data arrives either from JSON, where the key "carfax" fills carFaxMap, or from a Parcel through
 * CREATOR and the private constructor. That constructor must read the fields in exactly the order
 * writeToParcel writes them. The nested VehicleHistory and VehicleExternalHistoryReport travel as
 * Parcelables. equals and hashCode use the same ten fields, so instances that differ only in VIN,
 * options, history objects, MPG figures or fundamentals count as equal.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleAttributes implements Parcelable {

    /**
     * Raw string pairs from the JSON "carfax" object. The field can be null after JSON parsing but
     * never after unparcelling, because the Parcel constructor always builds a map, which is empty
     * when the written count was 0.
     */
    @Deprecated
    @SerializedName(value="carfax")
    private Map<String, String> carFaxMap;

    /**
     * Year, make, model and mileage stay as strings exactly as received; nothing in this class
     * parses them into numbers.
     */
    private String vehicleYear;
    private String vehicleMake;
    private String vehicleModel;
    private String vehicleMiles;
    private String vehicleVin;
    @Deprecated
    private VehicleHistory vehicleHistory;
    private String vehicleId;

    /**
     * The ...Key getters return these three unchanged; this class does no lookup on them.
     */
    private String vehicleTitleStatus;
    private String vehicleColor;
    private String vehicleSellerType;

    private String vehicleStyleDisplay;
    /**
     * Exposed through getVehicleFeatures, not through a getter named after the field.
     */
    private String vehicleOptions;
    private VehicleExternalHistoryReport vehicleExternalHistoryReport;
    /**
     * Primitive ints read as 0 when absent, so a stored 0 cannot be told apart from a missing
     * figure.
     */
    private int vehicleCityMpg;
    private int vehicleHighwayMpg;
    private List<String> vehicleFundamentals;

    public Map<String, String> getCarFaxMap() {
        return carFaxMap;
    }
    public String getVehicleYear() {
        return vehicleYear;
    }

    public String getVehicleMake() { return vehicleMake; }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleMiles() {
        return vehicleMiles;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public VehicleHistory getVehicleHistory() { return vehicleHistory; }

    public String getVehicleId() { return vehicleId; }

    public String getVehicleTitleStatusKey() {
        return vehicleTitleStatus;
    }

    public String getVehicleColorKey() {
        return vehicleColor;
    }

    public String getVehicleSellerTypeKey() {
        return vehicleSellerType;
    }

    public String getVehicleStyleDisplayString() {
        return vehicleStyleDisplay;
    }

    public String getVehicleFeatures() {
        return vehicleOptions;
    }

    public VehicleExternalHistoryReport getVehicleExternalHistoryReport() { return vehicleExternalHistoryReport; }

    public int getVehicleCityMpg() {
        return vehicleCityMpg;
    }

    public int getVehicleHighwayMpg() {
        return vehicleHighwayMpg;
    }

    public List<String> getVehicleFundamentals() {
        return vehicleFundamentals;
    }

    // Parcel implementation
    public static final Creator<VehicleAttributes> CREATOR = new Creator<VehicleAttributes>() {
        // Android calls this to rebuild an instance; all the reading happens in the private
        // constructor.
        public VehicleAttributes createFromParcel(Parcel in) {
            return new VehicleAttributes(in);
        }

        public VehicleAttributes[] newArray(int size) {
            return new VehicleAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The map is flattened as a count followed by alternating key and value strings, and a
        // null map writes a count of 0. For example, a map of {a=1, b=2} writes 2, a, 1, b, 2,
        // with pair order following the map's iteration.
        if (carFaxMap == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(carFaxMap.size());
            for (Map.Entry<String, String> pair : carFaxMap.entrySet()) {
                dest.writeString(pair.getKey());
                dest.writeString(pair.getValue());
            }
        }
        // The remaining fields follow in a fixed order that the constructor mirrors one for one.
        // Adding, removing or reordering a write here without the matching read shifts every later
        // field. vehicleVin goes last, apart from the other strings.
        dest.writeString(vehicleYear);
        dest.writeString(vehicleMake);
        dest.writeString(vehicleModel);
        dest.writeString(vehicleMiles);
        // writeParcelable stores a null marker for a null object, so an absent history comes back
        // as null.
        dest.writeParcelable(vehicleHistory, flags);
        dest.writeString(vehicleId);

        dest.writeString(vehicleTitleStatus);
        dest.writeString(vehicleColor);
        dest.writeString(vehicleSellerType);

        dest.writeString(vehicleStyleDisplay);
        dest.writeString(vehicleOptions);
        dest.writeParcelable(vehicleExternalHistoryReport, flags);
        dest.writeInt(vehicleCityMpg);
        dest.writeInt(vehicleHighwayMpg);
        dest.writeStringList(vehicleFundamentals);
        dest.writeString(vehicleVin);

    }

    /**
     * The first int is the entry count; each loop pass then reads a key and a value, in the order
     * writeToParcel wrote them.
     */
    private VehicleAttributes(Parcel in) {
        int size = in.readInt();
        carFaxMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            carFaxMap.put(in.readString(), in.readString());
        }
        vehicleYear = in.readString();
        vehicleMake = in.readString();
        vehicleModel = in.readString();
        vehicleMiles = in.readString();
        // The nested type's class loader is passed so the Parcel can resolve the class name it
        // wrote.
        vehicleHistory = in.readParcelable(VehicleHistory.class.getClassLoader());
        vehicleId = in.readString();

        vehicleTitleStatus = in.readString();
        vehicleColor = in.readString();
        vehicleSellerType = in.readString();

        vehicleStyleDisplay = in.readString();
        vehicleOptions = in.readString();
        vehicleExternalHistoryReport = in.readParcelable(VehicleExternalHistoryReport.class.getClassLoader());
        vehicleCityMpg = in.readInt();
        vehicleHighwayMpg = in.readInt();
        // Returns null when a null list was written with writeStringList, so an absent list stays
        // absent.
        vehicleFundamentals = in.createStringArrayList();
        // Read last to match its position at the end of writeToParcel.
        vehicleVin = in.readString();
    }

    /**
     * Two instances are equal when their classes match and ten fields are each equal or both null:
     * carFaxMap, year, make, model, title status, color, seller type, miles, id and style display.
     * VIN, options, both history objects, the MPG values and fundamentals are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleAttributes that = (VehicleAttributes) o;

        if (carFaxMap != null ? !carFaxMap.equals(that.carFaxMap) : that.carFaxMap != null)
            return false;
        if (vehicleYear != null ? !vehicleYear.equals(that.vehicleYear) : that.vehicleYear != null)
            return false;
        if (vehicleMake != null ? !vehicleMake.equals(that.vehicleMake) : that.vehicleMake != null)
            return false;
        if (vehicleModel != null ? !vehicleModel.equals(that.vehicleModel) : that.vehicleModel != null)
            return false;
        if (vehicleTitleStatus != null ? !vehicleTitleStatus.equals(that.vehicleTitleStatus) : that.vehicleTitleStatus != null)
            return false;
        if (vehicleColor != null ? !vehicleColor.equals(that.vehicleColor) : that.vehicleColor != null)
            return false;
        if (vehicleSellerType != null ? !vehicleSellerType.equals(that.vehicleSellerType) : that.vehicleSellerType != null)
            return false;
        if (vehicleMiles != null ? !vehicleMiles.equals(that.vehicleMiles) : that.vehicleMiles != null)
            return false;
        if (vehicleId != null ? !vehicleId.equals(that.vehicleId) : that.vehicleId != null)
            return false;
        return vehicleStyleDisplay != null ? vehicleStyleDisplay.equals(that.vehicleStyleDisplay) : that.vehicleStyleDisplay == null;

    }

    /**
     * Chains the same ten fields that equals compares, multiplying by 31 at each step and counting
     * a null as 0, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        int result = carFaxMap != null ? carFaxMap.hashCode() : 0;
        result = 31 * result + (vehicleYear != null ? vehicleYear.hashCode() : 0);
        result = 31 * result + (vehicleMake != null ? vehicleMake.hashCode() : 0);
        result = 31 * result + (vehicleModel != null ? vehicleModel.hashCode() : 0);
        result = 31 * result + (vehicleMiles != null ? vehicleMiles.hashCode() : 0);
        result = 31 * result + (vehicleId != null ? vehicleId.hashCode() : 0);
        result = 31 * result + (vehicleTitleStatus != null ? vehicleTitleStatus.hashCode() : 0);
        result = 31 * result + (vehicleColor != null ? vehicleColor.hashCode() : 0);
        result = 31 * result + (vehicleSellerType != null ? vehicleSellerType.hashCode() : 0);
        result = 31 * result + (vehicleStyleDisplay != null ? vehicleStyleDisplay.hashCode() : 0);
        return result;
    }
}
