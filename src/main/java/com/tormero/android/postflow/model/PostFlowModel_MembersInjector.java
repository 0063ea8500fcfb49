/*
 * Fills six fields of a PostFlowModel, each from its own Provider, through Dagger's
 * MembersInjector contract. The constructor and create only store the providers. Each call to
 * injectMembers asks every provider for a value once and hands it to a static setter that assigns
 * one field directly. The setters can also be called alone to set a single field without going
 * through the providers.
 */
package com.tormero.android.postflow.model;

import android.content.Context;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.service.ServiceController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the six providers, so one instance can inject any number of PostFlowModel
 * objects.
 */
public final class PostFlowModel_MembersInjector implements MembersInjector<PostFlowModel> {
  /**
   * Providers are kept, not their values, so each injection asks them again.
   */
  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<UIMetricsProfiler> uiMetricsProfilerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PostFlowModel_MembersInjector(
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<Context> applicationContextProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.uiMetricsProfilerProvider = uiMetricsProfilerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor, returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<PostFlowModel> create(
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<Context> applicationContextProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PostFlowModel_MembersInjector(
        itemPostRepositoryProvider,
        gateHelperProvider,
        serviceControllerProvider,
        uiMetricsProfilerProvider,
        applicationContextProvider,
        currentUserRepositoryProvider);
  }

  /**
   * Fields are set in a fixed order. If a provider's get throws, the fields before it stay set and
   * the later ones keep their prior values.
   */
  @Override
  public void injectMembers(PostFlowModel instance) {
    // Whether get returns a fresh object or a shared one depends on how each provider was bound,
    // not on this class.
    injectItemPostRepository(instance, itemPostRepositoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectUiMetricsProfiler(instance, uiMetricsProfilerProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is. The field
   * must be visible from this package.
   */
  public static void injectItemPostRepository(
      PostFlowModel instance, ItemPostRepository itemPostRepository) {
    instance.itemPostRepository = itemPostRepository;
  }

  public static void injectGateHelper(PostFlowModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectServiceController(
      PostFlowModel instance, ServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  public static void injectUiMetricsProfiler(
      PostFlowModel instance, UIMetricsProfiler uiMetricsProfiler) {
    instance.uiMetricsProfiler = uiMetricsProfiler;
  }

  /**
   * Stores whatever Context the caller or provider supplies.
   */
  public static void injectApplicationContext(PostFlowModel instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectCurrentUserRepository(
      PostFlowModel instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
