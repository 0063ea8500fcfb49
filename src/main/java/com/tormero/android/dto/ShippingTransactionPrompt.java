/*
 * Holds the title, body and the two button labels of the dialog shown before a seller marks an
 * item shipped, and carries them through a Parcel as four strings written and read in the same
 * order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingTransactionPrompt implements Parcelable {
    private String promptTitle;
    private String promptBody;
    private String promptCancelButtonTitle;
    private String promptAcceptButtonTitle;

    public String getPromptTitle() {
        return this.promptTitle;
    }

    public String getPromptBody() {
        return this.promptBody;
    }

    public String getPromptCancelButtonTitle() {
        return this.promptCancelButtonTitle;
    }

    public String getPromptAcceptButtonTitle() {
        return this.promptAcceptButtonTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promptTitle);
        dest.writeString(this.promptBody);
        dest.writeString(this.promptCancelButtonTitle);
        dest.writeString(this.promptAcceptButtonTitle);
    }

    public static final Creator<ShippingTransactionPrompt> CREATOR = new Creator<ShippingTransactionPrompt>() {
        @Override
        public ShippingTransactionPrompt createFromParcel(Parcel source) {
            // Built with the implicit no-arg constructor, then filled field by field in the order
            // writeToParcel uses. A null string round-trips as null, so any missing label stays
            // missing after unparcelling.
            ShippingTransactionPrompt prompt = new ShippingTransactionPrompt();

            prompt.promptTitle = source.readString();
            prompt.promptBody = source.readString();
            prompt.promptCancelButtonTitle = source.readString();
            prompt.promptAcceptButtonTitle = source.readString();
            return prompt;
        }

        @Override
        public ShippingTransactionPrompt[] newArray(int size) {
            return new ShippingTransactionPrompt[size];
        }
    };
}
