package com.tormero.android.splash;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped graph for the splash screen. Bindings come from BaseTormeRoActivityModule plus
 * what ApplicationComponent exposes.
 */
@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = BaseTormeRoActivityModule.class
)
public interface SplashComponent {
  /**
   * The activity's injected fields stay null until this has run.
   */
  void inject(SplashActivity splashActivity);
}
