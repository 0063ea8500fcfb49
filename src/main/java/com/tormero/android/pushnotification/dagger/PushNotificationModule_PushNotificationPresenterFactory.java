/*
 * Produces a PushNotificationPresenter by resolving the application, visible-state, foreground and
 * Picasso providers on each get() and passing the values to
 * PushNotificationModule.pushNotificationPresenter. The static pushNotificationPresenter method is
 * the shared path and throws NullPointerException if the module returns null. The factory keeps no
 * instance, so any reuse of one presenter has to come from whatever wraps it.
 */
package com.tormero.android.pushnotification.dagger;

import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_PushNotificationPresenterFactory
    implements Factory<PushNotificationPresenter> {
  /**
   * The module instance whose method builds the presenter.
   */
  private final PushNotificationModule module;
  private final Provider<TormeRoApplication> applicationProvider;
  private final Provider<GlobalUserVisibleState> globalUserVisibleStateProvider;
  private final Provider<AppForeground> appForegroundProvider;
  private final Provider<Picasso> picassoProvider;

  public PushNotificationModule_PushNotificationPresenterFactory(
      PushNotificationModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.globalUserVisibleStateProvider = globalUserVisibleStateProvider;
    this.appForegroundProvider = appForegroundProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Calls each provider once per get(), in parameter order, then builds a new presenter.
   */
  @Override
  public PushNotificationPresenter get() {
    return pushNotificationPresenter(
        module,
        applicationProvider.get(),
        globalUserVisibleStateProvider.get(),
        appForegroundProvider.get(),
        picassoProvider.get());
  }

  public static PushNotificationModule_PushNotificationPresenterFactory create(
      PushNotificationModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<Picasso> picassoProvider) {
    return new PushNotificationModule_PushNotificationPresenterFactory(
        module,
        applicationProvider,
        globalUserVisibleStateProvider,
        appForegroundProvider,
        picassoProvider);
  }

  /**
   * Can be used without a factory instance when the caller already holds all four values.
   */
  public static PushNotificationPresenter pushNotificationPresenter(
      PushNotificationModule module,
      TormeRoApplication application,
      GlobalUserVisibleState globalUserVisibleState,
      AppForeground appForeground,
      Picasso picasso) {
    return Preconditions.checkNotNull(
        module.pushNotificationPresenter(application, globalUserVisibleState, appForeground, picasso),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
