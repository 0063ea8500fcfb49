/*
 * Implements Dagger's Factory for FeedbackHelper by delegating to FeedbackHelper.Module. Each
 * get() call reads a value from each of the four providers and passes them to the module's
 * provides method, so any caching or scoping has to happen outside this class. The static create
 * and feedbackHelper methods let callers build the factory, or invoke the module directly, without
 * an existing instance.
 */
package com.tormero.android.ads.util;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.HeaderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FeedbackHelper_Module_FeedbackHelperFactory
    implements Factory<FeedbackHelper> {
  private final FeedbackHelper.Module module;

  private final Provider<OkHttpClient> restClientProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<HeaderHelper> headerHelperProvider;

  private final Provider<TormeRoApplication> contextProvider;

  public FeedbackHelper_Module_FeedbackHelperFactory(
      FeedbackHelper.Module module,
      Provider<OkHttpClient> restClientProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<HeaderHelper> headerHelperProvider,
      Provider<TormeRoApplication> contextProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.headerHelperProvider = headerHelperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Provider values are fetched on every call, in this order: client, user repository, header
   * helper, application.
   */
  @Override
  public FeedbackHelper get() {
    return feedbackHelper(
        module,
        restClientProvider.get(),
        currentUserRepositoryProvider.get(),
        headerHelperProvider.get(),
        contextProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public static FeedbackHelper_Module_FeedbackHelperFactory create(
      FeedbackHelper.Module module,
      Provider<OkHttpClient> restClientProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<HeaderHelper> headerHelperProvider,
      Provider<TormeRoApplication> contextProvider) {
    return new FeedbackHelper_Module_FeedbackHelperFactory(
        module,
        restClientProvider,
        currentUserRepositoryProvider,
        headerHelperProvider,
        contextProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
   * the given message, instead of returning null.
   */
  public static FeedbackHelper feedbackHelper(
      FeedbackHelper.Module instance,
      OkHttpClient restClient,
      CurrentUserRepository currentUserRepository,
      HeaderHelper headerHelper,
      TormeRoApplication context) {
    return Preconditions.checkNotNull(
        instance.feedbackHelper(restClient, currentUserRepository, headerHelper, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
