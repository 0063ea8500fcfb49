// Stand-in for react-native-firebase's ReactNativeFirebaseCrashlyticsNativeHelper
// (io.invertase.firebase.crashlytics; shipped only as npm source): writes the exception to the Android log.
package io.invertase.firebase.crashlytics;

import android.util.Log;

public class ReactNativeFirebaseCrashlyticsNativeHelper {
    public static void recordNativeException(Throwable throwable) {
        Log.e("RNFBCrashlytics", "native exception", throwable);
    }
}
