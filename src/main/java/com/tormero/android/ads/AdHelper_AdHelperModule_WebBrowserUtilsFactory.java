/*
 * Dagger factory for the module's webBrowserUtils binding. The module method builds
 * WebBrowserUtils from the module's weak activity reference, so every get() yields an instance
 * tied to the same activity, and a null result throws.
 */
package com.tormero.android.ads;

import com.tormero.android.utils.WebBrowserUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdHelper_AdHelperModule_WebBrowserUtilsFactory implements Factory<WebBrowserUtils> {
  private final AdHelper.AdHelperModule module;

  public AdHelper_AdHelperModule_WebBrowserUtilsFactory(AdHelper.AdHelperModule module) {
    this.module = module;
  }

  @Override
  public WebBrowserUtils get() {
    return webBrowserUtils(module);
  }

  public static AdHelper_AdHelperModule_WebBrowserUtilsFactory create(
      AdHelper.AdHelperModule module) {
    return new AdHelper_AdHelperModule_WebBrowserUtilsFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check as get().
   */
  public static WebBrowserUtils webBrowserUtils(AdHelper.AdHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.webBrowserUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
