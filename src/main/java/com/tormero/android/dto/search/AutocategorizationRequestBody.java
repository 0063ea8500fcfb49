/*
 * Wraps a single title string, fixed at construction, as a request body.
 */
package com.tormero.android.dto.search;

public class AutocategorizationRequestBody {
    private String title;

    public AutocategorizationRequestBody(String title) {
        this.title = title;
    }
}
