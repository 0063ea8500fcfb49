/*
 * Copies a model and a resource provider into the package-visible fields of a
 * SellerAcceptedReturnExpiredPresenter, taking each from a javax.inject Provider. The static
 * create factory only wraps the two providers. Each injectMembers call fetches one value from each
 * provider, model first, and passes it to the matching static setter. The setters can also be
 * called alone to fill a single field.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerAcceptedReturnExpiredPresenter_MembersInjector implements MembersInjector<SellerAcceptedReturnExpiredPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerAcceptedReturnExpiredPresenter_MembersInjector(Provider<SelfResolutionModel> modelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SellerAcceptedReturnExpiredPresenter> create(
      Provider<SelfResolutionModel> modelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerAcceptedReturnExpiredPresenter_MembersInjector(modelProvider, resourceProvider);
  }

  /**
   * Provider.get is called again on every injection, and neither setter checks for null, so
   * whatever the provider returns, null included, is stored as is.
   */
  @Override
  public void injectMembers(SellerAcceptedReturnExpiredPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(SellerAcceptedReturnExpiredPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectResourceProvider(SellerAcceptedReturnExpiredPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
