/*
 * Declares the Dagger component, in service scope, that injects the two background jobs; it
 * depends on ApplicationComponent for everything.
 */
package com.tormero.android.service;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.ServiceScope;
import com.tormero.android.job.jobs.DeviceAttestationJob;
import com.tormero.android.job.jobs.JwtCreationJob;

import dagger.Component;

@ServiceScope
@Component(
    dependencies = {
        ApplicationComponent.class
    }
)
public interface ServiceComponent {
  // Each inject overload is realized in DaggerServiceComponent.
  void inject(DeviceAttestationJob deviceAttestationJob);

  void inject(JwtCreationJob jwtCreationJob);
}
