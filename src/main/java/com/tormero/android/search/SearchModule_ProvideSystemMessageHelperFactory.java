/*
 * Lets Dagger build a SystemMessageHelper through the search module. The constructor and create
 * only store the module and two providers, so nothing is resolved when the factory is built. Each
 * get call resolves a UserService and a SystemMessagePrefs again, then the static
 * provideSystemMessageHelper passes both to the module and rejects a null result.
 */
package com.tormero.android.search;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSystemMessageHelperFactory
  implements Factory<SystemMessageHelper>
{
  private final SearchModule module;
  private final Provider<UserService> userServiceProvider;
  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;
  
  public SearchModule_ProvideSystemMessageHelperFactory(SearchModule module, Provider<UserService> userServiceProvider, Provider<SystemMessagePrefs> systemMessagePrefsProvider)
  {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
  }
  
  @Override
  public final SystemMessageHelper get()
  {
    // The service is passed first and the prefs second, matching the parameter order of the static
    // method and the module method.
    return provideSystemMessageHelper(module, userServiceProvider.get(), systemMessagePrefsProvider.get());
  }
  
  public static SearchModule_ProvideSystemMessageHelperFactory create(SearchModule module, Provider<UserService> provider, Provider<SystemMessagePrefs> provider1)
  {
    return new SearchModule_ProvideSystemMessageHelperFactory(module, provider, provider1);
  }
  
  public static SystemMessageHelper provideSystemMessageHelper(SearchModule module, UserService service, SystemMessagePrefs prefs)
  {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(module.provideSystemMessageHelper(service, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
