/*
 * Fills the injectable members of the photo-and-title step's presenter and displayer from three
 * sources: an activity module, a photo-title module and an application-wide component. The Builder
 * collects all three, and build() stops unless each is set. The constructor then runs initialize
 * once to chain the providers. Providers wrapped in DoubleCheck hold one instance per component,
 * so a presenter and a displayer injected from the same component share the activity controller
 * and async image utils. Values read straight from applicationComponent are requested again on
 * every inject call.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.permission.PermissionDialogFragmentHelper;
import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.displayer.PostPhotoTitleDisplayer;
import com.tormero.android.postflow.displayer.PostPhotoTitleDisplayer_MembersInjector;
import com.tormero.android.postflow.presenter.PostPhotoTitlePresenter;
import com.tormero.android.postflow.presenter.PostPhotoTitlePresenter_MembersInjector;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostPhotoTitleComponent implements PostPhotoTitleComponent {
  /**
   * Cached provider of the hosting activity. The activity controller and camera util providers
   * both take it as input, so it must be assigned before them in initialize.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Not cached: each get() asks applicationComponent.imageUtil() again. Its only use is as an
   * input to the async image utils factory.
   */
  private Provider<ImageUtil> imageUtilProvider;

  /**
   * Not cached: each get() asks the application component again. Its only use is as an input to
   * the async image utils factory.
   */
  private Provider<ItemPostRepository> exposeItemPostRepositoryProvider;

  private Provider<AsyncImageUtils> asyncImageUtilsProvider;

  private Provider<CameraUtil> cameraUtilProvider;

  private Provider<PermissionFragmentHelper> permissionFragmentHelperProvider;

  private Provider<PermissionDialogFragmentHelper> permissionDialogFragmentHelperProvider;

  private Provider<DragAndDropImageUtil> dragAndDropImageUtilProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept so the inject methods can read most values directly, besides the bridge providers built
   * from it in initialize.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPostPhotoTitleComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostPhotoTitleModule postPhotoTitleModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, postPhotoTitleModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostPhotoTitleModule postPhotoTitleModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes the first get() build the activity and every later get() return that same
    // object, so the whole component works with one activity.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.imageUtilProvider = new ImageUtilProvider(applicationComponentParam);
    this.exposeItemPostRepositoryProvider = new ItemPostRepositoryProvider(applicationComponentParam);
    // Cached, so the presenter and the displayer receive one shared async image utils object.
    // Because it is built once, it keeps the image util and repository it got the first time.
    this.asyncImageUtilsProvider = DoubleCheck.provider(PostPhotoTitleModule_AsyncImageUtilsProviderFactory.create(postPhotoTitleModuleParam, imageUtilProvider, exposeItemPostRepositoryProvider));
    this.cameraUtilProvider = DoubleCheck.provider(PostPhotoTitleModule_CameraUtilProviderFactory.create(postPhotoTitleModuleParam, BaseTormeRoActivityProvider));
    this.permissionFragmentHelperProvider = DoubleCheck.provider(PostPhotoTitleModule_PermissionFragmentHelperProviderFactory.create(postPhotoTitleModuleParam));
    this.permissionDialogFragmentHelperProvider = DoubleCheck.provider(PostPhotoTitleModule_PermissionDialogFragmentHelperProviderFactory.create(postPhotoTitleModuleParam));
    // Built from the cached permission fragment helper, so the drag-and-drop util and the
    // presenter's injected permission helper are the same object.
    this.dragAndDropImageUtilProvider = DoubleCheck.provider(PostPhotoTitleModule_DragAndDropImageUtilProviderFactory.create(postPhotoTitleModuleParam, permissionFragmentHelperProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    // picassoProvider is used only here. The displayer's own Picasso field is filled directly from
    // applicationComponent.picasso().
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public void inject(PostPhotoTitlePresenter presenter) {
    injectPostPhotoTitlePresenter(presenter);
  }

  @Override
  public void inject(PostPhotoTitleDisplayer displayer) {
    injectPostPhotoTitleDisplayer(displayer);
  }

  /**
   * Returns the instance it was given after filling it. Its calls to get() on cached providers are
   * what first build the activity, controller, async utils, camera util and permission helpers.
   */
  private PostPhotoTitlePresenter injectPostPhotoTitlePresenter(
      PostPhotoTitlePresenter instance) {
    // checkNotNull throws NullPointerException with this message if the application component
    // returns null. Fields set before that point stay set on the half-filled presenter.
    PostPhotoTitlePresenter_MembersInjector.injectShippingInfoModel(instance, Preconditions.checkNotNull(applicationComponent.exposePostingShippingInfoModel(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectUiMetricsProfiler(instance, Preconditions.checkNotNull(applicationComponent.uiEventProfiler(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectAsyncImageUtils(instance, asyncImageUtilsProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectCameraUtil(instance, cameraUtilProvider.get());
    // Read directly rather than through exposeItemPostRepositoryProvider. It matches the
    // repository inside the async utils only if the application component returns the same object
    // each time.
    PostPhotoTitlePresenter_MembersInjector.injectItemPostRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeItemPostRepository(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEngineeringEventTracker(instance, Preconditions.checkNotNull(applicationComponent.engineeringEventTracker(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectPermissionFragmentHelper(instance, permissionFragmentHelperProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectPermissionDialogFragmentHelper(instance, permissionDialogFragmentHelperProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectDragAndDropImageUtil(instance, dragAndDropImageUtilProvider.get());
    return instance;
  }

  /**
   * Fills six members and returns the same instance. Injecting the displayer after the presenter
   * reuses the cached controller and async utils, and adds the dialog displayer.
   */
  private PostPhotoTitleDisplayer injectPostPhotoTitleDisplayer(
      PostPhotoTitleDisplayer instance) {
    PostPhotoTitleDisplayer_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the dialog displayer and asks PicassoProvider for Picasso once. Later
    // displayers injected from this component get the same dialog displayer.
    PostPhotoTitleDisplayer_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectAsyncImageUtils(instance, asyncImageUtilsProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitleDisplayer_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException. Calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostPhotoTitleModule postPhotoTitleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder postPhotoTitleModule(PostPhotoTitleModule postPhotoTitleModuleParam) {
      this.postPhotoTitleModule = Preconditions.checkNotNull(postPhotoTitleModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * All three inputs are required and checked in this order, so the message names the first one
     * missing. For example, with only applicationComponent set, the exception names
     * BaseTormeRoActivityModule.
     */
    public PostPhotoTitleComponent build() {
      if(baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if(postPhotoTitleModule == null) {
        throw new IllegalStateException(PostPhotoTitleModule.class.getCanonicalName() + " must be set");
      }
      if(applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostPhotoTitleComponent(baseTormeRoActivityModule, postPhotoTitleModule, applicationComponent);
    }
  }

  /**
   * Bridge with no caching: every get() calls imageUtil() and rejects a null result.
   */
  private static class ImageUtilProvider implements Provider<ImageUtil> {
    private final ApplicationComponent applicationComponent;

    ImageUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageUtil get() {
      return Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching: every get() calls exposeItemPostRepository() and rejects a null
   * result.
   */
  private static class ItemPostRepositoryProvider implements Provider<ItemPostRepository> {
    private final ApplicationComponent applicationComponent;

    ItemPostRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemPostRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeItemPostRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching: every get() calls picasso(). The cached dialog displayer calls it at
   * most once, when it is built.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
