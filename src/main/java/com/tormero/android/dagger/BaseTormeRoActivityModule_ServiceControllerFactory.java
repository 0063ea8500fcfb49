package com.tormero.android.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.service.ServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ServiceController that the module builds from a BaseTormeRoActivity.
 */
public final class BaseTormeRoActivityModule_ServiceControllerFactory
    implements Factory<ServiceController> {
  private final BaseTormeRoActivityModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public BaseTormeRoActivityModule_ServiceControllerFactory(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  /**
   * The activity is resolved on every call, and the module method runs each time.
   */
  @Override
  public ServiceController get() {
    return serviceController(module, baseTormeRoActivityProvider.get());
  }

  public static BaseTormeRoActivityModule_ServiceControllerFactory create(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new BaseTormeRoActivityModule_ServiceControllerFactory(
        module, baseTormeRoActivityProvider);
  }

  /**
   * A null result from the module method throws NullPointerException rather than being returned.
   */
  public static ServiceController serviceController(
      BaseTormeRoActivityModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.serviceController(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
