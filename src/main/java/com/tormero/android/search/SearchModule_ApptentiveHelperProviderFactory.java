/*
 * Supplies a helper object to a Dagger graph by asking the search module for it with the current
 * activity. get resolves the activity provider again on every call and passes the result to the
 * static provider method, which forwards it to the module and rejects a null result. create is a
 * static shortcut for the constructor.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ApptentiveHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ApptentiveHelperProviderFactory
  implements Factory<ApptentiveHelper>
{
  private final SearchModule module;
  private final Provider<BaseTormeRoActivity> activityProvider;
  
  public SearchModule_ApptentiveHelperProviderFactory(SearchModule module, Provider<BaseTormeRoActivity> activityProvider)
  {
    this.module = module;
    this.activityProvider = activityProvider;
  }
  
  @Override
  public final ApptentiveHelper get()
  {
    return apptentiveHelperProvider(module, activityProvider.get());
  }
  
  public static SearchModule_ApptentiveHelperProviderFactory create(SearchModule module, Provider<BaseTormeRoActivity> provider)
  {
    return new SearchModule_ApptentiveHelperProviderFactory(module, provider);
  }
  
  public static ApptentiveHelper apptentiveHelperProvider(SearchModule module, BaseTormeRoActivity activity)
  {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.apptentiveHelperProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
