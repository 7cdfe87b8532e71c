/*
 * Checks the payment-methods screen reached through the side menu: listing cards with their labels
 * and colours, adding a card, moving the default and deleting. Cards are found by their masked
 * last digits, and the backend's stored cards and save requests are read back to confirm what
 * reached it. edgeColours copies the window's pixels into a bitmap and samples a card's two
 * horizontal edges, which relies on GraphicsMode NATIVE drawing real pixels. NoPaymentCardsTest
 * empties the seeded customer's cards inside AppRule, before the activity starts.
 */
package cl.belbetor.ecommerce

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

private const val VISA = "•••• 1111"
private const val MASTERCARD = "•••• 4444"
private const val DEFAULT = "Predeterminada"

private fun MainRule.openPaymentMethods() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithContentDescription("Menú").performClick()
    waitFor { onAllText("Medios de pago") == 1 }
    onNodeWithText("Medios de pago").performClick()
    waitForRoute(MainRoute.PaymentMethods.path)
}

/**
 * onNode fails when the digits match no node or more than one, so each masked number must show
 * once.
 */
private fun MainRule.card(lastDigits: String) = onNode(hasText(lastDigits))

/**
 * Like the helper in the passwords tests, a failed scroll is ignored for fields outside a
 * scrolling container.
 */
private fun MainRule.type(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label)).apply { runCatching { performScrollTo() } }.performTextInput(text)

/** The last digits of the cards the backend holds for the seeded customer. */
private fun AppRule.cardNumbers(): List<String> = backend.payments.cards(USER_EMAIL).map { it["lastFourDigits"].asString }

/** Whether two colours are the same but for rounding. */
private fun Color.near(other: Color) =
    abs(red - other.red) < 0.05f && abs(green - other.green) < 0.05f && abs(blue - other.blue) < 0.05f

/** The screen's colours at the node's left and right edges, half-way down (copied as StartApp does). */
private fun MainRule.edgeColours(node: SemanticsNodeInteraction): Pair<Color, Color> {
    val window = activity.window
    // The bitmap spans the whole decor view, so node bounds in window coordinates index into it
    // directly.
    val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
    // PixelCopy reports back on the main looper, so idling that looper right after lets the copy
    // finish before pixels are read; the empty listener ignores the result code.
    PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()
    val bounds = node.fetchSemanticsNode().boundsInWindow
    val y = bounds.center.y.toInt()
    // Samples EDGE pixels inside each side at the vertical centre, so the sample falls inside the
    // card rather than on its border.
    return Color(bitmap.getPixel(bounds.left.toInt() + EDGE, y)) to Color(bitmap.getPixel(bounds.right.toInt() - EDGE, y))
}

/**
 * Inset in pixels used by edgeColours; a card whose left edge is at x=20 is sampled at x=24.
 */
private const val EDGE = 4

/** Payment methods from the side menu of the seeded customer, who has a Visa (default) and a Mastercard. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentMethodsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun listsTheCardsInTheirBrandColoursWithTheDefaultMarked() {
        compose.openPaymentMethods()
        compose.waitFor { compose.onAllText(MASTERCARD) == 1 }

        compose.card(VISA).assert(hasContentDescription("Visa")).assert(hasText(DEFAULT)).assert(hasText("Vence 08/29"))
        compose.card(MASTERCARD).assert(hasContentDescription("Mastercard")).assert(!hasText(DEFAULT))
        val (visaStart, visaEnd) = compose.edgeColours(compose.card(VISA))
        // The sampled colours form the failure message, so a failure shows what was drawn; near
        // allows each channel to differ by less than 0.05.
        assertTrue("$visaStart $visaEnd", visaStart.near(Color(0xFF1A1F71)) && visaEnd.near(Color(0xFF3D63DD)))
        // Only the start edge is checked for the MASTERCARD card.
        assertTrue(compose.edgeColours(compose.card(MASTERCARD)).first.near(Color(0xFFEB001B)))
    }

    @Test
    fun aCardIsTokenisedAndSavedAndOneThePlatformRefusesIsNot() {
        compose.openPaymentMethods()
        compose.waitFor { compose.onAllText(MASTERCARD) == 1 }
        compose.onNodeWithText("Agregar tarjeta").performClick()
        compose.type("Número de tarjeta", "4111111111111112")
        compose.type("Nombre del titular", "Ana Rojas")
        compose.type("Vencimiento (MMAA)", "1330")
        compose.type("CVV", "1234")
        // there is no month 13
        compose.onNode(hasText("Guardar tarjeta") and hasClickAction()).assertIsNotEnabled()
        // The wrong expiry is cleared first, because performTextInput adds to what the field
        // already holds.
        compose.onNode(hasSetTextAction() and hasText("Vencimiento (MMAA)")).performTextClearance()
        compose.type("Vencimiento (MMAA)", "1230")
        compose.onNode(hasText("Guardar tarjeta") and hasClickAction()).performClick()

        // the check digit fails: the platform refuses the number and nothing reaches the backend
        compose.waitFor { compose.onAllText("El número de la tarjeta no es válido") == 1 }
        // The backend still holds just the two seeded cards and received no save request.
        assertEquals(listOf("1111", "4444"), app.cardNumbers())
        assertTrue(app.backend.payments.saveRequests.isEmpty())

        compose.onNode(hasSetTextAction() and hasText("Número de tarjeta")).performTextClearance()
        // This number passes the check digit, so the platform accepts it.
        compose.type("Número de tarjeta", "378282246310005")
        compose.onNode(hasText("Guardar tarjeta") and hasClickAction()).performClick()
        compose.waitFor { compose.onAllText("•••• 0005") == 1 }
        // The MMAA input 1230 is shown split as 12/30.
        compose.card("•••• 0005").assert(hasContentDescription("American Express")).assert(hasText("Vence 12/30"))
        assertEquals(listOf("1111", "4444", "0005"), app.cardNumbers())
        // the backend got the platform's token, not the card
        assertEquals(setOf("token"), app.backend.payments.saveRequests.single().keySet())
    }

    @Test
    fun theDefaultMovesToTheChosenCardAndADeletedCardIsGoneAfterReload() {
        compose.openPaymentMethods()
        compose.waitFor { compose.onAllText(MASTERCARD) == 1 }
        // hasAnyAncestor limits the match to the button inside the MASTERCARD card, since each
        // card has its own.
        compose.onNode(hasText("Usar como predeterminada") and hasAnyAncestor(hasText(MASTERCARD))).performClick()
        compose.waitFor { compose.onAllNodes(hasText(MASTERCARD) and hasText(DEFAULT)).fetchSemanticsNodes().size == 1 }
        compose.card(VISA).assert(!hasText(DEFAULT))

        // Likewise picks the delete icon inside the VISA card.
        compose.onNode(hasContentDescription("Eliminar tarjeta") and hasAnyAncestor(hasText(VISA))).performClick()
        compose.waitFor { compose.onAllText(VISA) == 0 }
        assertEquals(listOf("4444"), app.cardNumbers())

        // Leaving and reopening the screen loads the cards again, showing that the delete and the
        // new default were stored, not only shown.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.openPaymentMethods()
        compose.waitFor { compose.onAllText(MASTERCARD) == 1 }
        compose.card(MASTERCARD).assert(hasText(DEFAULT))
        assertEquals(0, compose.onAllText(VISA))
    }
}

/** A customer with no saved cards is told so. */
@RunWith(RobolectricTestRunner::class)
class NoPaymentCardsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // The customer's card list is cleared in place, leaving the customer with no cards.
        backend.payments.cards(USER_EMAIL).clear()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun noCardsShowsTheEmptyMessage() {
        compose.openPaymentMethods()
        compose.waitFor { compose.onAllText("Aún no tienes tarjetas guardadas") == 1 }
        compose.onNodeWithText("Agregar tarjeta").assertExists()
    }
}
