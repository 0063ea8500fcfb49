/*
 * Dagger members injector that fills AccountsFragment's injected fields from ten providers.
 * injectMembers asks each provider for a value and assigns it to the matching field through the
 * static inject methods, and those methods can also be called on their own to set a single field.
 * The fields are written directly, so they must stay visible within this package in
 * AccountsFragment. get() is called once per field on each injectMembers call, so whether a value
 * is shared or new depends on each provider's own scope.
 */
package com.tormero.android.payments.fragments;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  /**
   * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  public AccountsFragment_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<Gson> gsonProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<Picasso> picassoProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    // No argument is checked here; a null provider only fails when injectMembers calls get on it.
    this.gateHelperProvider = gateHelperProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.shippingInfoModelProvider = shippingInfoModelProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.picassoProvider = picassoProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory that only wraps the constructor, so both take the providers in the same order.
   */
  public static MembersInjector<AccountsFragment> create(
      Provider<GateHelper> gateHelperProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<Gson> gsonProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<Picasso> picassoProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new AccountsFragment_MembersInjector(
        gateHelperProvider,
        paymentServiceProvider,
        eventFactoryProvider,
        gsonProvider,
        genericDialogDisplayerProvider,
        shippingInfoModelProvider,
        dateUtilsProvider,
        paymentsClientProvider,
        picassoProvider,
        userUtilProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    // Providers are resolved in this fixed order. If one throws, every field after it stays unset,
    // including paymentsClient and userUtilProvider.
    injectGateHelper(instance, gateHelperProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectPaymentsClient(instance, paymentsClientProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Each static inject method only assigns its argument with no null check, so passing null leaves
   * the field null.
   */
  public static void injectGateHelper(AccountsFragment instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPaymentService(
      AccountsFragment instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectEventFactory(AccountsFragment instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGson(AccountsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectGenericDialogDisplayer(
      AccountsFragment instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectShippingInfoModel(
      AccountsFragment instance, ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }

  public static void injectDateUtils(AccountsFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectPaymentsClient(
      AccountsFragment instance, PaymentsClient paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  public static void injectPicasso(AccountsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserUtilProvider(
      AccountsFragment instance, UserUtilProvider userUtilProvider) {
    // The field and the provider share the name userUtilProvider; here it is the resolved
    // UserUtilProvider instance, not a javax Provider.
    instance.userUtilProvider = userUtilProvider;
  }
}
