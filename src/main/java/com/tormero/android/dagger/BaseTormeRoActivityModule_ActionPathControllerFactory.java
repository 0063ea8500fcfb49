/*
 * Supplies ActionPathController instances by delegating to the module's actionPathController
 * method. Each get() pulls one value from each of four providers (activity controller, navigator,
 * attribution, current user repository), then passes them to the static helper. The helper calls
 * the module and turns a null result into a NullPointerException with a fixed message instead of
 * letting null into the graph. Nothing is cached here, so every get() runs the module method
 * again. create() builds the same object as the constructor.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.uri.ActionPathController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTormeRoActivityModule_ActionPathControllerFactory
    implements Factory<ActionPathController> {
  /**
   * The module whose provision method builds the controller; the factory holds it for its whole
   * life.
   */
  private final BaseTormeRoActivityModule module;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public BaseTormeRoActivityModule_ActionPathControllerFactory(
      BaseTormeRoActivityModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.attributionProvider = attributionProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public ActionPathController get() {
    // The providers are resolved in argument order before the module runs, so a provider that
    // throws stops the call before the module is reached.
    return actionPathController(
        module,
        activityControllerProvider.get(),
        navigatorProvider.get(),
        attributionProvider.get(),
        currentUserRepositoryProvider.get());
  }

  public static BaseTormeRoActivityModule_ActionPathControllerFactory create(
      BaseTormeRoActivityModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new BaseTormeRoActivityModule_ActionPathControllerFactory(
        module,
        activityControllerProvider,
        navigatorProvider,
        attributionProvider,
        currentUserRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can skip the providers and still
   * get the null check.
   */
  public static ActionPathController actionPathController(
      BaseTormeRoActivityModule instance,
      ActivityController activityController,
      Navigator navigator,
      AttributionProvider attributionProvider,
      CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(
        instance.actionPathController(
            activityController, navigator, attributionProvider, currentUserRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
