/*
 * Overrides d to ignore its Context and return a new one-element list holding an
 * ExpoMarketingCloudSdkLifecycleListener.
 */
package expo.modules.marketingcloudsdk

import android.content.Context

import expo.modules.core.BasePackage

class ExpoMarketingCloudSdkPackage : BasePackage() {
    override fun d(context: Context) =
            listOf(ExpoMarketingCloudSdkLifecycleListener())
}
