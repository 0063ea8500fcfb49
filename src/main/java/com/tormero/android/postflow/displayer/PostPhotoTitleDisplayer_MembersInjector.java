/*
 * Sets the dependency fields of a PostPhotoTitleDisplayer from six Providers held by this
 * injector. create only wraps the constructor, and the constructor just stores each Provider.
 * injectMembers calls get() on every Provider in a fixed order and passes each result to the
 * matching static setter, which assigns it directly to a field of the given instance. The setters
 * are public and static, so one field can be set on its own without any Provider. Because they
 * write the fields directly, those fields in PostPhotoTitleDisplayer cannot be private.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPhotoTitleDisplayer_MembersInjector
    implements MembersInjector<PostPhotoTitleDisplayer> {
  /**
   * One Provider per injected field; each is read only inside injectMembers, never in the
   * constructor.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<AsyncImageUtils> asyncImageUtilsProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<Picasso> picassoProvider;

  public PostPhotoTitleDisplayer_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<AsyncImageUtils> asyncImageUtilsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Picasso> picassoProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.asyncImageUtilsProvider = asyncImageUtilsProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; it behaves the same as calling the
   * constructor with these arguments.
   */
  public static MembersInjector<PostPhotoTitleDisplayer> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<AsyncImageUtils> asyncImageUtilsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Picasso> picassoProvider) {
    return new PostPhotoTitleDisplayer_MembersInjector(
        activityControllerProvider,
        resourceProvider,
        genericDialogDisplayerProvider,
        asyncImageUtilsProvider,
        imageUtilProvider,
        picassoProvider);
  }

  /**
   * Each Provider's get() runs once per call, so a Provider that makes a new object on each call
   * gives every injected displayer its own copy. Fields are set one at a time in the order shown,
   * and each replaces any value already in the field.
   */
  @Override
  public void injectMembers(PostPhotoTitleDisplayer instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectAsyncImageUtils(instance, asyncImageUtilsProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Assigns without checking the value, so a null passed here is stored as null.
   */
  public static void injectActivityController(
      PostPhotoTitleDisplayer instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      PostPhotoTitleDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(
      PostPhotoTitleDisplayer instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectAsyncImageUtils(
      PostPhotoTitleDisplayer instance, AsyncImageUtils asyncImageUtils) {
    instance.asyncImageUtils = asyncImageUtils;
  }

  public static void injectImageUtil(PostPhotoTitleDisplayer instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectPicasso(PostPhotoTitleDisplayer instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
