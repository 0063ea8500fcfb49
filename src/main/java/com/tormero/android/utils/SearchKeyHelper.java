/*
 * Remembers which search key applies from each list position onward, and finds the key for any
 * position from the nearest recorded position at or below it.
 */
package com.tormero.android.utils;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Module;
import dagger.Provides;

import java.util.Map;
import java.util.TreeMap;

public class SearchKeyHelper
{
    TreeMap<Integer, String> treeMap = new TreeMap<>();

    public void setSearchResultId(int position, String searchKey)
    {
        // Recording the same position again replaces its key.
        treeMap.put(position, searchKey);
    }

    public String getSearchKey(Integer position)
    {
        // Example: with "a" at 0 and "b" at 20, position 25 gives "b" and 5 gives "a"; below the
        // first recorded position the result is null.
        Map.Entry<Integer, String> entry = treeMap.floorEntry(position);
        return entry == null ? null : entry.getValue();
    }

    public void clear()
    {
        treeMap.clear();
    }

    @Module
    public static class SearchKeyHelperModule
    {
        @Provides
        @ApplicationScope
        public SearchKeyHelper searchKeyHelper()
        {
            return new SearchKeyHelper();
        }
    }
}
