/*
 * Retrofit GET for autocomplete suggestions, sending the prefix and delivery parameters as query
 * values and emitting a SuggestionsResponse Observable.
 */
package com.tormero.android.search.query.network;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AutoCompleteService {

    @GET("autocomplete/v1/suggestions")
    Observable<SuggestionsResponse> getSuggestions(@Query("prefix") String query, @Query("delivery_param") String deliveryParams);

}
