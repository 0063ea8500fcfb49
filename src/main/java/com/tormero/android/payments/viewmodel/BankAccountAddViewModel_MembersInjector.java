/*
 * Fills three fields of a BankAccountAddViewModel: its resource provider, deposit method model and
 * event factory. It assigns the fields directly, so they cannot be private and must stay reachable
 * from this package. injectMembers takes one value from each stored provider and passes it to the
 * matching static setter. Each setter can also be called on its own to set a single field.
 */
package com.tormero.android.payments.viewmodel;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.payments.models.DepositMethodModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankAccountAddViewModel_MembersInjector implements MembersInjector<BankAccountAddViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DepositMethodModel> depositMethodModelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public BankAccountAddViewModel_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<DepositMethodModel> depositMethodModelProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.depositMethodModelProvider = depositMethodModelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  public static MembersInjector<BankAccountAddViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DepositMethodModel> depositMethodModelProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new BankAccountAddViewModel_MembersInjector(
        resourceProvider, depositMethodModelProvider, eventFactoryProvider);
  }

  @Override
  public void injectMembers(BankAccountAddViewModel instance) {
    // Fields are set in a fixed order: resources, then deposit model, then event factory. If a
    // provider throws, the fields after it stay unset.
    injectResourceProvider(instance, resourceProvider.get());
    injectDepositMethodModel(instance, depositMethodModelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  public static void injectResourceProvider(
      BankAccountAddViewModel instance, ResourceProvider resourceProvider) {
    // Replaces any earlier value without checking it, so a null from the provider is stored as is.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDepositMethodModel(
      BankAccountAddViewModel instance, DepositMethodModel depositMethodModel) {
    instance.depositMethodModel = depositMethodModel;
  }

  public static void injectEventFactory(BankAccountAddViewModel instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
