/*
 * Declares the versioned autos endpoints as Retrofit calls: reading and writing the car buyer
 * profile, syncing vehicle info with a token, and fetching vehicle features and styles. Some
 * methods return plain RxJava Observables and others the custom network observable type. The
 * implementation is built by the module from the Retrofit instance named "service".
 */
package com.tormero.android.network;

import com.tormero.android.autos.dto.AutosFlatFileResponse;
import com.tormero.android.autos.dto.CarBuyerProfileBody;
import com.tormero.android.autos.dto.CarBuyerProfileResponseV2;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AutosService {

    @GET("autos/v1/buyerprofile/")
    TormeRoNetworkObservable<CarBuyerProfileResponseV2> getCarBuyerProfile();

    @GET("autos/v1/vehicleinfo")
    Observable<AutosFlatFileResponse> getTrimInfo(@Query("last_sync_token") String token);

    @GET("autos/v1/vehicleinfo/features/")
    Observable<VehicleFeaturesResponse> getVehicleFeatures(@Query("vehicle_id") String vehicleId);

    /**
     * Overload on the same path that adds item_id; vehicleId "abc" and itemId 7 give
     * "?vehicle_id=abc&item_id=7".
     */
    @GET("autos/v1/vehicleinfo/features/")
    Observable<VehicleFeaturesResponse> getVehicleFeatures(@Query("vehicle_id") String vehicleId, @Query("item_id") long itemId);

    @GET("autos/v1/vehicleinfo/styles/")
    Observable<AutosVehicleStyleResponse> getVehicleStyles(@Query("year") String year, @Query("make") String make, @Query("model") String model);

    @POST("autos/v1/buyerprofile/")
    TormeRoNetworkObservable<BaseResponse> setCarBuyerProfile(@Body CarBuyerProfileBody body);


    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        AutosService provideAutoService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(AutosService.class);
        }
    }

}
