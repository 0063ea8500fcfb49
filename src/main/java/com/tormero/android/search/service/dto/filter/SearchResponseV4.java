/*
 * Search response whose data starts as an empty SearchDataV4, so getData returns an object even
 * before anything is assigned. Status handling comes from TormeRoSearchResponse.
 */
package com.tormero.android.search.service.dto.filter;

import com.tormero.android.search.service.dto.SearchDataV4;

public class SearchResponseV4 extends TormeRoSearchResponse {
    private SearchDataV4 data = new SearchDataV4();

    @Override
    public SearchDataV4 getData() {
        return data;
    }

    @Override
    public String toString() {
       return "SearchResponseV4 [data=" + data + "] " + super.toString();
    }
}
