/*
 * Builds an ItemActionsPresenter by collecting seven collaborators, including an
 * ItemDashboardLiveDataModel, and passing them to ItemDashboardModule. The factory keeps only the
 * module and one provider per collaborator. get() resolves each provider once, in parameter order,
 * then calls the static provideItemActionsPresenter, which invokes the module and refuses a null
 * result. Because nothing is memoized here, each get() triggers a new module call and new provider
 * lookups.
 */
package com.tormero.android.dashboard.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsPresenter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDashboardModule_ProvideItemActionsPresenterFactory
  implements Factory<ItemActionsPresenter>
{
  private final ItemDashboardModule module;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<EventRouter> eventRouterProvider;
  private final Provider<EventFactory> eventFactoryProvider;
  private final Provider<ItemDashboardLiveDataModel> itemDashboardModelProvider;

  /**
   * Assignments mirror the module method's parameter order; the constructor checks nothing, so a
   * missing collaborator is detected only when get() dereferences it.
   */
  public ItemDashboardModule_ProvideItemActionsPresenterFactory(ItemDashboardModule module, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<ItemDashboardLiveDataModel> itemDashboardModelProvider)
  {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.itemDashboardModelProvider = itemDashboardModelProvider;
  }

  @Override
  public final ItemActionsPresenter get()
  {
    // Each call reads the module reference and asks all seven providers. Java evaluates these
    // arguments left to right, so if navigatorProvider throws, for example, eventRouterProvider,
    // eventFactoryProvider and itemDashboardModelProvider are never queried and no presenter is
    // built.
    return provideItemActionsPresenter(this.module, this.activityControllerProvider.get(), this.genericDialogDisplayerProvider.get(), this.resourceProvider.get(), this.navigatorProvider.get(), this.eventRouterProvider.get(), this.eventFactoryProvider.get(), this.itemDashboardModelProvider.get());
  }

  public static ItemDashboardModule_ProvideItemActionsPresenterFactory create(ItemDashboardModule module, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<ItemDashboardLiveDataModel> itemDashboardModelProvider)
  {
    // Equivalent to calling the constructor; it gives a static entry point matching the create
    // methods of the other factories here.
    return new ItemDashboardModule_ProvideItemActionsPresenterFactory(module, activityControllerProvider, genericDialogDisplayerProvider, resourceProvider, navigatorProvider, eventRouterProvider, eventFactoryProvider, itemDashboardModelProvider);
  }

  public static ItemActionsPresenter provideItemActionsPresenter(ItemDashboardModule module, ActivityController activityController, GenericDialogDisplayer genericDialogDisplayer, ResourceProvider resourceProvider, Navigator navigator, EventRouter eventRouter, EventFactory eventFactory, ItemDashboardLiveDataModel itemDashboardModel)
  {
    // Passes the module's presenter through unchanged when it is not null; a null return throws
    // NullPointerException with this message, so injection sites never see null.
    return Preconditions.checkNotNull(module.provideItemActionsPresenter(activityController, genericDialogDisplayer, resourceProvider, navigator, eventRouter, eventFactory, itemDashboardModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
