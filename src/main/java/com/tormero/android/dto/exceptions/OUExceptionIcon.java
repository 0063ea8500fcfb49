package com.tormero.android.dto.exceptions;

import android.net.Uri;

public class OUExceptionIcon {
    private String url;
    private boolean visible;

    /**
     * Uri.EMPTY when the server sent no url.
     */
    public Uri getUri() {
        return url == null || url.isEmpty() ? Uri.EMPTY : Uri.parse(url);
    }

    public boolean isVisible() {
        return visible;
    }
}
