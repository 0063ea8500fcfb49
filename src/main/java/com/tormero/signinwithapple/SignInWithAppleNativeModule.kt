/*
 * Exposes a JavaScript-callable method that shows a SignInWithAppleDialog on the current activity
 * and hands it the caller's promise. If the activity is missing or is not a FragmentActivity, the
 * promise is rejected at once.
 */
package com.tormero.signinwithapple

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray

class SignInWithAppleNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  /**
   * @return The declared name of this component in JavaScript
   */
  override fun getName(): String {
    return NAME
  }

  /**
   * Callable from JavaScript; the promise goes to the dialog, so this method settles it only on
   * the failure paths below.
   */
  @ReactMethod
  fun signInWithApple(scope: ReadableArray,
                      clientId: String,
                      state: String,
                      redirectUri: String, promise: Promise) {
    val activity = currentActivity
    if (activity != null) {
      // The dialog is shown through the support fragment manager, which only a FragmentActivity
      // has.
      if (activity is FragmentActivity) {
        val signInWithAppleDialog = SignInWithAppleDialog(clientId, state, redirectUri, promise)
        val transaction = activity.supportFragmentManager.beginTransaction()
        signInWithAppleDialog.show(transaction, NAME)
      } else {
        // Both failure cases reject with the same empty code and message, so JavaScript cannot
        // tell them apart.
        promise.reject("", "Could not launch sign in dialog. Try again later.")
      }
    } else {
      promise.reject("", "Could not launch sign in dialog. Try again later.")
    }
  }

  companion object {
    /**
     * Used both as the JavaScript module name and as the fragment tag.
     */
    const val NAME = "SignInWithAppleNative"
  }

}
