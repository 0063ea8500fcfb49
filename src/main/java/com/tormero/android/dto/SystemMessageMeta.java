/*
 * Describes a system message's title, body, header icon URL and a list of actions, each action
 * holding text, an in-app path and an external URL. Getters smooth over missing data: a null list
 * counts as zero actions, and null text reads as an empty string. Both the message and its actions
 * are Parcelable, and the message writes its actions as a typed list after its three strings.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SystemMessageMeta implements Parcelable{

    /**
     * One tappable action on a system message; all three strings may be null.
     */
    public static class SystemMessageAction implements Parcelable {

        /**
         * Used by the outer class's createTypedArrayList to rebuild each action in the list.
         */
        public static final Creator<SystemMessageAction> CREATOR = new Creator<SystemMessageAction>() {
            @Override
            public SystemMessageAction createFromParcel(Parcel source) {
                return new SystemMessageAction(source);
            }

            @Override
            public SystemMessageAction[] newArray(int size) {
                return new SystemMessageAction[size];
            }
        };
        private String actionText;
        private String actionPath;
        private String externalUrl;

        private SystemMessageAction(String actionText, String actionPath, String externalUrl) {
            this.actionText = actionText;
            this.actionPath = actionPath;
            this.externalUrl = externalUrl;
        }

        public String getActionText() {
            return actionText;
        }

        public String getActionPath() {
            return actionPath;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actionText);
            dest.writeString(this.actionPath);
            dest.writeString(this.externalUrl);
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        protected SystemMessageAction(Parcel in) {
            this.actionText = in.readString();
            this.actionPath = in.readString();
            this.externalUrl = in.readString();
        }

    }

    public static final Creator<SystemMessageMeta> CREATOR = new Creator<SystemMessageMeta>() {
        @Override
        public SystemMessageMeta createFromParcel(Parcel source) {
            return new SystemMessageMeta(source);
        }

        @Override
        public SystemMessageMeta[] newArray(int size) {
            return new SystemMessageMeta[size];
        }
    };
    private List<SystemMessageAction> actions;
    private String titleText;
    private String bodyText;
    private String iconUrl;

    /**
     * A null action list is reported as 0 actions, so callers can loop up to this count without a
     * null check.
     */
    public int getActionCount() {
        if(actions != null) {
            return actions.size();
        } else {
            return 0;
        }
    }

    /**
     * Any index at or past the count gives null, not an exception. With 2 actions, index 2 gives
     * null; with a null list, index 0 gives null because the count is 0.
     */
    public SystemMessageAction getAction(int actionNum) {
        if(actionNum >= getActionCount()) {
            return null;
        }

        return actions.get(actionNum);
    }

    /**
     * A missing title becomes "", so it can be shown without a null check.
     */
    public String getTitleText() {
        if(titleText == null) {
            return "";
        } else {
            return titleText;
        }
    }

    public String getBodyText() {
        if(bodyText == null) {
            return "";
        } else {
            return bodyText;
        }
    }

    public String getHeaderIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleText);
        dest.writeString(this.bodyText);
        dest.writeString(this.iconUrl);
        // Actions are written last; the Parcel constructor reads them last with
        // SystemMessageAction.CREATOR.
        dest.writeTypedList(this.actions);
    }

    /**
     * Reads the three strings and then the typed list, matching writeToParcel; a null list written
     * there is read back as null.
     */
    private SystemMessageMeta(Parcel in) {
        this.titleText = in.readString();
        this.bodyText = in.readString();
        this.iconUrl = in.readString();
        this.actions = in.createTypedArrayList(SystemMessageAction.CREATOR);
    }

}
