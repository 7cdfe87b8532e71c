/*
 * Android Application that builds one host object as a field during construction and always
 * returns that same instance from a(), while b() derives its result from the application context
 * and that host. Lifecycle callbacks run the superclass first, then pass control to a_2.
 */
package com.lorrenix.cl.ecommerce

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.N_2
import com.facebook.react.defaults.b_2
import com.facebook.react.k_2
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.w_2
import com.facebook.react.z_2
import com.facebook.soloader.SoLoader

import expo.modules.a_2
import expo.modules.f_2

class MainApplication : Application(), w_2 {

  /**
   * This is initialized during construction, before Android calls onCreate, so the anonymous
   * object is given this before the Application is created.
   */
  private val reactNativeHost: N_2 = f_2(
      this,
      object : b_2(this) {
        override fun getPackages() =
            k_2(this).a()

        // A fixed path string for the JS entry module, not read from any configuration.
        override fun getJSMainModuleName(): String = ".expo/.virtual-metro-entry"

        override fun f(): Boolean = false

        override fun l(): Boolean = false

        override fun k(): Boolean? = true
      })

  override fun a(): N_2 = reactNativeHost

  override fun b(): z_2 = f_2.f.a(applicationContext, a())

  override fun onCreate() {
    super.onCreate()
    SoLoader.l(this, OpenSourceMergedSoMapping)
    a_2.b(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    a_2.c(this, newConfig)
  }
}
