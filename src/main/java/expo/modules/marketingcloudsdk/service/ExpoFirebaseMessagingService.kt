/*
 * Splits incoming Firebase messages using isMarketingCloudPush. For matching messages, it waits
 * until SFMCSdk.requestSdk supplies a ready SDK, then gives that SDK a PushReadyListener that
 * holds the message.
 */
package expo.modules.marketingcloudsdk.service

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

open class ExpoFirebaseMessagingService : expo.modules.notifications.service.ExpoFirebaseMessagingService() {
    // Marketing Cloud pushes go to the SFMC SDK; all others to the Expo notifications service.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk { readySdk -> handleMarketingCloudPush(remoteMessage, readySdk) }
        } else {
            super.onMessageReceived(remoteMessage)
        }
    }

    companion object {
        /**
         * This sits in the companion and uses no service state, so it needs only the message and
         * the SDK passed in as arguments.
         */
        private fun handleMarketingCloudPush(remoteMessage: RemoteMessage, readySdk: SFMCSdk) {
            readySdk.mp(PushReadyListener(remoteMessage))
        }
    }
}
