/*
 * Callback for applying search query parameters and removing one by key.
 */
package com.tormero.android.sortfilter;

import java.util.Map;

public interface SearchFilterOptionsListener
{
    void applyFilter(Map<String, String> queryParams);

    void removeFilter(String key);
}
