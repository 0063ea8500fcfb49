/*
 * Fills a KycBaseViewModel's KYC model, event factory and resource provider by assigning the
 * fields directly, so those fields must be visible inside this package. injectMembers draws one
 * value from each provider and passes it to the matching static setter. The setters can also be
 * used alone to replace a single field on an existing instance.
 */
package com.tormero.android.payments.viewmodel;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.payments.models.KycModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycBaseViewModel_MembersInjector implements MembersInjector<KycBaseViewModel> {
  private final Provider<KycModel> kycModelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public KycBaseViewModel_MembersInjector(
      Provider<KycModel> kycModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.kycModelProvider = kycModelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<KycBaseViewModel> create(
      Provider<KycModel> kycModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new KycBaseViewModel_MembersInjector(
        kycModelProvider, eventFactoryProvider, resourceProvider);
  }

  @Override
  public void injectMembers(KycBaseViewModel instance) {
    // Order is model, event factory, resources. A throwing provider leaves the fields after it
    // untouched.
    injectKycModel(instance, kycModelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectKycModel(KycBaseViewModel instance, KycModel kycModel) {
    // No null check is made here; whatever the provider returned is stored as is.
    instance.kycModel = kycModel;
  }

  public static void injectEventFactory(KycBaseViewModel instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      KycBaseViewModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
