/*
 * Dagger Factory for FacebookUtilsProvider. Each get() pulls the activity from its provider and
 * passes it to the module method, and the static helper turns a null result into a
 * NullPointerException.
 */
package com.tormero.android.myaccount;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountModule_FacebookUtilsProviderFactory implements Factory<FacebookUtilsProvider> {
  private final MyAccountModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public MyAccountModule_FacebookUtilsProviderFactory(MyAccountModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookUtilsProvider get() {
    // The activity is resolved at each get(), not at construction, so resolution waits until an
    // instance is requested.
    return facebookUtilsProvider(module, activityProvider.get());
  }

  public static MyAccountModule_FacebookUtilsProviderFactory create(MyAccountModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new MyAccountModule_FacebookUtilsProviderFactory(module, activityProvider);
  }

  public static FacebookUtilsProvider facebookUtilsProvider(MyAccountModule instance,
      BaseTormeRoActivity context) {
    return Preconditions.checkNotNull(instance.facebookUtilsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
