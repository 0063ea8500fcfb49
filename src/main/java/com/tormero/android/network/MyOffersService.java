/*
 * Declares three Retrofit GET endpoints under the user/me items path; each one returns nothing and
 * delivers an ItemsResponse asynchronously through its Callback.
 */
package com.tormero.android.network;

import com.tormero.android.dto.ItemsResponse;

import retrofit.Callback;
import retrofit.http.GET;

public interface MyOffersService {

    @GET("/user/me/items/")
    void getSellingItems(Callback<ItemsResponse> callback);

    @GET("/user/me/items/archived/")
    void getSellingArchivedItems(Callback<ItemsResponse> callback);

    @GET("/user/me/items/buying/archived/")
    void getBuyingArchivedItems(Callback<ItemsResponse> callback);

}
