/*
 * Builds the autos post-category injection component from an activity module, the autos module and
 * an application component, then fills in the presenter, displayer and model. The builder requires
 * all three parts, and the constructor creates the providers once. Each inject call copies
 * dependencies into the target's members. Most come straight from the application component with a
 * null check; the dialog displayer and activity controller come from scoped providers, and the
 * package manager comes from the autos module.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflow.autos.displayers.PostCategoryAutosDisplayer_MembersInjector;
import com.tormero.android.postflow.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflow.autos.models.PostCategoryAutosModel_MembersInjector;
import com.tormero.android.postflow.autos.presenters.PostCategoryAutosPresenter;
import com.tormero.android.postflow.autos.presenters.PostCategoryAutosPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own scoped providers, so the objects they return are shared only among
 * targets injected by that same component instance.
 */
@SuppressWarnings("deprecation")
public final class DaggerPostCategoryAutosComponent implements PostCategoryAutosComponent {
  /**
   * Delegates to applicationComponent.picasso() on every get and caches nothing itself.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the dialog displayer and later gets return
   * that same object for this component.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Also wrapped in DoubleCheck; it feeds the activity controller factory, so the controller is
   * built against this one activity instance.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Used directly when injecting the presenter's package manager; no provider wraps it, so the
   * package manager is requested anew for each presenter injection.
   */
  private final PostCategoryAutosModule postCategoryAutosModule;

  /**
   * Source of most injected dependencies; each accessor is called at injection time rather than
   * cached.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only postCategoryAutosModule and applicationComponent are kept as fields.
   * baseTormeRoActivityModule is needed only while the providers are built.
   */
  private DaggerPostCategoryAutosComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, PostCategoryAutosModule postCategoryAutosModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.postCategoryAutosModule = postCategoryAutosModuleParam;
    // Runs after both fields are assigned, although initialize reads only its parameters.
    initialize(baseTormeRoActivityModuleParam, postCategoryAutosModuleParam, applicationComponentParam);
  }

  /**
   * Set all three required parts, then call build; the postCategoryModule call can be made or left
   * out.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostCategoryAutosModule postCategoryAutosModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    // Order matters. The dialog displayer factory needs picassoProvider, and the controller
    // factory needs BaseTormeRoActivityProvider, so each must be assigned before it is passed on,
    // or the factory receives null.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
  }

  @Override
  public void inject(PostCategoryAutosPresenter postCategoryAutosPresenter) {
    // Delegates to the private helper and drops its return value; the other two inject overloads
    // do the same.
    injectPostCategoryAutosPresenter(postCategoryAutosPresenter);
  }

  @Override
  public void inject(PostCategoryAutosDisplayer postCategoryAutosDisplayer) {
    injectPostCategoryAutosDisplayer(postCategoryAutosDisplayer);
  }

  @Override
  public void inject(PostCategoryAutosModel postCategoryAutosModel) {
    injectPostCategoryAutosModel(postCategoryAutosModel);
  }

  /**
   * Members are set in the order shown. If any non-nullable application component accessor returns
   * null, NullPointerException is thrown with the given message before the remaining members are
   * set, leaving the presenter partly injected.
   */
  private PostCategoryAutosPresenter injectPostCategoryAutosPresenter(
      PostCategoryAutosPresenter postCategoryAutosPresenter) {
    PostCategoryAutosPresenter_MembersInjector.injectGateHelper(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosPresenter_MembersInjector.injectCurrentUserRepository(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    // The first call here creates the dialog displayer; later presenter injections from this
    // component reuse it.
    PostCategoryAutosPresenter_MembersInjector.injectGenericDialogDisplayer(postCategoryAutosPresenter, genericDialogDisplayerProvider.get());
    PostCategoryAutosPresenter_MembersInjector.injectEventRouter(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosPresenter_MembersInjector.injectEventFactory(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosPresenter_MembersInjector.injectResourceProvider(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosPresenter_MembersInjector.injectItemPostRepository(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.exposeItemPostRepository(), "Cannot return null from a non-@Nullable component method"));
    // This is the same activity controller instance that injectPostCategoryAutosDisplayer hands to
    // the displayer.
    PostCategoryAutosPresenter_MembersInjector.injectActivityController(postCategoryAutosPresenter, activityControllerProvider.get());
    PostCategoryAutosPresenter_MembersInjector.injectAutosVehicleInfoModel(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.provideAutosTrimModel(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosPresenter_MembersInjector.injectPostflowService(postCategoryAutosPresenter, Preconditions.checkNotNull(applicationComponent.postflowService(), "Cannot return null from a non-@Nullable component method"));
    // Comes from the autos module on every call, with no scoping or null check applied here.
    PostCategoryAutosPresenter_MembersInjector.injectPackageManager(postCategoryAutosPresenter, PostCategoryAutosModule_PackageManagerFactory.packageManager(postCategoryAutosModule));
    return postCategoryAutosPresenter;
  }

  private PostCategoryAutosDisplayer injectPostCategoryAutosDisplayer(
      PostCategoryAutosDisplayer postCategoryAutosDisplayer) {
    PostCategoryAutosDisplayer_MembersInjector.injectActivityController(postCategoryAutosDisplayer, activityControllerProvider.get());
    PostCategoryAutosDisplayer_MembersInjector.injectResourceProvider(postCategoryAutosDisplayer, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryAutosDisplayer_MembersInjector.injectGateHelper(postCategoryAutosDisplayer, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    // Picasso is read straight from the application component here, not through picassoProvider,
    // which serves only the dialog displayer factory.
    PostCategoryAutosDisplayer_MembersInjector.injectPicasso(postCategoryAutosDisplayer, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return postCategoryAutosDisplayer;
  }

  private PostCategoryAutosModel injectPostCategoryAutosModel(
      PostCategoryAutosModel postCategoryAutosModel) {
    // The model receives only the resource provider.
    PostCategoryAutosModel_MembersInjector.injectResourceProvider(postCategoryAutosModel, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return postCategoryAutosModel;
  }

  /**
   * Collects the three parts; each setter rejects null at once, and setting a part twice keeps the
   * last value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostCategoryAutosModule postCategoryAutosModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder postCategoryModule(PostCategoryModule postCategoryModuleParam) {
      Preconditions.checkNotNull(postCategoryModuleParam);
      return this;
    }

    public Builder postCategoryAutosModule(
        PostCategoryAutosModule postCategoryAutosModuleParam) {
      this.postCategoryAutosModule = Preconditions.checkNotNull(postCategoryAutosModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if any required part was never set;
     * for example, omitting applicationComponent fails here rather than at the first injection.
     */
    public PostCategoryAutosComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(postCategoryAutosModule, PostCategoryAutosModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPostCategoryAutosComponent(baseTormeRoActivityModule, postCategoryAutosModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's picasso accessor to a Provider so a factory can take it;
   * each get enforces a non-null result.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
