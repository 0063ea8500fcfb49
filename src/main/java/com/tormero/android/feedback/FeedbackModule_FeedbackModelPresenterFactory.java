/*
 * Supplies a FeedbackModel to Dagger's object graph. Each call to get pulls a BundleWrapper from
 * its provider and passes it to FeedbackModule.feedbackModelPresenter through the static helper.
 * The helper refuses a null result.
 */
package com.tormero.android.feedback;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_FeedbackModelPresenterFactory implements Factory<FeedbackModel> {
  private final FeedbackModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  public FeedbackModule_FeedbackModelPresenterFactory(
      FeedbackModule module, Provider<BundleWrapper> bundleWrapperProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
  }

  @Override
  public FeedbackModel get() {
    return feedbackModelPresenter(module, bundleWrapperProvider.get());
  }

  public static FeedbackModule_FeedbackModelPresenterFactory create(
      FeedbackModule module, Provider<BundleWrapper> bundleWrapperProvider) {
    return new FeedbackModule_FeedbackModelPresenterFactory(module, bundleWrapperProvider);
  }

  public static FeedbackModel feedbackModelPresenter(
      FeedbackModule instance, BundleWrapper bundleWrapper) {
    // If the module method returns null, checkNotNull throws with this message, so get never hands
    // a null model to the presenter.
    return Preconditions.checkNotNull(
        instance.feedbackModelPresenter(bundleWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
