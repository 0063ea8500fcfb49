/*
 * Provides a TakeoverHelper to a Dagger graph by gathering six dependencies and passing them to
 * the search module. The constructor and create only hold the module and the six providers. get
 * resolves each provider in field order (activity controller, user service, user util, system
 * message prefs, gate helper, attribution) and hands them to the static provideTakeoverHelper,
 * which calls the module and rejects a null result. Because the static method takes plain objects,
 * it can also be called directly with dependencies that are already built.
 */
package com.tormero.android.search;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.TakeoverHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideTakeoverHelperFactory
  implements Factory<TakeoverHelper>
{
  private final SearchModule module;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<UserUtilProvider> userUtilProvider;
  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<AttributionProvider> attributionProvider;
  
  /**
   * Each of the six provider types appears only once, so passing providers in the wrong order
   * fails to compile instead of wiring the wrong dependency.
   */
  public SearchModule_ProvideTakeoverHelperFactory(SearchModule module, Provider<ActivityController> activityControllerProvider, Provider<UserService> userServiceProvider, Provider<UserUtilProvider> userUtilProvider, Provider<SystemMessagePrefs> systemMessagePrefsProvider, Provider<GateHelper> gateHelperProvider, Provider<AttributionProvider> attributionProvider)
  {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.attributionProvider = attributionProvider;
  }
  
  @Override
  public final TakeoverHelper get()
  {
    // Every get call asks each provider again; whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return provideTakeoverHelper(module, activityControllerProvider.get(), userServiceProvider.get(), userUtilProvider.get(), systemMessagePrefsProvider.get(), gateHelperProvider.get(), attributionProvider.get());
  }
  
  public static SearchModule_ProvideTakeoverHelperFactory create(SearchModule module, Provider<ActivityController> provider, Provider<UserService> provider1, Provider<UserUtilProvider> provider2, Provider<SystemMessagePrefs> provider3, Provider<GateHelper> provider4, Provider<AttributionProvider> provider5)
  {
    return new SearchModule_ProvideTakeoverHelperFactory(module, provider, provider1, provider2, provider3, provider4, provider5);
  }
  
  public static TakeoverHelper provideTakeoverHelper(SearchModule module, ActivityController controller, UserService service, UserUtilProvider provider, SystemMessagePrefs prefs, GateHelper helper, AttributionProvider provider1)
  {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideTakeoverHelper(controller, service, provider, prefs, helper, provider1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
