/*
 * Supplies YouGotPaidModel instances to a Dagger graph by asking YouGotPaidModule to build one.
 * The module's provider method receives a bundle wrapper, chat service, payment service and shared
 * user prefs. Each get() takes the current value from every provider and passes them to the static
 * provideYouGotPaidModel. That static method calls the module and turns a null result into an
 * exception. The create() method builds the same factory as the constructor does.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.network.ChatService;
import com.tormero.android.payments.models.YouGotPaidModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YouGotPaidModule_ProvideYouGotPaidModelFactory implements Factory<YouGotPaidModel> {
  /**
   * This module instance does the building; get() calls its provider method again each time, and
   * this factory keeps no model between calls.
   */
  private final YouGotPaidModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  public YouGotPaidModule_ProvideYouGotPaidModelFactory(
      YouGotPaidModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
  }

  @Override
  public YouGotPaidModel get() {
    // The factory holds no result, so every call asks each of the four providers for a value and
    // asks the module for a model again. Whether a caller gets the same dependencies each time
    // depends on how those providers are scoped.
    return provideYouGotPaidModel(
        module, bundleWrapperProvider.get(), chatServiceProvider.get(), paymentServiceProvider.get(), sharedUserPrefsProvider.get());
  }

  public static YouGotPaidModule_ProvideYouGotPaidModelFactory create(
      YouGotPaidModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    return new YouGotPaidModule_ProvideYouGotPaidModelFactory(
        module, bundleWrapperProvider, chatServiceProvider, paymentServiceProvider, sharedUserPrefsProvider);
  }

  public static YouGotPaidModel provideYouGotPaidModel(
      YouGotPaidModule instance,
      BundleWrapper bundleWrapper,
      ChatService chatService,
      PaymentService paymentService,
      SharedUserPrefs sharedUserPrefs) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller never receives a null model from this path.
    return Preconditions.checkNotNull(instance.provideYouGotPaidModel(bundleWrapper, chatService, paymentService, sharedUserPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
