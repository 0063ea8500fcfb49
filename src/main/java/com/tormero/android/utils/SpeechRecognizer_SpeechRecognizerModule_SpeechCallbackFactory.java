/*
 * Dagger factory for the SpeechCallback held by a SpeechRecognizerModule; get() and the static
 * speechCallback() both return the module's callback and reject a null one.
 */
package com.tormero.android.utils;

import com.tormero.android.utils.SpeechRecognizer.SpeechCallback;
import com.tormero.android.utils.SpeechRecognizer.SpeechRecognizerModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory implements Factory<SpeechCallback> {
  private final SpeechRecognizerModule module;

  public SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory(SpeechRecognizerModule module) {
    this.module = module;
  }

  @Override
  public SpeechCallback get() {
    return speechCallback(module);
  }

  public static SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory create(SpeechRecognizerModule module) {
    return new SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory(module);
  }

  public static SpeechCallback speechCallback(SpeechRecognizerModule module) {
    // Throws a NullPointerException with this message when the module was created with a null
    // callback.
    return Preconditions.checkNotNull(module.speechCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
