/*
 * Registers the module and the view manager with React, and both share one GoogleAdFactory and one
 * GoogleAdLifecycleManager.
 */
package com.tormero.googlead

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ReactGoogleAdPackage : ReactPackage {
  private val googleAdLifecycleManager = GoogleAdLifecycleManager()
  private lateinit var googleAdFactory: GoogleAdFactory
  private lateinit var module: ReactGoogleAdModule

  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    googleAdFactory = GoogleAdFactory(reactContext)
    module = ReactGoogleAdModule(reactContext, googleAdFactory)
    return mutableListOf(module)
  }

  /**
   * Reads googleAdFactory, so createNativeModules must have run first on this package. Otherwise
   * the lateinit access throws.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): ArrayList<ViewManager<*, *>> = arrayListOf(ReactGoogleAdManager(googleAdFactory, googleAdLifecycleManager))
}
