/*
 * Receives filter values as name-to-value string maps and drops values by key.
 */
package com.tormero.android.sortfilter;

import java.util.Map;

public interface SortAndFilterDataModel {

    void apply(Map<String, String> data);

    void remove(String key);
}
