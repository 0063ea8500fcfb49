/*
 * Implements AttributionComponent. Builder collects the module and the application component,
 * build() checks that both are present, and the constructor wires the providers once. Each inject
 * call then writes the ActivityController into the presenter. Both providers are wrapped in
 * DoubleCheck, so within one component the activity and the controller are each created once and
 * shared by every inject call.
 */
package com.tormero.android.attribution;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAttributionComponent implements AttributionComponent {
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
  private Provider<ActivityController> activityControllerProvider;

  private DaggerAttributionComponent(BaseTormeRoActivityModule baseTormeRoActivityModule,
      ApplicationComponent applicationComponent) {
    initialize(baseTormeRoActivityModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The activity provider is built first because the controller factory takes it as an input.
   * ApplicationComponent is passed in, but nothing here reads it.
   */
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModule,
      final ApplicationComponent applicationComponent) {

    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModule));

    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModule, baseTormeRoActivityProvider));
  }

  @Override
  public void inject(AttributionPresenter target) {
    injectAttributionPresenter(target);
  }

  /**
   * Returns the same instance it was given, after setting its field.
   */
  private AttributionPresenter injectAttributionPresenter(AttributionPresenter instance) {
    AttributionPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    return instance;
  }

  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public AttributionComponent build() {
      // Throws if a setter was never called. The setters already reject null, so a missing value
      // here means the setter was skipped.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAttributionComponent(baseTormeRoActivityModule, applicationComponent);
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
