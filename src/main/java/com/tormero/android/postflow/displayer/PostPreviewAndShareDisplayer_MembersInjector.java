/*
 * Sets the six dependency fields of a PostPreviewAndShareDisplayer from Providers held by this
 * injector. create only wraps the constructor, which stores each Provider. injectMembers calls
 * get() on each Provider in a fixed order and passes the result to a static setter that writes
 * straight into the instance's package-visible field. The constructor of
 * PostPreviewAndShareDisplayer reads imageUtil and resourceProvider right after its component's
 * inject call, so both must be set by then.
 */
package com.tormero.android.postflow.displayer;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPreviewAndShareDisplayer_MembersInjector
    implements MembersInjector<PostPreviewAndShareDisplayer> {
  /**
   * One Provider per injected field; none is read until injectMembers runs.
   */
  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * Stores the Providers as given; it calls none of them, so creating the injector builds no
   * dependencies.
   */
  public PostPreviewAndShareDisplayer_MembersInjector(
      Provider<ImageUtil> imageUtilProvider,
      Provider<Context> appContextProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.imageUtilProvider = imageUtilProvider;
    this.appContextProvider = appContextProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  /**
   * Behaves the same as calling the constructor with these arguments, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PostPreviewAndShareDisplayer> create(
      Provider<ImageUtil> imageUtilProvider,
      Provider<Context> appContextProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new PostPreviewAndShareDisplayer_MembersInjector(
        imageUtilProvider,
        appContextProvider,
        activityControllerProvider,
        resourceProvider,
        gateHelperProvider,
        picassoInstanceProvider);
  }

  /**
   * Each call fetches a value from every Provider once and overwrites any value already in the
   * fields. Every field is set before this method returns, and the constructor reads them only
   * after that.
   */
  @Override
  public void injectMembers(PostPreviewAndShareDisplayer instance) {
    // imageUtil comes first, but order does not matter within this method, since none of the
    // setters reads another field.
    injectImageUtil(instance, imageUtilProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Assigns directly with no check, so a null value is stored as null.
   */
  public static void injectImageUtil(PostPreviewAndShareDisplayer instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * This Context is the one whose ContentResolver the displayer uses to open cover-photo streams.
   */
  public static void injectAppContext(PostPreviewAndShareDisplayer instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectActivityController(
      PostPreviewAndShareDisplayer instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      PostPreviewAndShareDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGateHelper(PostPreviewAndShareDisplayer instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPicassoInstance(
      PostPreviewAndShareDisplayer instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
