/*
 * Adapts the module's playServicesHelperProvider method to Dagger's Factory interface. Each get()
 * pulls an activity from the injected provider and passes it to the module. If the module returns
 * null, a NullPointerException with the message below is thrown instead of the null reaching a
 * consumer.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_PlayServicesHelperProviderFactory
    implements Factory<PlayServicesHelper> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public SearchModule_PlayServicesHelperProviderFactory(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayServicesHelper get() {
    // The activity is requested again on every call. Whether repeated calls see the same activity
    // depends on how the supplied provider was bound.
    return playServicesHelperProvider(module, activityProvider.get());
  }

  public static SearchModule_PlayServicesHelperProviderFactory create(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new SearchModule_PlayServicesHelperProviderFactory(module, activityProvider);
  }

  public static PlayServicesHelper playServicesHelperProvider(
      SearchModule instance, BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(
        instance.playServicesHelperProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
