package com.tormero;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.tormero.billing.IABPackage;
import com.tormero.googlead.ReactGoogleAdPackage;
import com.tormero.instrumentation.AppTiming;
import com.tormero.notification.BrazePushNotifications;
import com.tormero.notification.PushNotificationManagerHelper;
import com.tormero.signinwithapple.SignInWithApplePackage;
import com.tormero.stripe.StripePackage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The React Native shell's application: hosts the JS bundle and registers the app's native
 * packages. Background photo work shares {@link #THREAD_POOL}.
 */
public class MainApplication extends Application implements ReactApplication {
  /**
   * One worker per core, so several photo tasks can run side by side.
   */
  public static final Executor THREAD_POOL =
      Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

  private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.asList(
          new MainReactPackage(),
          new MainPackage(),
          new IABPackage(),
          new StripePackage(),
          new SignInWithApplePackage(),
          new ReactGoogleAdPackage());
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.init(this, false);
    PushNotificationManagerHelper.initNotificationChannels(this);
    BrazePushNotifications.Companion.initializeBraze(this);
    AppTiming.observeEndTime(reactNativeHost);
  }

  /**
   * True while any of the app's activities is started, i.e. visible to the user.
   */
  public boolean isAppForegrounded() {
    return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  /**
   * The name the Appboy-era notification factory calls.
   */
  public boolean getIsAppForegrounded() {
    return isAppForegrounded();
  }
}
