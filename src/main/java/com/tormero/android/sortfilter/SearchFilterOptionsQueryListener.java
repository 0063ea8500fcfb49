/*
 * Filter callback that can also start a new category and query search.
 */
package com.tormero.android.sortfilter;

public interface SearchFilterOptionsQueryListener extends SearchFilterOptionsListener
{
    void applyNewQueryWithHistory(String category, String query, String analyticsSource, int numShowTimes);
}
