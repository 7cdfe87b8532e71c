/*
 * Exercises the home feed against the test backend, with setup varying by class: a signed-in
 * customer with a store turn, an ended flash sale with an out-of-stock inventory, an unavailable
 * menu source, a guest, and cleared first-visit flags. Each test waits for the main route and then
 * for server content. It uses scrollFeedTo to reach items lower in the feed. The feed helpers find
 * the feed as the tallest on-screen vertical list and turn failed scrolls into retries, so content
 * still loading is waited for rather than failed on.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Product names that the recommendations are expected to show, depending on the inventory in use.
 */
private const val PARACETAMOL = "Paracetamol 500 mg 16 comprimidos"
private const val IBUPROFENO = "Ibuprofeno 400 mg 20 comprimidos"

/** Scrolls the feed (the tallest vertical list on screen) until [text] shows; it may still be loading. */
private fun MainRule.scrollFeedTo(text: String) = waitFor { tryScrollFeedTo(hasText(text)) }

/**
 * runCatching wraps both the feed lookup and the scroll, so a missing list or a node not yet in
 * the list gives false and a surrounding waitFor tries again.
 */
internal fun MainRule.tryScrollFeedTo(matcher: SemanticsMatcher) = runCatching { feed().performScrollToNode(matcher) }.isSuccess

private fun MainRule.feed(): SemanticsNodeInteraction {
    val lists = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
    // Indexes every vertically scrollable node and drops any whose left edge is negative. It keeps
    // the tallest: with lists 1800 and 400 pixels high, the 1800 one is picked. If none remain,
    // maxBy throws, which tryScrollFeedTo turns into false.
    return lists[lists.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left >= 0 }.maxBy { it.value.size.height }.index]
}

/** The signed-in customer's home feed, its targets, recommendations and flash sale. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // The feed is later expected to show "Tu número: A23", the first of the two numbers given
        // here.
        backend.stores.addTurn(AppRule.USER_EMAIL, "Farmacia Providencia Centro", "A23", "A19")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun feedShowsTheServersBlocksFlashSaleOrdersAndRecommendations() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Toma tu número") == 1 }
        compose.onNodeWithText("Cyber Farmacia").assertExists()
        // Only the prefix is matched, because the countdown's remaining time changes while the
        // test runs.
        compose.onNode(hasText("Termina en 02:", substring = true)).assertExists()
        compose.onNodeWithText("Pedido N° A-1001").assertExists()
        compose.onNodeWithText("Tu número: A23").assertExists()
        compose.onNodeWithText("Ingresa o crea tu cuenta").assertDoesNotExist()
        compose.scrollFeedTo("Recomendados para ti")
        compose.scrollFeedTo(PARACETAMOL)
    }

    @Test
    fun bannerTargetsOpenProductCategoryOrTheAvailableSoonDialog() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Gift cards") == 1 }
        compose.onNodeWithText("Gift cards").performClick()
        compose.waitFor { compose.onAllText("Esta funcionalidad estará disponible pronto") == 1 }
        // isEnabled narrows the match so that onNode finds a single Aceptar node.
        compose.onNode(hasText("Aceptar") and isEnabled()).performClick()

        compose.onNodeWithContentDescription("Losartán en oferta").performClick()
        compose.waitForRoute(MainRoute.DetailProduct.path)
        compose.waitFor { compose.onAllText("Losartán 50 mg 30 comprimidos") > 0 }
        // Back is dispatched on the UI thread, returning from the product detail to the feed.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // The category banner may be below the visible part of the feed, so the test scrolls to it
        // and retries until it has loaded.
        compose.waitFor { compose.tryScrollFeedTo(hasContentDescription("Pañales")) }
        compose.onNodeWithContentDescription("Pañales").performClick()
        compose.waitForRoute(MainRoute.CategoryProducts.path)
        compose.waitFor { compose.onAllText("Pañales etapa 3 talla M 50 unidades") == 1 }
    }

    @Test
    fun recommendationOpensItsDetailWithTheRecommendationsAnalytics() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.scrollFeedTo(PARACETAMOL)
        compose.onNodeWithText(PARACETAMOL).performClick()
        compose.waitForRoute(MainRoute.DetailProduct.path)
        // The recommendation view is recorded by the test backend's catalogue. Waiting for exactly
        // one entry also expects the open to be reported once.
        compose.waitFor { app.backend.catalogue.viewRecos.size == 1 }
        assertEquals("home-app", app.backend.catalogue.viewRecos.first()["recommenderName"].asString)
    }
}

/** An ended flash sale shows no banner; an inventory with no stock hides the recommendations. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedEndedSaleTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // An end one minute before now makes the flash sale already over when the feed loads.
        backend.home.setPromotionEnd("promo-cyber", Instant.now().minusSeconds(60))
        // commit writes synchronously, so the inventory id is stored before the activity starts
        // and reads it.
        preferences.edit().putString("district_inventory_id", "inv-sin-stock").commit()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun endedSaleAndEmptyRecommendationsShowNothing() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Toma tu número") == 1 }
        compose.onNodeWithText("Cyber Farmacia").assertDoesNotExist()
        // Moving the main clock forward by 2000 ms lets work scheduled on it within that time run
        // before the request count is checked.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitFor { app.backend.catalogue.recommendationRequests > 0 }
        // A request was made, yet the heading cannot be reached, so an empty result shows no
        // recommendations section.
        assertFalse(compose.tryScrollFeedTo(hasText("Recomendados para ti")))
    }
}

/** A failed menu load shows the error item; pulling to refresh loads it again. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedRefreshTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // The menu source starts unavailable, so the first load fails; the test turns it back on
        // before pulling to refresh.
        backend.contentful.unavailable = true
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun failedMenuShowsTheErrorItemAndPullToRefreshReloadsIt() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("No pudimos cargar el inicio. Desliza hacia abajo para reintentar.") == 1 }
        compose.onNodeWithText("Toma tu número").assertDoesNotExist()

        app.backend.contentful.unavailable = false
        // A downward swipe on the feed is the pull-to-refresh gesture that reloads the menu.
        compose.feed().performTouchInput { swipeDown() }
        compose.waitFor { compose.onAllText("Toma tu número") == 1 }
        compose.onNodeWithText("No pudimos cargar el inicio. Desliza hacia abajo para reintentar.").assertDoesNotExist()
    }
}

/** A guest sees the guest button, which leads to log in / sign-up. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedGuestTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun guestButtonOpensLogInAndSignUp() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNodeWithText("Continuar como invitado").performClick()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.scrollFeedTo("Ingresa o crea tu cuenta")
        compose.onNodeWithText("Ingresa o crea tu cuenta").performClick()
        compose.waitForRoute(LoginRoute.Welcome.path)
    }
}

/** The first visit asks for the district; the choice sets the inventory. */
@RunWith(RobolectricTestRunner::class)
class HomeDistrictTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // Removing the flag makes this start count as a first visit, so the district sheet opens.
        preferences.edit().remove("address_sheet_shown").commit()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun districtSheetSetsTheInventoryAndTheRecommendationsFollow() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // Either heading may show, but the sum must be exactly one.
        compose.waitFor { compose.onAllText("¿Dónde quieres recibir tus productos?") + compose.onAllText("Elige tu comuna") == 1 }
        compose.onNode(hasText("Aceptar") and hasClickAction()).assertIsNotEnabled()
        // A tap on a disabled region field would do nothing, so the test waits for it to be
        // enabled.
        compose.waitFor { compose.onAllNodes(hasText("Región") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Región").performClick()
        compose.waitFor { compose.onAllText("Región de Valparaíso") == 1 }
        compose.onNodeWithText("Región de Valparaíso").performClick()
        // Valparaíso once and Metropolitana gone means the region list has closed with the choice
        // shown.
        compose.waitFor { compose.onAllText("Región de Valparaíso") == 1 && compose.onAllText("Región Metropolitana") == 0 }
        compose.onNode(hasText("Aceptar") and hasClickAction()).assertIsNotEnabled()
        compose.onNodeWithText("Comuna").performClick()
        compose.waitFor { compose.onAllText("Viña del Mar") == 1 }
        compose.onNodeWithText("Viña del Mar").performClick()
        compose.waitFor { compose.onAllText("Viña del Mar") == 1 && compose.onAllText("Quilpué") == 0 }
        compose.onNode(hasText("Aceptar") and hasClickAction()).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)

        // The chosen district is stored as its inventory id: Viña del Mar gives inv-valparaiso
        // here.
        compose.waitFor { app.preferences.getString("district_inventory_id", null) == "inv-valparaiso" }
        assertTrue(app.preferences.getBoolean("address_sheet_shown", false))
        // Ibuprofeno has stock in Valparaíso only: the recommendations follow the inventory
        compose.scrollFeedTo(IBUPROFENO)
    }

}

/** The home tooltip shows on the first visit until it is dismissed. */
@RunWith(RobolectricTestRunner::class)
class HomeTooltipTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // Removing the key makes the address tooltip count as unseen, so it shows on this start.
        preferences.edit().remove("tooltip_shown_ADDRESS").commit()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun tooltipShowsOnTheFirstVisitUntilDismissed() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Elige tu comuna para ver el stock y los precios de tu zona") == 1 }
        compose.onNodeWithText("Elige tu comuna para ver el stock y los precios de tu zona").performClick()
        // Tapping the tooltip stores its shown flag; waitFor retries until the write is seen.
        compose.waitFor { app.preferences.getBoolean("tooltip_shown_ADDRESS", false) }
    }
}
