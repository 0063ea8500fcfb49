/*
 * Retrofit declarations for the post-item flow: creating and updating an item, evaluating a post,
 * suggesting a category from a title or from a request body, and checking shippability, plus a
 * Dagger module that builds the service.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemPostRequestBody;
import com.tormero.android.dto.ItemPostRequestBodyV2;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.PostEvaluateRequestBody;
import com.tormero.android.dto.ShippabilityModelRequestBody;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.dto.response.ItemCategorizationResponse;
import com.tormero.android.dto.response.PostEvaluateResponse;
import com.tormero.android.dto.search.AutocategorizationRequestBody;
import com.tormero.android.dto.shipping.ShippabilityModelResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PostflowService
{
    /**
     * Create and update both return TormeRoNetworkObservable, but create takes the V2 body type
     * while update takes the older ItemPostRequestBody.
     */
    @POST("postflow/v1/items")
    TormeRoNetworkObservable<ItemResponse> postItem(@Body ItemPostRequestBodyV2 body);

    @PUT("postflow/v1/items/{itemId}")
    TormeRoNetworkObservable<ItemResponse> updateItem(@Path("itemId") long itemId, @Body ItemPostRequestBody body);

    @POST("postflow/v1/item/evaluate")
    Observable<PostEvaluateResponse> getPostPaywallEvaluateInfo(@Body PostEvaluateRequestBody requestBody);

    @GET("postflow/v1/item/categorize/")
    Observable<ItemCategorizationResponse> getItemCategorization(@Query("title") String title);

    /**
     * The path sits under ml/v2 rather than postflow/v1, but it resolves against the same Retrofit
     * base URL.
     */
    @POST("ml/v2/autocategorization/")
    Observable<AutocategorizationResponse> getAutocategorization(@Body AutocategorizationRequestBody body);

    @POST("postflow/v1/item/shippability/")
    Observable<ShippabilityModelResponse> getShippability(@Body ShippabilityModelRequestBody body);

    @dagger.Module
    class Module
    {
        @Provides
        @ApplicationScope
        PostflowService providePostflowService(@Named("service") Retrofit retrofit)
        {
            // Built from the Retrofit named "service"; ApplicationScope keeps one instance per
            // component of that scope.
            return retrofit.create(PostflowService.class);
        }
    }
}
