package com.tormero.android.shipping.presenters;

import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the model and resource provider fields of a SellerDeclinedReturnPresenter. Providers are
 * called only inside injectMembers.
 */
public final class SellerDeclinedReturnPresenter_MembersInjector implements MembersInjector<SellerDeclinedReturnPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerDeclinedReturnPresenter_MembersInjector(
      Provider<SelfResolutionModel> modelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SellerDeclinedReturnPresenter> create(
      Provider<SelfResolutionModel> modelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerDeclinedReturnPresenter_MembersInjector(modelProvider, resourceProvider);
  }

  @Override
  public void injectMembers(SellerDeclinedReturnPresenter instance) {
    // The model is set before the resource provider, and each get() runs once per injection.
    injectModel(instance, modelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(SellerDeclinedReturnPresenter instance,
      SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectResourceProvider(SellerDeclinedReturnPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
