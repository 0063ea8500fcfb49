/*
 * Keeps the query the user typed next to the query that is actually sent in ad requests, so a
 * rewritten request query lasts until a different user query arrives.
 */
package com.tormero.android.ads.util;

import com.tormero.android.utils.DeveloperUtil;

public class AdQueryManager {

    private Query query;

    private boolean isNewQuery(String originalQuery) {
        return query == null || !query.originalQuery.equals(originalQuery);
    }

    public String getAdRequestQuery() {
        return query == null ? "" : query.adRequestQuery;
    }

    /**
     * Example: "shoes" returns true; "shoes" again returns false and keeps any altered request
     * query; "boots" returns true and resets both values to "boots".
     */
    public boolean attemptToSetQueryAndReturnTrueIfSuccessful(String query) {
        if (isNewQuery(query)) {
            this.query = new Query(query);
            return true;
        }
        return false;
    }

    public void setAlteredQuery(String alteredQuery) {
        DeveloperUtil.Assert(query != null, "Query should be present");
        if (alteredQuery != null) {
            query.adRequestQuery = alteredQuery;
        }
    }

    static class Query {

        private String originalQuery;
        private String adRequestQuery;

        public Query(String query) {
            originalQuery = query == null ? "" : query;
            adRequestQuery = query == null ? "" : query;
        }
    }

}
