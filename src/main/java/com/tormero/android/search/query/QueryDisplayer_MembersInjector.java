/*
 * Performs field injection for QueryDisplayer. One provider is kept for each @Inject field, and
 * injectMembers asks each provider for a value and assigns it straight to the package-visible
 * field. The static inject methods perform the same single assignment without needing an instance
 * of this class, so a caller can set one field on its own.
 */
package com.tormero.android.search.query;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryDisplayer_MembersInjector implements MembersInjector<QueryDisplayer> {
  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public QueryDisplayer_MembersInjector(
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  public static MembersInjector<QueryDisplayer> create(
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new QueryDisplayer_MembersInjector(
        dialogDisplayerProvider, resourceProvider, eventRouterProvider);
  }

  @Override
  public void injectMembers(QueryDisplayer instance) {
    // Each provider's get() runs once per injection. Whether instances are shared across
    // displayers depends on how the providers were bound.
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  public static void injectDialogDisplayer(
      QueryDisplayer instance, GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectResourceProvider(
      QueryDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(QueryDisplayer instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
