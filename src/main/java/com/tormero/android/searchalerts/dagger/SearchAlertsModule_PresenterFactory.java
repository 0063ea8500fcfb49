/*
 * Dagger factory that wraps SearchAlertsModule.presenter(). On each get() it pulls a model and an
 * EventRouter from their providers, then asks the module to build the presenter from them.
 */
package com.tormero.android.searchalerts.dagger;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAlertsModule_PresenterFactory implements Factory<ManageSearchAlertsContract.Presenter> {
  private final SearchAlertsModule module;

  /**
   * Dependencies are held as providers rather than instances, so they are resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<ManageSearchAlertsContract.Model> modelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public SearchAlertsModule_PresenterFactory(SearchAlertsModule module,
      Provider<ManageSearchAlertsContract.Model> modelProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  @Override
  public ManageSearchAlertsContract.Presenter get() {
    return presenter(module, modelProvider.get(), eventRouterProvider.get());
  }

  public static SearchAlertsModule_PresenterFactory create(SearchAlertsModule module,
      Provider<ManageSearchAlertsContract.Model> modelProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new SearchAlertsModule_PresenterFactory(module, modelProvider, eventRouterProvider);
  }

  public static ManageSearchAlertsContract.Presenter presenter(SearchAlertsModule instance,
      ManageSearchAlertsContract.Model model, EventRouter eventRouter) {
    // Rejects a null presenter with a NullPointerException carrying this message. This static form
    // lets a caller pass the model and router directly, without going through providers.
    return Preconditions.checkNotNull(instance.presenter(model, eventRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
