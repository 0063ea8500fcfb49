/*
 * Holds the text, button label and drawable for the empty-state row; the adapter's empty-state
 * view holder reads these package-private fields directly when it is created.
 */
package com.tormero.android.myoffers.adapter;

import androidx.annotation.DrawableRes;

public class EmptyStateInformationWrapper {
    String emptyStateDisplayText;
    String actionButtonText;
    @DrawableRes int imageViewID;

    public void setEmptyStateDisplayText(String emptyStateDisplayText) {
        this.emptyStateDisplayText = emptyStateDisplayText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public void setImageViewID(int imageViewID) {
        this.imageViewID = imageViewID;
    }
}
