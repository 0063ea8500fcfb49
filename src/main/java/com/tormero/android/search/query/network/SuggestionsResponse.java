/*
 * Holds an autocomplete reply: a top-level userId plus a nested data object that carries the
 * prefix, session id and suggestion list.
 */
package com.tormero.android.search.query.network;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.database.recentquery.RecentQuery;
import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class SuggestionsResponse extends BaseResponse {

    private String userId;
    protected LocalData data;

    /**
     * Every getter except getUserId reads through data, so data must be present in the reply
     * before these are called.
     */
    public String getPrefix() { return data.prefix; }
    public String getSessionId() { return data.sessionId; }
    public List<RecentQuery> getRecentQueries() { return data.recentQueries; }
    public String getUserId() { return userId; }

    static class LocalData {
        private String prefix;
        private String sessionId;
        /**
         * The JSON key suggestions fills recentQueries, so the list is read under a different name
         * than it arrives with.
         */
        @SerializedName("suggestions")
        List<RecentQuery> recentQueries;

    }
}
