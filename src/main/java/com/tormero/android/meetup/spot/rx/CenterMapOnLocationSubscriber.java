/*
 * Recenters the meetup map whenever the observed stream emits a Location. The presenter is held
 * only through a WeakReference, so a long-lived stream does not keep it alive; once it is
 * collected, updates are dropped silently.
 */
package com.tormero.android.meetup.spot.rx;

import android.location.Location;

import com.tormero.android.meetup.spot.map.MeetupMapContract;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public class CenterMapOnLocationSubscriber extends Subscriber<Location> {
  private WeakReference<MeetupMapContract.Presenter> callbackPresenterRef;
  private final boolean enableZoom;

  public CenterMapOnLocationSubscriber(MeetupMapContract.Presenter presenter, boolean enableZoom) {
    callbackPresenterRef = new WeakReference<>(presenter);
    this.enableZoom = enableZoom;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable exception) {
    // Errors are only logged and are never passed on to the presenter.
    LogHelper.e(getClass(), exception);
  }

  @Override
  public void onNext(Location location) {
    if (isUnsubscribed()) {
      return;
    }

    // Returns quietly once the presenter has been garbage-collected.
    MeetupMapContract.Presenter presenter = callbackPresenterRef.get();
    if (presenter == null) {
      return;
    }

    // A fix with either coordinate exactly 0 is skipped; for example, latitude 0.0 with longitude
    // 12.5 never reaches centerOnLocation.
    if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
      presenter.centerOnLocation(location.getLatitude(), location.getLongitude(), enableZoom);
    }
  }
}
