/*
 * Tests a periodic purchase from product 100004's detail: the frequency options, the quantities
 * allowed for the chosen frequency, and the basket item written to the backend. The set-up stores
 * Providencia, in Región Metropolitana, as the district before launch, so the product can be
 * offered for subscription. The test then reads the basket item's JSON back to check the
 * productId, the frequency's SKU option and the quantity.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A periodic purchase of a subscribable product from its detail, with the live config's options. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Order 0, so the session and the stored district are in preferences when MainActivity
     * launches.
     */
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // Providencia, in the region where Losartán can be subscribed
        preferences.edit().putString("district_inventory_id", "default")
            .putString("district", "{\"region\":\"Región Metropolitana\",\"sector\":{\"id\":\"13123\",\"name\":\"Providencia\"}}")
            .commit()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun subscriptionFromDetailReachesTheBasketWithTheChosenFrequencyAndQuantity() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // Navigates to the detail by route on the UI thread instead of through the product list.
        compose.runOnUiThread { compose.activity.navController.navigate(MainRoute.DetailProduct.BASE + "/100004") }
        compose.waitFor { compose.onAllText("Compra periódica") == 1 }
        // loaded: the page's loading cover goes with the recommendations
        compose.waitFor { compose.onAllText("Productos relacionados") == 1 }
        compose.onNodeWithText("Compra periódica").performScrollTo().performClick()
        compose.waitFor { compose.onAllText("Mensual") == 1 }
        // The add button stays disabled until both a frequency and a quantity are chosen.
        compose.onNodeWithText("Agregar compra periódica").assertIsNotEnabled()

        compose.onNodeWithText("Mensual").performClick()
        compose.waitFor { compose.onAllText("3 unidades") == 1 }
        // For Mensual the quantities stop at 3: 3 unidades is shown and 4 unidades is not.
        compose.onNodeWithText("4 unidades").assertDoesNotExist()
        // Choosing a frequency alone still leaves the button disabled.
        compose.onNodeWithText("Agregar compra periódica").assertIsNotEnabled()
        compose.onNodeWithText("2 unidades").performClick()
        compose.onNodeWithText("Agregar compra periódica").assertIsEnabled().performClick()

        // While onlyBasketId is null, the list reads as empty, so the wait retries until the
        // basket holds an item.
        compose.waitFor { app.backend.basket.onlyBasketId()?.let { app.backend.basket.items(it) }.orEmpty().isNotEmpty() }
        // single fails if the purchase added more than one item.
        val item = app.backend.basket.items(app.backend.basket.onlyBasketId()!!).single()
        assertEquals("100004", item["productId"].asString)
        // The Mensual choice must reach the backend as the SKU option MONTH.
        assertEquals("MONTH", item["subscription"].asJsonObject["productSkuOption"].asString)
        assertEquals(2, item["quantity"].asInt)
        // The add button goes away once the item is in the basket.
        compose.waitFor { compose.onAllNodes(hasText("Agregar compra periódica")).fetchSemanticsNodes().isEmpty() }
    }
}
