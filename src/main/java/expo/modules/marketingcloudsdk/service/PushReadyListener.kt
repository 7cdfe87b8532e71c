/*
 * Holds one RemoteMessage until the push module reports ready, then passes it to that module's
 * pushMessageManager, so each listener handles exactly one message.
 */
package expo.modules.marketingcloudsdk.service

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

internal class PushReadyListener(private val remoteMessage: RemoteMessage) : PushModuleReadyListener {
    override fun ready(pushModule: PushModuleInterface) {
        pushModule.pushMessageManager.handleMessage(remoteMessage)
    }
}
