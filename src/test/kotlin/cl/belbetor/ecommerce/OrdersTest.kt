/*
 * Exercises the order history, an order's detail with its invoice, subscriptions and prescription
 * images through the UI, and switches the fake backend's orders service off and on to produce
 * failures. Helpers reach screens through the Account tab, click rows by their own text or a
 * descendant's text, and scroll the first scrollable container towards a node that may not be
 * loaded yet. OrdersTest and SubscriptionsTest install PdfRendererStandIn and PdfPageStandIn as
 * shadows so a downloaded invoice can be shown. Invoices are checked both on screen and as files
 * in the cache directory.
 */
package cl.belbetor.ecommerce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.route.OrderRoute
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opens an entry of the Account tab by its description. */
private fun MainRule.openAccountEntry(description: String, route: String) {
    openAccountTab()
    openEntry(description, route)
}

private fun MainRule.openMyOrders() = openAccountEntry("Revisa el estado de tus compras", OrderRoute.MyOrders.path)

/**
 * Matches a clickable node whose own text contains the given text, or one with a descendant
 * holding exactly that text, so rows whose label sits in a child are found; the first match gets
 * OnClick as a semantics action rather than a touch at its position.
 */
private fun MainRule.clickOn(text: String) =
    onAllNodes(hasClickAction() and (hasText(text, substring = true) or hasAnyDescendant(hasText(text)))).onFirst()
        .performSemanticsAction(SemanticsActions.OnClick)

/** The invoice's download icon, beside its caption. */
private fun MainRule.downloadInvoice() = onAllNodes(hasClickAction() and hasAnySibling(hasText("Descargar boleta"))).onFirst()

/**
 * Returns false instead of throwing while the row is not yet in the list, so waitFor can keep
 * calling it as later pages load; it assumes the first scrollable node is the list.
 */
private fun MainRule.tryScrollTo(matcher: SemanticsMatcher) =
    runCatching { onAllNodes(hasScrollAction()).onFirst().performScrollToNode(matcher) }.isSuccess

/** My orders, an order's detail with its invoice, and "buy again", for the seeded customer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfPageStandIn::class])
class OrdersTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun ordersPageInNewestFirstWithTotalDateAndStatus() {
        compose.openMyOrders()
        // A-1001 is expected on the first page, while A-0750 must not exist until more pages are
        // fetched by scrolling.
        compose.waitFor { compose.onAllText("Pedido N° A-1001") == 1 }
        compose.onNodeWithText("EN PREPARACIÓN").assertExists()
        compose.onNodeWithText("\$19.970").assertExists()
        compose.onNodeWithText("Pedido N° A-0750").assertDoesNotExist()
        // the oldest order is on the third page
        compose.waitFor { compose.tryScrollTo(hasText("Pedido N° A-0750")) }
        // CANCELADO may appear on several rows, so only the first match is checked.
        compose.onAllNodes(hasText("CANCELADO")).onFirst().assertExists()
    }

    @Test
    fun detailShowsProductsTotalsAndTheInvoice() {
        compose.openMyOrders()
        compose.waitFor { compose.onAllText("Pedido N° A-1002") == 1 }
        compose.clickOn("Pedido N° A-1002")
        compose.waitFor { compose.onAllText("1 x Protector solar FPS 50+ 200 ml: \$21.990") == 1 }
        compose.onNodeWithText("2 x Losartán 50 mg 30 comprimidos: \$9.980").assertExists()
        compose.onNodeWithText("Productos: \$31.970").assertExists()
        compose.onNodeWithText("EN CAMINO").assertExists()

        // a failed download says so; the next one shows the invoice
        app.backend.orders.unavailable = true
        compose.downloadInvoice().performClick()
        compose.waitFor { compose.onAllText("No pudimos descargar la boleta. Inténtalo de nuevo.") == 1 }
        app.backend.orders.unavailable = false
        compose.downloadInvoice().performClick()
        // A one-page rendering's content description shows that the second download was opened in
        // the viewer.
        compose.waitFor { compose.onAllNodes(hasContentDescription("Página 1 de 1")).fetchSemanticsNodes().size == 1 }
        // ISO-8859-1 maps each byte to one char, so the PDF's plain text can be searched without
        // decoding errors.
        val pdf = File(app.context.cacheDir, "boleta-A-1002.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.contains("Boleta del pedido A-1002"))

        // a cancelled order was not paid: it has no invoice
        compose.runOnUiThread { compose.activity.navController.navigate(OrderRoute.Detail.BASE + "/A-0950") }
        compose.waitFor { compose.onAllText("CANCELADO") == 1 }
        // The download icon is still shown but disabled for an order without an invoice.
        compose.downloadInvoice().assertIsNotEnabled()
    }

    @Test
    fun failedPageShowsTheErrorAndRetryLoadsIt() {
        // Set before the first load so the list's very first request fails.
        app.backend.orders.unavailable = true
        compose.openMyOrders()
        compose.waitFor { compose.onAllText("No pudimos cargar tus pedidos.") == 1 }
        app.backend.orders.unavailable = false
        compose.onNodeWithText("Reintentar").performClick()
        compose.waitFor { compose.onAllText("Pedido N° A-1001") == 1 }
        // The error must be gone after a successful retry, not just shown beside the list.
        compose.onNodeWithText("No pudimos cargar tus pedidos.").assertDoesNotExist()
    }

    @Test
    fun buyAgainFromTheHomeOrderCardPutsTheOrdersProductsInTheCart() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Pedido N° A-1001") == 1 }
        compose.clickOn("Pedido N° A-1001")
        compose.waitForRoute(OrderRoute.Detail.path)
        compose.waitFor { compose.onAllText("2 x Paracetamol 500 mg 16 comprimidos: \$3.980") == 1 }
        // clickOn matches by substring, so this clicks the first clickable node whose text
        // contains Volver; the test expects it to lead to the cart.
        compose.clickOn("Volver")
        compose.waitForRoute(MainRoute.Cart.path)
        compose.waitFor { compose.onAllText("Gel limpiador facial piel grasa 200 ml") == 1 }
        // onlyBasketId()!! fails the test when no basket id comes back; the map compares product
        // ids with quantities regardless of item order.
        val basket = app.backend.basket.items(app.backend.basket.onlyBasketId()!!)
        assertEquals(mapOf("100007" to 1, "100001" to 2), basket.associate { it["productId"].asString to it["quantity"].asInt })
    }
}

/** A customer without orders. */
@RunWith(RobolectricTestRunner::class)
class OrdersEmptyTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        // This account is expected to have no orders, unlike the default signed-in customer.
        signedIn(email = "luis@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun noOrdersShowsTheEmptyStateWhoseButtonGoesHome() {
        compose.openMyOrders()
        compose.waitFor { compose.onAllText("Aún no tienes pedidos") == 1 }
        compose.onNodeWithText("Ir a comprar").performClick()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
    }

}

/** The periodic subscriptions: each one's orders, a ticket, a ticket not there yet, cancelling, "go to buy". */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfPageStandIn::class])
class SubscriptionsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun subscriptionsShowTheirOrdersTicketsAndCancel() {
        compose.openAccountEntry("Tus compras periódicas", OrderRoute.Subscriptions.path)
        compose.waitFor { compose.onAllText("Losartán 50 mg 30 comprimidos") == 1 }
        compose.onNodeWithText("Pañales etapa 3 talla M 50 unidades").assertExists()
        compose.clickOn("Losartán 50 mg 30 comprimidos")
        // Opening a subscription lists its orders numbered out of three.
        compose.waitFor { compose.onAllText("1 de 3") == 1 }
        compose.onNodeWithText("3 de 3").assertExists()
        compose.onNodeWithText("ENTREGADO").assertExists()
        compose.onNodeWithText("PENDIENTE").assertExists()
        // The expected date is computed from today in dd/MM/yyyy, so the seeded data must place an
        // order 30 days before the run.
        compose.onNodeWithText(LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).assertExists()

        // the delivered order's ticket downloads and shows
        compose.clickOn("Ver boleta")
        compose.waitFor { compose.onAllText("La boleta del pedido SO-5001 está lista") == 1 }
        compose.clickOn("Descargar boleta")
        compose.waitFor { compose.onAllNodes(hasContentDescription("Página 1 de 1")).fetchSemanticsNodes().size == 1 }
        assertTrue(File(app.context.cacheDir, "boleta-SO-5001.pdf").readText(Charsets.ISO_8859_1).contains("Boleta del pedido SO-5001"))
        // the order on its way has no ticket yet
        compose.onAllNodes(hasText("Ver boleta") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("No pudimos mostrar la boleta de este pedido. Inténtalo más tarde.") == 1 }
        // Dismisses the error so the next clicks reach the subscription screen.
        compose.onNodeWithText("Cancelar").performSemanticsAction(SemanticsActions.OnClick)

        compose.clickOn("Cancelar compra periódica")
        compose.waitFor { compose.onAllText("¿Cancelar tu compra periódica?") == 1 }
        compose.clickOn("Aceptar")
        // Only the cancelled subscription's product disappears; the other one is checked to stay.
        compose.waitFor { compose.onAllText("Losartán 50 mg 30 comprimidos") == 0 }
        compose.onNodeWithText("Pañales etapa 3 talla M 50 unidades").assertExists()
        compose.clickOn("Ir a comprar")
        // This button leads to the Home tab, whereas the empty orders screen's button leads to
        // Main.
        compose.waitForRoute(BottomAppBarRoute.Home.path)
    }
}

/** An order's prescription images: listed, and one added from the phone is listed after. */
@RunWith(RobolectricTestRunner::class)
class OrderPrescriptionsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun prescriptionImagesAreListedAndAnAddedOneIsListedAfter() {
        val losartan = "Receta de Losartán 50 mg 30 comprimidos"
        compose.openMyOrders()
        compose.waitFor { compose.onAllText("Pedido N° A-1002") == 1 }
        compose.clickOn("Pedido N° A-1002")
        compose.waitFor { compose.onAllNodes(hasContentDescription(losartan)).fetchSemanticsNodes().size == 1 }

        val image = Uri.parse("content://fotos/receta.png")
        // Fetches image bytes from the fake backend's server so the picked file has real PNG
        // content.
        val png = URL(app.backend.url() + "images/receta.png").readBytes()
        // The shadow content resolver answers opening this URI with these bytes, so no file is
        // needed.
        shadowOf(app.context.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        compose.onNodeWithText("Agregar receta de Losartán 50 mg 30 comprimidos").performScrollTo().performClick()
        // The button started a picker for a result; the test answers it itself on the UI thread
        // with RESULT_OK and the image URI.
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image)) }
        // A second image with the same description means the upload finished and the list was
        // refreshed.
        compose.waitFor { compose.onAllNodes(hasContentDescription(losartan)).fetchSemanticsNodes().size == 2 }
    }
}
