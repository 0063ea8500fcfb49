/*
 * Wires the post-category screen's displayer, presenter and model by setting their fields from an
 * ApplicationComponent and two modules. A Builder collects the three inputs and rejects any
 * missing one in build(); the private constructor stores the application component and the
 * category module, then initialize() sets up the providers. Each inject call passes its target to
 * a per-type helper that sets fields through the matching MembersInjector and null-checks every
 * value taken from the application component. The dialog displayer is cached once per component,
 * while the presenter's model is requested from the module on each injection.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.displayer.PostCategoryDisplayer;
import com.tormero.android.postflow.displayer.PostCategoryDisplayer_MembersInjector;
import com.tormero.android.postflow.model.PostCategoryModel;
import com.tormero.android.postflow.model.PostCategoryModel_MembersInjector;
import com.tormero.android.postflow.presenter.PostCategoryPresenter;
import com.tormero.android.postflow.presenter.PostCategoryPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostCategoryComponent implements PostCategoryComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() builds the displayer and every later displayer
   * injection on this component receives that same instance.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Not cached: each get() asks the application component for Picasso again. It is passed only to
   * the dialog displayer factory.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Kept so that each presenter injection can ask it for a model.
   */
  private final PostCategoryModule postCategoryModule;

  /**
   * Every shared dependency is read from here at injection time rather than being stored in this
   * component.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected null
   * arguments. The fields are assigned before initialize() so they are set before any inject call
   * can run.
   */
  private DaggerPostCategoryComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostCategoryModule postCategoryModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.postCategoryModule = postCategoryModuleParam;
    initialize(baseTormeRoActivityModuleParam, postCategoryModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostCategoryModule postCategoryModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must come before the next statement, because the dialog displayer factory takes this
    // provider; swapping the two would hand it null.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck
        .provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
                .create(
                    baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public void inject(PostCategoryDisplayer postCategoryDisplayer) {
    injectPostCategoryDisplayer(postCategoryDisplayer);
  }

  @Override
  public void inject(PostCategoryPresenter postCategoryPresenter) {
    injectPostCategoryPresenter(postCategoryPresenter);
  }

  @Override
  public void inject(PostCategoryModel postCategoryModel) {
    injectPostCategoryModel(postCategoryModel);
  }

  private PostCategoryDisplayer injectPostCategoryDisplayer(PostCategoryDisplayer instance) {
    // checkNotNull turns a null from the application component into an immediate
    // NullPointerException with this message, instead of leaving a null field on the displayer.
    PostCategoryDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions
        .checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryDisplayer_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    PostCategoryDisplayer_MembersInjector.injectCurrentUserRepository(instance, Preconditions
        .checkNotNull(applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostCategoryPresenter injectPostCategoryPresenter(PostCategoryPresenter instance) {
    PostCategoryPresenter_MembersInjector.injectGateHelper(instance, Preconditions
        .checkNotNull(applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectResourceProvider(instance, Preconditions
        .checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectEventRouter(instance, Preconditions
        .checkNotNull(applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectEventFactory(instance, Preconditions
        .checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions
        .checkNotNull(applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Unlike the other fields, the model comes from the category module rather than the
    // application component and is not null-checked here.
    PostCategoryPresenter_MembersInjector.injectModel(instance, PostCategoryModule_PostCategoryModelFactory
        .postCategoryModel(this.postCategoryModule));
    return instance;
  }

  /**
   * Injecting a presenter does not run this helper on the model set on the presenter; that model
   * gets its service, repositories and gate helper only when inject(PostCategoryModel) is called
   * on it.
   */
  private PostCategoryModel injectPostCategoryModel(PostCategoryModel instance) {
    PostCategoryModel_MembersInjector.injectPostflowService(instance, Preconditions
        .checkNotNull(applicationComponent.postflowService(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryModel_MembersInjector.injectCategoryRepository(instance, Preconditions
        .checkNotNull(applicationComponent.exposeCategoryRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryModel_MembersInjector.injectPostingModel(instance, Preconditions
        .checkNotNull(applicationComponent.postingModel(),
            "Cannot return null from a non-@Nullable component method"));
    PostCategoryModel_MembersInjector.injectGateHelper(instance, Preconditions
        .checkNotNull(applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostCategoryModule postCategoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      // Rejects null at the setter, so a bad argument fails here rather than later in build().
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder postCategoryModule(PostCategoryModule postCategoryModuleParam) {
      this.postCategoryModule = Preconditions.checkNotNull(postCategoryModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * All three inputs are required; a missing one makes checkBuilderRequirement throw before any
     * component is built. Calling build() twice yields two components that share the same modules
     * but each cache their own dialog displayer.
     */
    public PostCategoryComponent build() {
      Preconditions
          .checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(postCategoryModule, PostCategoryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPostCategoryComponent(baseTormeRoActivityModule, postCategoryModule,
          applicationComponent);
    }
  }

  /**
   * Adapts the application component's picasso() method to a Provider so the dialog displayer
   * factory can take it, null-checking the result on every get().
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
