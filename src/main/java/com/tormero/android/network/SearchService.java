/*
 * Retrofit interface for item search and item lists; both methods return RxJava Observables, so a
 * request is sent only when something subscribes.
 */
package com.tormero.android.network;

import com.tormero.android.dto.ItemListsResponse;
import com.tormero.android.dto.TormeRoResponse;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

public interface SearchService {
    /**
     * page and limit are always sent, and each entry of params adds one more query pair.
     */
    @GET("/items/")
    Observable<TormeRoResponse> search(@Query("page") int page, @Query("limit") int limit, @QueryMap Map<String, String> params);

    @GET("/itemlists/")
    Observable<ItemListsResponse> getItemLists();
}
