/*
 * Fills the model and resource provider fields of a SellerBuyerRequestedReturnExpiredPresenter.
 * The values come from two javax.inject Providers kept in final fields. create only wraps the
 * providers. injectMembers calls each provider once per injection and passes the result to a
 * static setter that assigns the package-visible field directly. The setters can also be used on
 * their own.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerBuyerRequestedReturnExpiredPresenter_MembersInjector implements MembersInjector<SellerBuyerRequestedReturnExpiredPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerBuyerRequestedReturnExpiredPresenter_MembersInjector(Provider<SelfResolutionModel> modelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SellerBuyerRequestedReturnExpiredPresenter> create(
      Provider<SelfResolutionModel> modelProvider, Provider<ResourceProvider> resourceProvider) {
    return new SellerBuyerRequestedReturnExpiredPresenter_MembersInjector(modelProvider, resourceProvider);
  }

  /**
   * The model is set before the resource provider. No value is checked for null before it is
   * stored.
   */
  @Override
  public void injectMembers(SellerBuyerRequestedReturnExpiredPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(SellerBuyerRequestedReturnExpiredPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectResourceProvider(SellerBuyerRequestedReturnExpiredPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
