package com.tormero.android.dto.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.gson.GsonManager;

import java.util.List;

/**
 * What the server asks the app to show for an error. Parcelled as its JSON.
 */
public class OUExceptionContext implements Parcelable {
    private Layout layout;
    private String title;
    private String message;
    private OUExceptionIcon icon;
    private List<OUExceptionAction> actions;
    private boolean dismissible;

    public Layout getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public OUExceptionIcon getIcon() {
        return icon;
    }

    public List<OUExceptionAction> getActions() {
        return actions;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public static class Layout {
        private String type;

        public String getType() {
            return type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    public static final Creator<OUExceptionContext> CREATOR = new Creator<OUExceptionContext>() {
        @Override
        public OUExceptionContext createFromParcel(Parcel source) {
            return GsonManager.getGson().fromJson(source.readString(), OUExceptionContext.class);
        }

        @Override
        public OUExceptionContext[] newArray(int size) {
            return new OUExceptionContext[size];
        }
    };
}
