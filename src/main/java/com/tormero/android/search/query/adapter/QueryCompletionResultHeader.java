/*
 * Header row for the query list. It equals another header only when query and source match and
 * both hold the same source String reference.
 */
package com.tormero.android.search.query.adapter;

class QueryCompletionResultHeader extends QueryCompletionResult {

  QueryCompletionResultHeader(String displayText, String source) {
    super(displayText, source);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof QueryCompletionResultHeader
        && super.equals(object)
        && ((QueryCompletionResultHeader) object).source == this.source;
  }
}
