/*
 * Builds a UIMetricsProfiler for dependency injection by gathering five collaborators from their
 * providers and handing them to the module. The instance only stores the module and the providers.
 * Each get() resolves every provider anew and calls the static uiEventProfiler, which can also be
 * called directly when the arguments are already at hand. Nothing is cached, so repeated get()
 * calls invoke the module repeatedly.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.AppForeground;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_UiEventProfilerFactory
  implements Factory<UIMetricsProfiler>
{
  private final ApplicationComponent.ApplicationModule module;
  private final Provider<EventRouter> eventRouterProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<AppForeground> appForegroundProvider;
  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;
  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  /**
   * No argument is checked here; a null module or provider only fails later, when get()
   * dereferences it.
   */
  public ApplicationComponent_ApplicationModule_UiEventProfilerFactory(ApplicationComponent.ApplicationModule module, Provider<EventRouter> eventRouterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<AppForeground> appForegroundProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<ServerTimeHelper> serverTimeHelperProvider)
  {
    this.module = module;
    this.eventRouterProvider = eventRouterProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.appForegroundProvider = appForegroundProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
  }

  @Override
  public final UIMetricsProfiler get()
  {
    // Each provider is queried once, left to right in parameter order; if one throws, the later
    // providers and the module are not called.
    return uiEventProfiler(this.module, this.eventRouterProvider.get(), this.networkUtilsProvider.get(), this.appForegroundProvider.get(), this.sharedUserPrefsProvider.get(), this.serverTimeHelperProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_UiEventProfilerFactory create(ApplicationComponent.ApplicationModule module, Provider<EventRouter> eventRouterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<AppForeground> appForegroundProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<ServerTimeHelper> serverTimeHelperProvider)
  {
    return new ApplicationComponent_ApplicationModule_UiEventProfilerFactory(module, eventRouterProvider, networkUtilsProvider, appForegroundProvider, sharedUserPrefsProvider, serverTimeHelperProvider);
  }

  public static UIMetricsProfiler uiEventProfiler(ApplicationComponent.ApplicationModule module, EventRouter eventRouter, NetworkUtils networkUtils, AppForeground appForeground, SharedUserPrefs sharedUserPrefs, ServerTimeHelper serverTimeHelper)
  {
    // The module's result must not be null; a null return throws NullPointerException with this
    // message instead of passing null on to injection sites.
    return Preconditions.checkNotNull(module.uiEventProfiler(eventRouter, networkUtils, appForeground, sharedUserPrefs, serverTimeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
