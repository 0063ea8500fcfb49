package com.tormero.android.payments.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.PostPaymentLocationResponse;
import com.tormero.android.payments.dagger.DaggerPaymentServiceComponent;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Reports where the device was when a payment ("paymentId", "isSeller") completed. The newest
 * last-known fix of any provider is sent; without location permission or a fix, 0,0 is sent with
 * accuracy -1, which no real fix has.
 */
public class PaymentLocationService extends IntentService {

  @Inject
  PaymentService paymentService;

  public PaymentLocationService() {
    super("PaymentLocationService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    DaggerPaymentServiceComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent()).build()
        .inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent == null || !NetworkUtils.isNetworkAvailable(getApplicationContext())) {
      return;
    }
    long paymentId = intent.getLongExtra("paymentId", 0);
    boolean isSeller = intent.getBooleanExtra("isSeller", false);
    Location location = lastKnownLocation();
    double longitude = location != null ? location.getLongitude() : 0;
    double latitude = location != null ? location.getLatitude() : 0;
    float accuracy = location != null ? location.getAccuracy() : -1f;

    paymentService.postPaymentLocation(paymentId, isSeller, longitude, latitude, accuracy)
        .subscribeOn(Schedulers.immediate())
        .subscribe(new Subscriber<PostPaymentLocationResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            LogHelper.e(PaymentLocationService.class, e);
          }

          @Override
          public void onNext(PostPaymentLocationResponse response) {
          }
        });
  }

  private Location lastKnownLocation() {
    boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
    boolean coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
    if (!fine && !coarse) {
      return null;
    }
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (locationManager == null) {
      return null;
    }
    Location newest = null;
    try {
      for (String provider : locationManager.getProviders(true)) {
        Location candidate = locationManager.getLastKnownLocation(provider);
        if (candidate != null && (newest == null || candidate.getTime() > newest.getTime())) {
          newest = candidate;
        }
      }
    } catch (SecurityException e) {
      LogHelper.e(getClass(), e);
    }
    return newest;
  }
}
