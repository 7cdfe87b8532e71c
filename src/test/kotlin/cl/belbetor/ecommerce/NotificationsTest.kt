/*
 * Drives the signed-in app under Robolectric through the notification inbox and push handling,
 * then checks what the fake backend held by AppRule recorded. Each test class puts an AppRule at
 * order 0 around the compose rule at order 1, so the seeded state exists before MainActivity
 * launches. The badge and openInbox helpers find the bell by its content description. openInbox
 * expects the main route first and ends on the notifications route. PushMessagingTest builds the
 * messaging service directly, feeds it a token and a message, then follows the posted
 * notification's PendingIntent into a fresh activity.
 */
package cl.belbetor.ecommerce

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import cl.belbetor.ecommerce.data.service.MyFirebaseMessagingService
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Counts nodes that carry both the bell's description and the given text, so a result of 1 means
 * the badge shows exactly that count; 0 covers both a missing badge and a different number.
 */
private fun MainRule.badge(count: String) = onAllNodes(hasContentDescription("Notificaciones") and hasText(count)).fetchSemanticsNodes().size

private fun MainRule.openInbox() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithContentDescription("Notificaciones").performClick()
    waitForRoute(MainRoute.Notifications.path)
}

/** The inbox of a customer with two unread notifications of three. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Order 0 makes this rule outer to the compose rule, so onboarding and sign-in are set up
     * before MainActivity starts.
     */
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun unreadFirstAndOpeningOneMarksItReadAndDropsTheBadge() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.badge("2") == 1 }
        compose.openInbox()
        compose.waitFor { compose.onAllText("Tu pedido va en camino") == 1 }
        // Reads each title's top edge in root coordinates; the assertion below passes only when
        // this list is already sorted top to bottom, so the items must appear on screen in exactly
        // this order.
        val tops = listOf("Oferta en dermocosmética", "Tu receta fue validada", "Tu pedido va en camino")
            .map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        compose.onNodeWithText("Oferta en dermocosmética").performClick()
        compose.waitForRoute(MainRoute.WebView.path)
        // Pops back to the main route without removing it, so the badge is read again on the main
        // screen; with one notification opened it should drop from 2 to 1.
        compose.runOnUiThread { compose.activity.navController.popBackStack(BottomAppBarRoute.Main.path, false) }
        compose.waitFor { compose.badge("1") == 1 }
    }
}

/** A customer without notifications sees the inbox's empty state. */
@RunWith(RobolectricTestRunner::class)
class NotificationsEmptyTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn("luis@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun emptyInboxShowsItsEmptyState() {
        compose.openInbox()
        compose.waitFor { compose.onAllText("No tienes notificaciones") == 1 }
    }
}

/** Push: a new token reaches the backend; a message posts a notification that opens its link's screen. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun tokenRegisteredAndMessagePostedWithItsLink() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // Builds and creates the service on its own, so its callbacks can be called straight from
        // the test instead of through message delivery.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-123")
        // Polls, because the token may reach the backend's map only after onNewToken has returned.
        compose.waitFor { app.backend.notifications.tokens.containsValue("token-123") }

        val link = "https://shop.example/transparency?codtx=88&fecha_venta=2024-01-02T10:00:00Z"
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Notificación de transparencia")
            putString("body", "Revisa tu compra")
            putString("url", link)
        }))
        val manager = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the message posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(posted.contentIntent).savedIntent
        // The intent saved behind the notification's content PendingIntent must carry the
        // message's url, unchanged, as its data.
        assertEquals(link, intent.dataString)
        // A second activity launched with that intent shows where the link is routed; the route is
        // read inside onActivity, on the activity's thread, and use closes the scenario
        // afterwards.
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.waitFor {
                var route: String? = null
                scenario.onActivity { route = it.currentRoute() }
                route == MainRoute.WebViewNotificationHandler.path
            }
        }
    }
}
