/*
 * Dagger members injector that assigns Picasso and UserUtilProvider into PaymentHistoryFragment's
 * package-visible fields. The fragment's onCreate calls component.inject, which sets both fields
 * before onCreateView builds the adapter.
 */
package com.tormero.android.payments.fragments;

import com.tormero.android.providers.UserUtilProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryFragment_MembersInjector implements MembersInjector<PaymentHistoryFragment> {
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  public PaymentHistoryFragment_MembersInjector(
      Provider<Picasso> picassoInstanceProvider, Provider<UserUtilProvider> userUtilProvider) {
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<PaymentHistoryFragment> create(
      Provider<Picasso> picassoInstanceProvider, Provider<UserUtilProvider> userUtilProvider) {
    return new PaymentHistoryFragment_MembersInjector(
        picassoInstanceProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    // Picasso is resolved first. Each call asks both providers again, so whether an instance is
    // shared depends on their scope.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  public static void injectPicassoInstance(PaymentHistoryFragment instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectUserUtilProvider(
      PaymentHistoryFragment instance, UserUtilProvider userUtilProvider) {
    // Like the field, this holds the resolved UserUtilProvider instance, not a javax Provider.
    instance.userUtilProvider = userUtilProvider;
  }
}
