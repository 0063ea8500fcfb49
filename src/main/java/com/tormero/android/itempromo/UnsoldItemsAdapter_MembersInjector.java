/*
 * Sets the four injected fields of an UnsoldItemsAdapter from stored javax.inject providers.
 * create and the constructor only keep the providers. injectMembers calls each provider's get()
 * once per adapter and passes the result to the matching static setter, which writes the field
 * directly.
 */
package com.tormero.android.itempromo;

import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsoldItemsAdapter_MembersInjector implements MembersInjector<UnsoldItemsAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * Nothing is resolved here; each dependency is first obtained when injectMembers runs.
   */
  public UnsoldItemsAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.imageUtilProvider = imageUtilProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  public static MembersInjector<UnsoldItemsAdapter> create(
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new UnsoldItemsAdapter_MembersInjector(
      imageUtilProvider, itemPromoGlobalHelperProvider, developerUtilWrapperProvider, picassoInstanceProvider);
  }

  /**
   * Fields are written in declaration order. Each call overwrites what the field held, so
   * injecting the same adapter again replaces all four.
   */
  @Override
  public void injectMembers(UnsoldItemsAdapter instance) {
    injectImageUtil(instance, imageUtilProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    injectDeveloperUtilWrapper(instance, developerUtilWrapperProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Direct writes like this one need the adapter's field to stay non-private, since this class
   * reaches it by name.
   */
  public static void injectImageUtil(UnsoldItemsAdapter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectItemPromoGlobalHelper(UnsoldItemsAdapter instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectDeveloperUtilWrapper(UnsoldItemsAdapter instance,
      DeveloperUtilWrapper developerUtilWrapper) {
    instance.developerUtilWrapper = developerUtilWrapper;
  }

  /**
   * Sets the Picasso instance that onBindViewHolder uses to load and to cancel thumbnail requests.
   */
  public static void injectPicassoInstance(UnsoldItemsAdapter instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
