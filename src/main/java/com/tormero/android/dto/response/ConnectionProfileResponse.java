package com.tormero.android.dto.response;

import com.tormero.android.dto.ConnectionProfile;

import java.util.List;

/**
 * A page of the user's connections with the screen's title and texts.
 */
public class ConnectionProfileResponse extends BaseResponse {
    private Data data;

    public String getTitle() {
        return data != null ? data.title : null;
    }

    public String getDescription() {
        return data != null ? data.description : null;
    }

    public String getEmptyStateText() {
        return data != null ? data.emptyStateText : null;
    }

    /**
     * Null when data is missing; 0 means there is no further page.
     */
    public Integer getNextPageCursor() {
        return data != null ? data.nextPageCursor : null;
    }

    public List<ConnectionProfile> getConnections() {
        return data != null ? data.connections : null;
    }

    static class Data {
        String title;
        String description;
        String emptyStateText;
        Integer nextPageCursor;
        List<ConnectionProfile> connections;
    }
}
