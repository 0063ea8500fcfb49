/*
 * Builds a GenericDialogDisplayer from a Picasso image loader. get() takes Picasso from its
 * provider on each call, and the static helper invokes the module's
 * genericDialogDisplayerProvider. A null result becomes a NullPointerException with a fixed
 * message. Unlike the activity-based factories, it depends only on the image loader.
 */
package com.tormero.android.dagger;

import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
    implements Factory<GenericDialogDisplayer> {
  private final BaseTormeRoActivityModule module;

  /**
   * Source of the Picasso instance handed to the module on every get().
   */
  private final Provider<Picasso> picassoProvider;

  public BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory(
      BaseTormeRoActivityModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public GenericDialogDisplayer get() {
    return genericDialogDisplayerProvider(module, picassoProvider.get());
  }

  public static BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory create(
      BaseTormeRoActivityModule module, Provider<Picasso> picassoProvider) {
    return new BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory(
        module, picassoProvider);
  }

  /**
   * Static so a caller with a Picasso instance in hand can bypass the provider.
   */
  public static GenericDialogDisplayer genericDialogDisplayerProvider(
      BaseTormeRoActivityModule instance, Picasso picasso) {
    return Preconditions.checkNotNull(
        instance.genericDialogDisplayerProvider(picasso),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
