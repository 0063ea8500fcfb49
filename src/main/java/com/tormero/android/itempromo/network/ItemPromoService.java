/*
 * Declares four Retrofit endpoints for item promos: fetching the promos available for an item,
 * applying a promo, activating one, and sending a client audit event. The nested Dagger module
 * builds a single implementation per application scope from the Retrofit instance named "service".
 * The available-promos call returns the app's own network observable type. The other three return
 * plain Retrofit Calls, which send nothing until the caller executes or enqueues them.
 */
package com.tormero.android.itempromo.network;

import com.tormero.android.billing.dto.BillingAuditEvent;
import com.tormero.android.billing.dto.PromotedProductActivationPayload;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.itempromo.dto.ActivatePromoResponse;
import com.tormero.android.itempromo.dto.AvailablePromosResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ItemPromoService {
    /**
     * Registers the Retrofit-generated implementation with Dagger so callers can inject
     * ItemPromoService directly.
     */
    @dagger.Module class Module {
        @ApplicationScope
        @Provides
        public ItemPromoService itemPromoService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(ItemPromoService.class);
        }
    }

    /**
     * The item id fills the path segment, skip_item_check becomes a query parameter, and
     * experimentData is sent as the OU-Experiment-Data header.
     */
    @GET("itempromo/v1/query/promos/available/{itemId}")
    TormeRoNetworkObservable<AvailablePromosResponse> getAvailablePromos(
            @Path("itemId") String itemId,
            @Query("skip_item_check") boolean skipItemCheck,
            @Header("OU-Experiment-Data") String experimentData);

    @POST("itempromo/v1/promo/apply")
    Call<BaseResponse> apply(
            @Body PromotedProductApplyPayload payload);

    /**
     * The activation payload goes as the JSON body, alongside the same experiment header used for
     * querying promos.
     */
    @POST("itempromo/v1/activate/promo")
    Call<ActivatePromoResponse> activate(
            @Body PromotedProductActivationPayload payload,
            @Header("OU-Experiment-Data") String experimentData);

    @POST("itempromo/v1/activate/audit_client_event")
    Call<BaseResponse> audit(@Body BillingAuditEvent event);
}
