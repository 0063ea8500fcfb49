/*
 * Fills the three @Inject fields of an OUExceptionDialogFragment from providers. The constructor
 * and create factory store one Provider per field. injectMembers asks each provider for a value at
 * call time, in the order activity controller, action path controller, Picasso, and passes it to
 * the matching static setter. The setters assign the package-private fields directly, which works
 * only because this class shares the fragment's package. Calling injectMembers again replaces all
 * three fields with fresh provider results.
 */
package com.tormero.android.exceptions;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.uri.ActionPathController;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OUExceptionDialogFragment_MembersInjector implements MembersInjector<OUExceptionDialogFragment> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  private final Provider<Picasso> picassoProvider;

  public OUExceptionDialogFragment_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<ActionPathController> actionPathControllerProvider, Provider<Picasso> picassoProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OUExceptionDialogFragment> create(Provider<ActivityController> activityControllerProvider, Provider<ActionPathController> actionPathControllerProvider, Provider<Picasso> picassoProvider) {
      return new OUExceptionDialogFragment_MembersInjector(activityControllerProvider, actionPathControllerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(OUExceptionDialogFragment instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The static setters also let a single field be set without going through the providers.
   */
  public static void injectActivityController(OUExceptionDialogFragment instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectActionPathController(OUExceptionDialogFragment instance, ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }

  public static void injectPicasso(OUExceptionDialogFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
