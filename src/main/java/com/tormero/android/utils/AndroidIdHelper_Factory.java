package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AndroidIdHelper on the application the provider hands out.
 */
public final class AndroidIdHelper_Factory implements Factory<AndroidIdHelper> {
  private final Provider<TormeRoApplication> contextProvider;

  public AndroidIdHelper_Factory(Provider<TormeRoApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIdHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidIdHelper_Factory create(Provider<TormeRoApplication> contextProvider) {
    return new AndroidIdHelper_Factory(contextProvider);
  }

  public static AndroidIdHelper newInstance(TormeRoApplication context) {
    return new AndroidIdHelper(context);
  }
}
