package com.tormero;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.tormero.appupgrade.OUPAppVersionModule;
import com.tormero.core.BoxViewManager;
import com.tormero.ewallets.SamsungPayNativeModule;
import com.tormero.geolocation.OUGeolocationModule;
import com.tormero.lifecycle.AppLifecycleManagerModule;
import com.tormero.networkreachability.OUNetworkReachabilityModule;
import com.tormero.notification.PushNotificationManagerModule;
import com.tormero.oucameraroll.CameraRollModule;
import com.tormero.ougoogleadcomponent.OUGoogleAdV2ViewManager;
import com.tormero.ougoogleadmanager.OUGoogleAdManager;
import com.tormero.ougoogleinterstitialad.OUGoogleInterstitialAdViewManager;
import com.tormero.ouimagecache.OUImageCacheModule;
import com.tormero.photoupload.OUPhotoUploadModule;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the app's own native modules and view managers, the ones no library package holds.
 */
public class MainPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(
        new CameraRollModule(reactContext),
        new OUGeolocationModule(reactContext),
        new OUPhotoUploadModule(reactContext),
        new PushNotificationManagerModule(reactContext),
        new OUPAppVersionModule(reactContext),
        new AppLifecycleManagerModule(reactContext),
        new OUNetworkReachabilityModule(reactContext),
        new OUImageCacheModule(reactContext),
        new OUGoogleAdManager(reactContext),
        new SamsungPayNativeModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.asList(
        new OUGoogleAdV2ViewManager(),
        new OUGoogleInterstitialAdViewManager(),
        new BoxViewManager(reactContext));
  }
}
