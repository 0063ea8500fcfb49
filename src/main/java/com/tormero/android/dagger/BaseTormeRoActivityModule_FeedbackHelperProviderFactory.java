/*
 * get() fetches the activity from its provider and passes it to the static helper. The helper
 * calls the module's feedbackHelperProvider method and throws NullPointerException when the module
 * returns null. The module is consulted again on every get(), and nothing is stored between calls.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.feedback.FeedbackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FeedbackHelper that the module creates from a BaseTormeRoActivity.
 */
public final class BaseTormeRoActivityModule_FeedbackHelperProviderFactory
    implements Factory<FeedbackHelper> {
  private final BaseTormeRoActivityModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public BaseTormeRoActivityModule_FeedbackHelperProviderFactory(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public FeedbackHelper get() {
    // Resolving the activity first means a provider failure stops the call before the module
    // method runs.
    return feedbackHelperProvider(module, baseTormeRoActivityProvider.get());
  }

  public static BaseTormeRoActivityModule_FeedbackHelperProviderFactory create(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new BaseTormeRoActivityModule_FeedbackHelperProviderFactory(
        module, baseTormeRoActivityProvider);
  }

  /**
   * Static entry point for callers that already hold the activity; the same null check applies.
   */
  public static FeedbackHelper feedbackHelperProvider(
      BaseTormeRoActivityModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.feedbackHelperProvider(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
