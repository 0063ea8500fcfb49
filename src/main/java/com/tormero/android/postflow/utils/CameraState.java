/*
 * Holds camera capabilities and settings (flash and focus mode flags, focus and metering area
 * limits, zoom limit and ratios) as a Parcelable, so they can be written to a Parcel and rebuilt
 * from it. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * and each boolean is stored as a single byte.
 */
package com.tormero.android.postflow.utils;

import android.hardware.Camera;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing cached parameters for the camera.
 */
public class CameraState implements Parcelable {

    boolean hasUnchangingCameraParameters;
    String flashMode = Camera.Parameters.FLASH_MODE_AUTO;

    boolean flashAutoModeEnabled;
    boolean flashOffModeEnabled;
    boolean flashOnModeEnabled;

    boolean focusAutoModeEnabled;
    boolean focusContinousModeEnabled;

    int maxFocusAreas;
    int maxMeteringAreas;
    int maxZoom;

    List<Integer> zoomRatios;

    /**
     * Sets the three limits to 0. The flags stay false, flashMode stays auto and zoomRatios stays
     * null until they are assigned.
     */
    public CameraState() {
        maxFocusAreas = 0;
        maxMeteringAreas = 0;
        maxZoom = 0;
    }

    /**
     * This must mirror writeToParcel field for field. Reading in any other order would shift the
     * data and load wrong values. Any byte other than 0 reads as true.
     */
    private CameraState(Parcel in) {
        hasUnchangingCameraParameters = in.readByte() != 0;
        flashMode = in.readString();
        flashAutoModeEnabled = in.readByte() != 0;
        flashOffModeEnabled = in.readByte() != 0;
        flashOnModeEnabled = in.readByte() != 0;
        focusAutoModeEnabled = in.readByte() != 0;
        focusContinousModeEnabled = in.readByte() != 0;
        maxFocusAreas = in.readInt();
        maxMeteringAreas = in.readInt();
        maxZoom = in.readInt();
        // A new list is created before readList fills it, so an instance rebuilt from a Parcel
        // starts with a non-null zoomRatios.
        zoomRatios = new ArrayList<>();
        in.readList(zoomRatios, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasUnchangingCameraParameters ? 1 : 0));
        dest.writeString(flashMode);
        dest.writeByte((byte) (flashAutoModeEnabled ? 1 : 0));
        dest.writeByte((byte) (flashOffModeEnabled ? 1 : 0));
        dest.writeByte((byte) (flashOnModeEnabled ? 1 : 0));
        dest.writeByte((byte) (focusAutoModeEnabled ? 1 : 0));
        dest.writeByte((byte) (focusContinousModeEnabled ? 1 : 0));
        dest.writeInt(maxFocusAreas);
        dest.writeInt(maxMeteringAreas);
        dest.writeInt(maxZoom);
        dest.writeList(zoomRatios);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this CREATOR. newArray only allocates an empty array of the given size.
     */
    public static final Creator<CameraState> CREATOR = new Creator<CameraState>() {
        @Override
        public CameraState createFromParcel(Parcel in) {
            return new CameraState(in);
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    };

    /**
     * This method reads none of this object's fields. It asks the system about the camera at
     * cameraIndex and returns a newly filled CameraInfo.
     */
    public Camera.CameraInfo getCameraInfo(int cameraIndex) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        return info;
    }
}
