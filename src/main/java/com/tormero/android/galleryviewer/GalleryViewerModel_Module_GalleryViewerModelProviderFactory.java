/*
 * Dagger factory that builds a GalleryViewerModel through the held module's
 * galleryViewerModelProvider method. It keeps the module and two Provider instances, and fetches
 * nothing until get() is called. Each call then takes a BundleWrapper and a UserRelationService
 * from those providers and passes both to the module. The static create and
 * galleryViewerModelProvider methods let callers build the factory, or invoke the module directly,
 * without going through get().
 */
package com.tormero.android.galleryviewer;

import com.tormero.android.network.UserRelationService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryViewerModel_Module_GalleryViewerModelProviderFactory implements Factory<GalleryViewerModel> {
  private final GalleryViewerModel.Module module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserRelationService> userRelationServiceProvider;

  public GalleryViewerModel_Module_GalleryViewerModelProviderFactory(
      GalleryViewerModel.Module module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserRelationService> userRelationServiceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userRelationServiceProvider = userRelationServiceProvider;
  }

  @Override
  public GalleryViewerModel get() {
    // Both providers are asked again on every call, so whether the same BundleWrapper or service
    // instance is reused depends on how those providers are scoped, not on this factory.
    return galleryViewerModelProvider(module, bundleWrapperProvider.get(), userRelationServiceProvider.get());
  }

  public static GalleryViewerModel_Module_GalleryViewerModelProviderFactory create(
      GalleryViewerModel.Module module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserRelationService> userRelationServiceProvider) {
    return new GalleryViewerModel_Module_GalleryViewerModelProviderFactory(module, bundleWrapperProvider, userRelationServiceProvider);
  }

  public static GalleryViewerModel galleryViewerModelProvider(GalleryViewerModel.Module instance,
      BundleWrapper bundleWrapper, UserRelationService userRelationService) {
    // If the module returns null, the call fails here with a NullPointerException and the null
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.galleryViewerModelProvider(bundleWrapper, userRelationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
