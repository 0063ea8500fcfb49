/*
 * Sets six dependency fields on an existing MyOffersViewModel from six javax.inject providers, as
 * a Dagger MembersInjector. Unlike the buying and selling injectors, it calls no other injector
 * and sets every field through its own static setters. It holds both a MyOffersBuyingModel and a
 * MyOffersSellingModel provider. Whether these share objects with the ones given to the buying and
 * selling view models depends on how those providers are bound.
 */
package com.tormero.android.myoffers;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersViewModel_MembersInjector implements MembersInjector<MyOffersViewModel> {
  private final Provider<MyOffersBuyingModel> buyingModelProvider;

  private final Provider<MyOffersSellingModel> sellingModelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  /**
   * Stores the providers without calling get, so no dependency is created until injectMembers
   * runs.
   */
  public MyOffersViewModel_MembersInjector(Provider<MyOffersBuyingModel> buyingModelProvider,
      Provider<MyOffersSellingModel> sellingModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ServerTimeHelper> serverTimeHelperProvider) {
    this.buyingModelProvider = buyingModelProvider;
    this.sellingModelProvider = sellingModelProvider;
    this.resourceProvider = resourceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
  }

  /**
   * Forwards its six providers, in the same order, to the constructor and returns the injector as
   * a MembersInjector.
   */
  public static MembersInjector<MyOffersViewModel> create(
      Provider<MyOffersBuyingModel> buyingModelProvider,
      Provider<MyOffersSellingModel> sellingModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ServerTimeHelper> serverTimeHelperProvider) {
    return new MyOffersViewModel_MembersInjector(buyingModelProvider, sellingModelProvider, resourceProvider, currentUserRepositoryProvider, gateHelperProvider, serverTimeHelperProvider);
  }

  @Override
  public void injectMembers(MyOffersViewModel instance) {
    // Each provider is read once per call, in field order. Re-injecting the same instance calls
    // every provider again and replaces all six fields, and a null from a provider is stored
    // without any check.
    injectBuyingModel(instance, buyingModelProvider.get());
    injectSellingModel(instance, sellingModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectServerTimeHelper(instance, serverTimeHelperProvider.get());
  }

  public static void injectBuyingModel(MyOffersViewModel instance,
      MyOffersBuyingModel buyingModel) {
    // Assigns the field directly, which requires buyingModel and the other five target fields to
    // be non-private in MyOffersViewModel.
    instance.buyingModel = buyingModel;
  }

  public static void injectSellingModel(MyOffersViewModel instance,
      MyOffersSellingModel sellingModel) {
    instance.sellingModel = sellingModel;
  }

  public static void injectResourceProvider(MyOffersViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectCurrentUserRepository(MyOffersViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGateHelper(MyOffersViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectServerTimeHelper(MyOffersViewModel instance,
      ServerTimeHelper serverTimeHelper) {
    // This is the last field set. If an earlier get throws, this field and any others after the
    // failing one stay unset.
    instance.serverTimeHelper = serverTimeHelper;
  }
}
