/*
 * Fills the model and resource-provider fields of a BuyerProtectionClaimSubmittedPresenter. The
 * constructor or create keeps the two providers, and injectMembers calls get on each once. Each
 * result goes to a static setter that writes the presenter field directly, so those fields must be
 * non-private and in this package.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerProtectionClaimSubmittedPresenter_MembersInjector
    implements MembersInjector<BuyerProtectionClaimSubmittedPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BuyerProtectionClaimSubmittedPresenter_MembersInjector(
      Provider<SelfResolutionModel> modelProvider, Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BuyerProtectionClaimSubmittedPresenter> create(
      Provider<SelfResolutionModel> modelProvider, Provider<ResourceProvider> resourceProvider) {
    return new BuyerProtectionClaimSubmittedPresenter_MembersInjector(
        modelProvider, resourceProvider);
  }

  /**
   * The model is set first, then resources. Neither setter depends on the other, but if the model
   * provider throws, the resource field stays unset.
   */
  @Override
  public void injectMembers(BuyerProtectionClaimSubmittedPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(
      BuyerProtectionClaimSubmittedPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectResourceProvider(
      BuyerProtectionClaimSubmittedPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
