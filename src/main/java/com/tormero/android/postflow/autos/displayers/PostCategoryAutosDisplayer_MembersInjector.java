/*
 * Dagger members injector for PostCategoryAutosDisplayer. It keeps one Provider for each injected
 * field, and injectMembers takes a value from each provider and assigns it straight to the
 * matching field. The static inject methods can write the fields directly because those fields are
 * package-private and this class is in the same package.
 */
package com.tormero.android.postflow.autos.displayers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryAutosDisplayer_MembersInjector implements MembersInjector<PostCategoryAutosDisplayer> {
  private final Provider<ActivityController> activityControllerProvider;

  /**
   * Despite its name, this holds a Provider<ResourceProvider>, not the resource provider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Picasso> picassoProvider;

  public PostCategoryAutosDisplayer_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<PostCategoryAutosDisplayer> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoProvider) {
    return new PostCategoryAutosDisplayer_MembersInjector(activityControllerProvider, resourceProvider, gateHelperProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PostCategoryAutosDisplayer instance) {
    // A new get call is made for each injection, so each displayer instance receives whatever its
    // provider returns at that moment. Fields are assigned in the order activityController,
    // resourceProvider, gateHelper, picasso.
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectActivityController(PostCategoryAutosDisplayer instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(PostCategoryAutosDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGateHelper(PostCategoryAutosDisplayer instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPicasso(PostCategoryAutosDisplayer instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
