/*
 * Dagger factory that builds SpeechRecognizer through the module, as the recognizer's constructor
 * is private. It holds providers for the activity, the callback and IntentUtil and resolves all
 * three on each get(), so every call asks the module for a new recognizer; the static
 * speechRecognizer() does the same with arguments already resolved.
 */
package com.tormero.android.utils;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.SpeechRecognizer.SpeechCallback;
import com.tormero.android.utils.SpeechRecognizer.SpeechRecognizerModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final SpeechRecognizerModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<SpeechCallback> speechCallbackProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  public SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory(SpeechRecognizerModule module, Provider<BaseTormeRoActivity> activityProvider, Provider<SpeechCallback> speechCallbackProvider, Provider<IntentUtil> intentUtilProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.speechCallbackProvider = speechCallbackProvider;
    this.intentUtilProvider = intentUtilProvider;
  }

  @Override
  public SpeechRecognizer get() {
    // Providers are read left to right, and each new recognizer checks in its constructor, through
    // IntentUtil, whether speech recognition is supported.
    return speechRecognizer(module, activityProvider.get(), speechCallbackProvider.get(), intentUtilProvider.get());
  }

  public static SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory create(SpeechRecognizerModule module, Provider<BaseTormeRoActivity> activityProvider, Provider<SpeechCallback> speechCallbackProvider, Provider<IntentUtil> intentUtilProvider) {
    return new SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory(module, activityProvider, speechCallbackProvider, intentUtilProvider);
  }

  public static SpeechRecognizer speechRecognizer(SpeechRecognizerModule module, BaseTormeRoActivity activity, SpeechCallback callback, IntentUtil intentUtil) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.speechRecognizer(activity, callback, intentUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
