/*
 * Dagger factory that supplies a BundleWrapper by calling bundleWrapperProvider on the
 * GalleryViewerModel.Module it holds; get() and the static bundleWrapperProvider helper take the
 * same path.
 */
package com.tormero.android.galleryviewer;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryViewerModel_Module_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final GalleryViewerModel.Module module;

  public GalleryViewerModel_Module_BundleWrapperProviderFactory(
      GalleryViewerModel.Module module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static GalleryViewerModel_Module_BundleWrapperProviderFactory create(
      GalleryViewerModel.Module module) {
    return new GalleryViewerModel_Module_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(GalleryViewerModel.Module instance) {
    // Preconditions.checkNotNull turns a null result from the module into a NullPointerException
    // with this message, so callers are never handed null.
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
