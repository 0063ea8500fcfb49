/*
 * Injects fields into the post confirmation displayer and presenter, the promote displayer and
 * presenter, and the available promos model. The Builder takes an activity module, an optional
 * confirmation module that defaults to a fresh instance, and the post-flow singleton component.
 * initialize chains providers: the activity provider feeds the activity controller, and picasso
 * feeds the dialog displayer. The activity, controller and dialog displayer providers are
 * memoized, so each component instance hands out one activity, one controller and one dialog
 * displayer. Every other dependency is read from the singleton component on each injection and
 * null-checked, so a null result throws NullPointerException partway through filling an instance.
 */
package com.tormero.android.postflownew.dagger;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer_MembersInjector;
import com.tormero.android.postflow.model.AvailablePromosModel;
import com.tormero.android.postflow.model.AvailablePromosModel_MembersInjector;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter_MembersInjector;
import com.tormero.android.postflownew.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflownew.ads.displayers.PostConfirmationPromoteDisplayer_MembersInjector;
import com.tormero.android.postflownew.ads.presenter.PostConfirmationPromotePresenter;
import com.tormero.android.postflownew.ads.presenter.PostConfirmationPromotePresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerPostConfirmationComponent implements PostConfirmationComponent {

  /**
   * Memoized, and used only as the input to activityControllerProvider, so the module supplies the
   * activity at most once per component.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;
  /**
   * Because of DoubleCheck, the confirmation presenter and the promote presenter injected by this
   * component receive the same controller instance.
   */
  private Provider<ActivityController> activityControllerProvider;
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  /**
   * Not memoized: each get() calls picasso() on the singleton component. It is used only by the
   * dialog displayer factory.
   */
  private Provider<Picasso> picassoProvider;
  private final PostFlowSingletonComponent postFlowSingletonComponent;
  private final PostConfirmationModule postConfirmationModule;

  private DaggerPostConfirmationComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostConfirmationModule postConfirmationModuleParam,
      PostFlowSingletonComponent postFlowSingletonComponentParam) {
    this.postFlowSingletonComponent = postFlowSingletonComponentParam;
    this.postConfirmationModule = postConfirmationModuleParam;
    initialize(baseTormeRoActivityModuleParam, postConfirmationModuleParam,
        postFlowSingletonComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostConfirmationModule postConfirmationModuleParam,
      final PostFlowSingletonComponent postFlowSingletonComponentParam) {
    // Order matters: this provider must exist before the next line captures it, and
    // picassoProvider must be set before the dialog displayer factory is created. Otherwise those
    // factories would hold null providers.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.picassoProvider = new com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(postFlowSingletonComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public final void inject(PostConfirmationDisplayer postConfirmationDisplayer) {
    // Each inject overload fills its argument in place and ignores the value returned by the
    // helper.
    injectPostConfirmationDisplayer(postConfirmationDisplayer);
  }

  @Override
  public final void inject(PostConfirmationPresenter postConfirmationPresenter) {
    injectPostConfirmationPresenter(postConfirmationPresenter);
  }

  @Override
  public final void inject(AvailablePromosModel availablePromosModel) {
    injectAvailablePromosModel(availablePromosModel);
  }

  @Override
  public final void inject(
      PostConfirmationPromotePresenter postConfirmationPromotePresenter) {
    injectPostConfirmationPromotePresenter(postConfirmationPromotePresenter);
  }

  @Override
  public final void inject(
      PostConfirmationPromoteDisplayer postConfirmationPromoteDisplayer) {
    injectPostConfirmationPromoteDisplayer(postConfirmationPromoteDisplayer);
  }

  private PostConfirmationDisplayer injectPostConfirmationDisplayer(
      PostConfirmationDisplayer instance) {
    // Displayers take picasso directly from the singleton component rather than through
    // picassoProvider. Both paths call the same accessor with the same null check.
    PostConfirmationDisplayer_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationDisplayer_MembersInjector.injectPicasso(instance, checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostConfirmationPresenter injectPostConfirmationPresenter(
      PostConfirmationPresenter instance) {
    // Whichever presenter is injected first causes the controller to be created; each later
    // injection returns the cached one.
    PostConfirmationPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PostConfirmationPresenter_MembersInjector.injectEventFactory(instance, checkNotNull(postFlowSingletonComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectSharedUserPrefs(instance, checkNotNull(postFlowSingletonComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectGateHelper(instance, checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    // The value of the singleton component's uiEventProfiler() is what fills the presenter's UI
    // metrics profiler field.
    PostConfirmationPresenter_MembersInjector.injectUiMetricsProfiler(instance, checkNotNull(postFlowSingletonComponent.uiEventProfiler(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AvailablePromosModel injectAvailablePromosModel(AvailablePromosModel instance) {
    // Fields are set in this order. If gateHelper() returns null, the NullPointerException comes
    // after the promo service and subscription helper are already set on the instance.
    AvailablePromosModel_MembersInjector.injectItemPromoService(instance, checkNotNull(postFlowSingletonComponent.itemPromoService(), "Cannot return null from a non-@Nullable component method"));
    AvailablePromosModel_MembersInjector.injectGlobalSubscriptionHelper(instance, checkNotNull(postFlowSingletonComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"));
    AvailablePromosModel_MembersInjector.injectGateHelper(instance, checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostConfirmationPromotePresenter injectPostConfirmationPromotePresenter(
      PostConfirmationPromotePresenter instance) {
    PostConfirmationPromotePresenter_MembersInjector.injectEventFactory(instance, checkNotNull(postFlowSingletonComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    // The dialog displayer is created the first time a promote presenter is injected, then reused
    // by later injections through this component.
    PostConfirmationPromotePresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    PostConfirmationPromotePresenter_MembersInjector.injectItemPromoGlobalHelper(instance, checkNotNull(postFlowSingletonComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromotePresenter_MembersInjector.injectItemViewMyOffersService(instance, checkNotNull(postFlowSingletonComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method"));
    // Same memoized controller that the confirmation presenter receives.
    PostConfirmationPromotePresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PostConfirmationPromotePresenter_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromotePresenter_MembersInjector.injectGateHelper(instance, checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    // The model is obtained from the module's factory method on each injection and is not cached
    // here. When the caller never set a module, this is the module that build() created by
    // default.
    PostConfirmationPromotePresenter_MembersInjector.injectModel(instance, PostConfirmationModule_AvailablePromosModelFactory.availablePromosModel(postConfirmationModule));
    return instance;
  }

  private PostConfirmationPromoteDisplayer injectPostConfirmationPromoteDisplayer(
      PostConfirmationPromoteDisplayer instance) {
    PostConfirmationPromoteDisplayer_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromoteDisplayer_MembersInjector.injectPicasso(instance, checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException. Only the activity module and the
   * singleton component are mandatory.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private PostConfirmationModule postConfirmationModule;
    private PostFlowSingletonComponent postFlowSingletonComponent;

    private Builder() {
    }

    public final Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public final Builder postConfirmationModule(PostConfirmationModule postConfirmationModule) {
      this.postConfirmationModule = checkNotNull(postConfirmationModule);
      return this;
    }

    public final Builder postFlowSingletonComponent(
        PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = checkNotNull(postFlowSingletonComponent);
      return this;
    }

    public final PostConfirmationComponent build() {
      // build throws IllegalStateException if the activity module or the singleton component was
      // never set.
      checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // An unset confirmation module is replaced by one made with its no-arg constructor. Since
      // the default is stored in the builder's field, a second build() reuses that same module
      // object.
      if (postConfirmationModule == null) {
        this.postConfirmationModule = new PostConfirmationModule();
      }
      checkBuilderRequirement(postFlowSingletonComponent, PostFlowSingletonComponent.class);
      return new DaggerPostConfirmationComponent(baseTormeRoActivityModule, postConfirmationModule, postFlowSingletonComponent);
    }
  }

  /**
   * Adapts the singleton component's picasso() accessor into a Provider for the dialog displayer
   * factory. Each get() re-reads the accessor and throws NullPointerException if it returns null.
   */
  private static class com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso implements Provider<Picasso> {
    private final PostFlowSingletonComponent postFlowSingletonComponent;

    com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = postFlowSingletonComponent;
    }

    @Override
    public Picasso get() {
      return checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
