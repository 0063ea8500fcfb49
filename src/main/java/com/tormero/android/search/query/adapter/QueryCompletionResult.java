/*
 * Carries one completion row: a RecentQuery holding the text to show, a source string that decides
 * which list the row belongs to, and a parent session id handed back to the model on selection. It
 * is Parcelable, and its equality covers only the query and the source, which the adapter's diff
 * uses to detect changed rows.
 */
package com.tormero.android.search.query.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.recentquery.RecentQuery;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QueryCompletionResult implements Parcelable {
  @Retention(RetentionPolicy.RUNTIME)
  public @interface LIST_TYPE {
    public static final int UNKNOWN = 0;
    public static final int RECENTS = 1;
    public static final int SUGGESTIONS = 2;
  }

  public final String source;
  public final String parentSessionId;
  public RecentQuery suggestedQuery;

  public QueryCompletionResult(String text, String source) {
    this(text, source, "");
  }

  public QueryCompletionResult(RecentQuery suggestedQuery, String source) {
    this(suggestedQuery, source, "");
  }

  /**
   * Plain text is wrapped in a new RecentQuery with id 0 and the current time in milliseconds, as
   * a string.
   */
  public QueryCompletionResult(String text, String source, String parentSessionId) {
    this(
        new RecentQuery(0, text, String.valueOf(System.currentTimeMillis())),
        source,
        parentSessionId);
  }

  public QueryCompletionResult(RecentQuery suggestedQuery, String source, String parentSessionId) {
    this.source = source;
    this.suggestedQuery = suggestedQuery;
    this.parentSessionId = parentSessionId;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof QueryCompletionResult)) {
      return false;
    }
    QueryCompletionResult that = (QueryCompletionResult) object;

    return recentQueryEquals(that.suggestedQuery) && StringUtils.equals(that.source, this.source);
  }

  private boolean recentQueryEquals(RecentQuery otherRecentQuery) {
    return suggestedQuery != null
        ? suggestedQuery.equals(otherRecentQuery)
        : otherRecentQuery == null;
  }

  @Override
  public int hashCode() {
    int result = source != null ? source.hashCode() : 0;
    result = 31 * result + (suggestedQuery != null ? suggestedQuery.hashCode() : 0);
    return result;
  }

  /**
   * Example: source "recents" gives RECENTS (1), a header built with "autocomplete" gives
   * SUGGESTIONS (2), and null or any other text gives UNKNOWN (0).
   */
  public @LIST_TYPE int getListType() {
    if ("autocomplete".equals(source)) {
      return LIST_TYPE.SUGGESTIONS;
    } else if ("recents".equals(source)) {
      return LIST_TYPE.RECENTS;
    } else {
      return LIST_TYPE.UNKNOWN;
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(source);
    parcel.writeString(parentSessionId);
    parcel.writeParcelable(suggestedQuery, flags);
  }

  protected QueryCompletionResult(Parcel parcel) {
    source = parcel.readString();
    parentSessionId = parcel.readString();
    suggestedQuery = parcel.readParcelable(RecentQuery.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The presenter uses this to decide whether a selection goes through the action path controller
   * instead of submitting its text.
   */
  public boolean hasActionPath() {
    return StringUtils.isNotBlank(suggestedQuery.getActionPath());
  }

  public static final Creator<QueryCompletionResult> CREATOR =
      new Creator<QueryCompletionResult>() {
        @Override
        public QueryCompletionResult createFromParcel(Parcel source) {
          return new QueryCompletionResult(source);
        }

        @Override
        public QueryCompletionResult[] newArray(int size) {
          return new QueryCompletionResult[size];
        }
      };
}
