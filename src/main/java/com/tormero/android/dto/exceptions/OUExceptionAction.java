package com.tormero.android.dto.exceptions;

import android.net.Uri;

public class OUExceptionAction {
    private String label;
    private String actionPath;
    private OUExceptionIcon icon;

    public String getLabel() {
        return label;
    }

    /**
     * Uri.EMPTY when the action has no path, so the button only dismisses.
     */
    public Uri getActionPathUri() {
        return actionPath == null || actionPath.isEmpty() ? Uri.EMPTY : Uri.parse(actionPath);
    }

    public OUExceptionIcon getIcon() {
        return icon;
    }
}
