/*
 * Produces an EditStartingController by resolving five dependencies and passing them to
 * ItemDashboardModule. Construction only stores the module and the providers; the work happens in
 * get(), which pulls one value from each provider and delegates to the static
 * provideEditStartingController. That static method can be called on its own when the arguments
 * are already at hand, and it is where the non-null rule is enforced. No result is cached, so each
 * get() yields whatever a fresh module call returns.
 */
package com.tormero.android.dashboard.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.postflow.utils.EditStartingController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDashboardModule_ProvideEditStartingControllerFactory
  implements Factory<EditStartingController>
{
  private final ItemDashboardModule module;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  /**
   * Stores references as given with no null checks; a null provider surfaces as
   * NullPointerException the first time get() runs.
   */
  public ItemDashboardModule_ProvideEditStartingControllerFactory(ItemDashboardModule module, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider)
  {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
  }

  @Override
  public final EditStartingController get()
  {
    // The field resourceProvider is itself the Provider<ResourceProvider>, so calling get() on it
    // yields the ResourceProvider. All five providers are resolved left to right before the module
    // is entered, and a throw from one stops the rest.
    return provideEditStartingController(this.module, this.activityControllerProvider.get(), this.genericDialogDisplayerProvider.get(), this.resourceProvider.get(), this.gateHelperProvider.get(), this.itemViewMyOffersServiceProvider.get());
  }

  public static ItemDashboardModule_ProvideEditStartingControllerFactory create(ItemDashboardModule module, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider)
  {
    return new ItemDashboardModule_ProvideEditStartingControllerFactory(module, activityControllerProvider, genericDialogDisplayerProvider, resourceProvider, gateHelperProvider, itemViewMyOffersServiceProvider);
  }

  public static EditStartingController provideEditStartingController(ItemDashboardModule module, ActivityController activityController, GenericDialogDisplayer genericDialogDisplayer, ResourceProvider resourceProvider, GateHelper gateHelper, ItemViewMyOffersService itemViewMyOffersService)
  {
    // Rejects a null module result with NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideEditStartingController(activityController, genericDialogDisplayer, resourceProvider, gateHelper, itemViewMyOffersService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
