package com.tormero.android.payments.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.WimmResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PtpPaymentsService {

  /**
   * The id is a long placed into the path as decimal digits, so 42 requests
   * ptppayments/v1/payment/42/wimm.
   */
  @GET("ptppayments/v1/payment/{payment_id}/wimm")
  TormeRoNetworkObservable<WimmResponse> getWimmInfo(@Path("payment_id") long paymentId);

  @dagger.Module
  class Module {
    @ApplicationScope
    @Provides
    public PtpPaymentsService providePtpPaymentsService(@Named("service") Retrofit restAdapter) {
      return restAdapter.create(PtpPaymentsService.class);
    }
  }
}
