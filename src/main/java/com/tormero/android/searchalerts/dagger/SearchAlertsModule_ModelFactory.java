/*
 * Dagger factory that exposes SearchAlertsModule.model() as a Provider. Each get() calls the
 * module again; this class does no caching itself.
 */
package com.tormero.android.searchalerts.dagger;

import com.tormero.android.searchalerts.manage.ManageSearchAlertsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAlertsModule_ModelFactory implements Factory<ManageSearchAlertsContract.Model> {
  private final SearchAlertsModule module;

  public SearchAlertsModule_ModelFactory(SearchAlertsModule module) {
    this.module = module;
  }

  @Override
  public ManageSearchAlertsContract.Model get() {
    return model(module);
  }

  public static SearchAlertsModule_ModelFactory create(SearchAlertsModule module) {
    return new SearchAlertsModule_ModelFactory(module);
  }

  public static ManageSearchAlertsContract.Model model(SearchAlertsModule instance) {
    // Throws a NullPointerException with this message if model() returns null, because the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.model(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
