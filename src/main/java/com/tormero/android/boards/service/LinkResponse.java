/*
 * Wraps a share link inside a nested data object. getLink returns null when either the data object
 * or its link is missing.
 */
package com.tormero.android.boards.service;

import com.tormero.android.boards.data.Link;
import com.tormero.android.dto.response.BaseResponse;

public class LinkResponse extends BaseResponse {
    private LocalData data;

    public Link getLink() {
        if (data != null && data.getLink() != null) {
            return data.getLink();
        }
        return null;
    }

    private static class LocalData {
        Link link;

        public Link getLink() {
            return link;
        }
    }
}
