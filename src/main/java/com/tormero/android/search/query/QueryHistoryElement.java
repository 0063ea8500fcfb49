package com.tormero.android.search.query;

/**
 * One submitted query with the source it came from, kept so the query screen can step back to it.
 */
public class QueryHistoryElement {

    private final String query;
    private final String source;

    public QueryHistoryElement(String query, String source) {
        this.query = query;
        this.source = source;
    }

    public String getQuery() {
        return query;
    }

    public String getSource() {
        return source;
    }
}
