package com.tormero.android.controller;

import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.UserRelationServiceWrapper;
import com.tormero.android.network.WatchListServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailController_MembersInjector implements MembersInjector<ItemDetailController> {
  private final Provider<WatchListServiceWrapper> watchListServiceWrapperProvider;

  private final Provider<ItemServiceWrapper> itemServiceWrapperProvider;

  private final Provider<UserRelationServiceWrapper> userRelationServiceWrapperProvider;

  public ItemDetailController_MembersInjector(Provider<WatchListServiceWrapper> watchListServiceWrapperProvider,
      Provider<ItemServiceWrapper> itemServiceWrapperProvider,
      Provider<UserRelationServiceWrapper> userRelationServiceWrapperProvider) {
    this.watchListServiceWrapperProvider = watchListServiceWrapperProvider;
    this.itemServiceWrapperProvider = itemServiceWrapperProvider;
    this.userRelationServiceWrapperProvider = userRelationServiceWrapperProvider;
  }

  public static MembersInjector<ItemDetailController> create(
      Provider<WatchListServiceWrapper> watchListServiceWrapperProvider,
      Provider<ItemServiceWrapper> itemServiceWrapperProvider,
      Provider<UserRelationServiceWrapper> userRelationServiceWrapperProvider) {
    return new ItemDetailController_MembersInjector(watchListServiceWrapperProvider,
        itemServiceWrapperProvider, userRelationServiceWrapperProvider);
  }

  @Override
  public void injectMembers(ItemDetailController instance) {
    instance.watchListServiceWrapper = watchListServiceWrapperProvider.get();
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
    instance.userRelationServiceWrapper = userRelationServiceWrapperProvider.get();
  }
}
