/*
 * Generated Dagger component that injects the two background jobs from bindings exposed by an
 * ApplicationComponent. The Builder requires that parent component before build. Each inject call
 * pulls fresh values from the parent's accessor methods and hands them to the job's
 * MembersInjector.
 */
package com.tormero.android.service;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.job.jobs.DeviceAttestationJob;
import com.tormero.android.job.jobs.DeviceAttestationJob_MembersInjector;
import com.tormero.android.job.jobs.JwtCreationJob;
import com.tormero.android.job.jobs.JwtCreationJob_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerServiceComponent implements ServiceComponent {
  // All the dependencies come from here; this component declares no bindings of its own.
  private final ApplicationComponent applicationComponent;

  private DaggerServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeviceAttestationJob deviceAttestationJob) {
    injectDeviceAttestationJob(deviceAttestationJob);
  }

  @Override
  public void inject(JwtCreationJob jwtCreationJob) {
    injectJwtCreationJob(jwtCreationJob);
  }

  // Each accessor result is null-checked, so a parent that returns null fails here with a
  // NullPointerException instead of leaving the job half-injected. The integrity provider is set
  // before the attestor.
  private DeviceAttestationJob injectDeviceAttestationJob(DeviceAttestationJob instance) {
    DeviceAttestationJob_MembersInjector.injectDeviceIntegrityProvider(instance, Preconditions.checkNotNull(applicationComponent.deviceIntegrityProvider(), "Cannot return null from a non-@Nullable component method"));
    DeviceAttestationJob_MembersInjector.injectDeviceAttestor(instance, Preconditions.checkNotNull(applicationComponent.deviceAttestor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Needs only the JWT refresher from the parent component.
  private JwtCreationJob injectJwtCreationJob(JwtCreationJob instance) {
    JwtCreationJob_MembersInjector.injectJwtRefresher(instance, Preconditions.checkNotNull(applicationComponent.jwtRefresher(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null fails at once, not later at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceComponent(applicationComponent);
    }
  }
}
