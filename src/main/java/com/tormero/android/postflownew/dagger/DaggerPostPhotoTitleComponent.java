/*
 * Implements the photo-and-title component by building one provider graph per instance and using
 * it to fill the fields of a PostPhotoTitlePresenter or PostPhotoTitleDisplayer. The Builder
 * collects two modules and the PostFlowSingletonComponent, build checks all three, and the
 * constructor runs initialize once to wire the providers in dependency order. Activity-scoped
 * bindings are wrapped in DoubleCheck. As a result, a presenter and a displayer injected by the
 * same component share one ActivityController, AsyncImageUtils, CameraUtil, PostSharedPrefs and
 * GenericDialogDisplayer. Values owned by the singleton component are fetched from it on every
 * injection and null-checked at that point.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.postflownew.displayers.PostPhotoTitleDisplayer;
import com.tormero.android.postflownew.displayers.PostPhotoTitleDisplayer_MembersInjector;
import com.tormero.android.postflownew.presenters.PostPhotoTitlePresenter;
import com.tormero.android.postflownew.presenters.PostPhotoTitlePresenter_MembersInjector;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostPhotoTitleComponent implements PostPhotoTitleComponent {
  /**
   * Parent graph that supplies the shared post-flow objects; it is queried at injection time, and
   * ImageUtilProvider and PicassoProvider query it on each get.
   */
  private final PostFlowSingletonComponent postFlowSingletonComponent;

  /**
   * Each DoubleCheck-wrapped provider creates its value on the first get and returns that same
   * object afterwards, for this component instance only.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ImageUtil> imageUtilProvider;

  private Provider<PostSharedPrefs> postSharedPrefsProvider;

  private Provider<AsyncImageUtils> asyncImageUtilsProvider;

  private Provider<CameraUtil> cameraUtilProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Only the singleton component is kept from the builder; the modules are consumed inside
   * initialize and are not stored as fields.
   */
  private DaggerPostPhotoTitleComponent(Builder builder) {
    this.postFlowSingletonComponent = builder.postFlowSingletonComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built after the providers it is handed.
   * activityControllerProvider follows BaseTormeRoActivityProvider, asyncImageUtilsProvider
   * follows imageUtilProvider and postSharedPrefsProvider, and genericDialogDisplayerProvider
   * follows picassoProvider. Moving a line above its dependency would pass a still-null field into
   * the factory.
   */
  private void initialize(final Builder builder) {
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                builder.baseTormeRoActivityModule));

    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // Unscoped adapter; AsyncImageUtils takes whatever the singleton component returns when it is
    // first created.
    this.imageUtilProvider = new ImageUtilProvider(builder.postFlowSingletonComponent);

    this.postSharedPrefsProvider =
        DoubleCheck.provider(
            PostPhotoTitleModule_PostSharedPrefsProviderFactory.create(
                builder.postPhotoTitleModule));

    this.asyncImageUtilsProvider =
        DoubleCheck.provider(
            PostPhotoTitleModule_AsyncImageUtilsProviderFactory.create(
                builder.postPhotoTitleModule, imageUtilProvider, postSharedPrefsProvider));

    // Built from the scoped activity provider, so CameraUtil holds the same activity object that
    // ActivityController received.
    this.cameraUtilProvider =
        DoubleCheck.provider(
            PostPhotoTitleModule_CameraUtilProviderFactory.create(
                builder.postPhotoTitleModule, BaseTormeRoActivityProvider));

    // Not cached here; GenericDialogDisplayer receives the Picasso returned on its own first
    // creation.
    this.picassoProvider = new PicassoProvider(builder.postFlowSingletonComponent);

    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                builder.baseTormeRoActivityModule, picassoProvider));
  }

  /**
   * Both inject overloads only delegate to the private injectors and discard the instance they
   * return.
   */
  @Override
  public void inject(PostPhotoTitlePresenter postPhotoTitlePresenter) {
    injectPostPhotoTitlePresenter(postPhotoTitlePresenter);
  }

  @Override
  public void inject(PostPhotoTitleDisplayer postPhotoTitleDisplayer) {
    injectPostPhotoTitleDisplayer(postPhotoTitleDisplayer);
  }

  /**
   * Sets the presenter's fields in the order shown. A null from any singleton-component method
   * throws NullPointerException with the shown message, leaving the earlier fields already set.
   * ImageUtil here comes straight from the singleton component, not through imageUtilProvider,
   * though both call the same method.
   */
  private PostPhotoTitlePresenter injectPostPhotoTitlePresenter(PostPhotoTitlePresenter instance) {
    PostPhotoTitlePresenter_MembersInjector.injectShippingInfoModel(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.exposePostingShippingInfoModel(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectUiMetricsProfiler(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.uiEventProfiler(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Scoped: a displayer injected later by this component receives the same ActivityController
    // object.
    PostPhotoTitlePresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // The PostSharedPrefs injected below comes from the same scoped provider that feeds
    // AsyncImageUtils, so the presenter and its AsyncImageUtils share one instance.
    PostPhotoTitlePresenter_MembersInjector.injectAsyncImageUtils(
        instance, asyncImageUtilsProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectCameraUtil(instance, cameraUtilProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectPostSharedPrefs(
        instance, postSharedPrefsProvider.get());
    PostPhotoTitlePresenter_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitlePresenter_MembersInjector.injectEngineeringEventTracker(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.engineeringEventTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the displayer's fields. It shares the scoped ActivityController and AsyncImageUtils with
   * any presenter injected by this component, and adds the dialog displayer and Picasso.
   */
  private PostPhotoTitleDisplayer injectPostPhotoTitleDisplayer(
      PostPhotoTitleDisplayer instance) {
    PostPhotoTitleDisplayer_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Built on first use from picassoProvider, so the dialog displayer's Picasso and the one
    // injected below both come from postFlowSingletonComponent.picasso().
    PostPhotoTitleDisplayer_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectAsyncImageUtils(
        instance, asyncImageUtilsProvider.get());
    PostPhotoTitleDisplayer_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    PostPhotoTitleDisplayer_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            postFlowSingletonComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts the singleton component's imageUtil() to a Provider so scoped factories can depend on
   * it; every get queries the component again and rejects null with NullPointerException.
   */
  private static class ImageUtilProvider implements Provider<ImageUtil> {
    private final PostFlowSingletonComponent postFlowSingletonComponent;

    ImageUtilProvider(PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = postFlowSingletonComponent;
    }

    @Override
    public ImageUtil get() {
      return Preconditions.checkNotNull(
          postFlowSingletonComponent.imageUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for picasso(); here it is used only by the GenericDialogDisplayer factory.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final PostFlowSingletonComponent postFlowSingletonComponent;

    PicassoProvider(PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = postFlowSingletonComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          postFlowSingletonComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs. Setters reject null with NullPointerException, calling a setter
   * twice keeps the last value, and build is the only way to reach the private constructor.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostPhotoTitleModule postPhotoTitleModule;

    private PostFlowSingletonComponent postFlowSingletonComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first unset input in the order shown, so with nothing
     * set the failure names BaseTormeRoActivityModule.
     */
    public PostPhotoTitleComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(postPhotoTitleModule, PostPhotoTitleModule.class);
      Preconditions.checkBuilderRequirement(postFlowSingletonComponent, PostFlowSingletonComponent.class);
      return new DaggerPostPhotoTitleComponent(this);
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder postPhotoTitleModule(PostPhotoTitleModule postPhotoTitleModule) {
      this.postPhotoTitleModule = Preconditions.checkNotNull(postPhotoTitleModule);
      return this;
    }

    public Builder postFlowSingletonComponent(
        PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = Preconditions.checkNotNull(postFlowSingletonComponent);
      return this;
    }
  }
}
