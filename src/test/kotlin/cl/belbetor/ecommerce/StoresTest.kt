/*
 * Store screens driven through MainActivity against the test backend: stores by district, stock by
 * store on the map and carousel, favourite stores, stock for several products, and queue turns
 * with the turn service. Private extensions on MainRule hold the shared steps: opening the Stores
 * tab, choosing a district in the sector sheet, opening a product's stock, adding a product to a
 * stock query, and running the started turn service. Each test class signs in through an order-0
 * AppRule before the order-1 compose rule launches the activity. State set on the backend, such as
 * a called number or a failing removal, is checked both on screen and back on the backend.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.route.StoreRoute
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import cl.belbetor.ecommerce.ui.base.service.TurnomaticService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts from the Main route and clicks the Farmacias tab, then waits for the Store route so
 * callers can act on the list.
 */
private fun MainRule.openStores() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithText("Farmacias").performClick()
    waitForRoute(BottomAppBarRoute.Store.path)
}

/** The last clickable node with [text]: the sheet's field or the open menu's option. */
private fun MainRule.clickLast(text: String) {
    // Waits until at least one matching node exists. The click is sent as a semantics action, so
    // it does not depend on the node being on screen the way a touch would.
    waitFor { onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
}

/** Through the header's "Cambiar" and the sector sheet; [field] is what the commune field shows now. */
private fun MainRule.chooseDistrict(field: String, commune: String, region: String? = null) {
    onNodeWithText("Cambiar").performSemanticsAction(SemanticsActions.OnClick)
    // With region null the sheet's current region is kept and only the commune changes, as in the
    // first test's second call: field Providencia, commune Santiago.
    region?.let {
        clickLast("Región")
        clickLast(it)
    }
    clickLast(field)
    clickLast(commune)
    clickLast("Aceptar")
}

/**
 * Left edge in root coordinates. Comparing two of these tells which carousel card comes first: a
 * smaller left for Av. Providencia 1308 than for 1010 means 1308 is ahead.
 */
private fun MainRule.left(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left

/** The product detail's stock action. */
private fun MainRule.openStockOf(productId: String) {
    waitForRoute(BottomAppBarRoute.Main.path)
    // Goes straight to the detail route, built as BASE + "/" + productId (for example
    // ".../100001"). It runs on the UI thread because NavController navigation must happen on the
    // main thread.
    runOnUiThread { activity.navController.navigate(MainRoute.DetailProduct.BASE + "/" + productId) }
    // Productos relacionados is the sign that the detail has finished loading, so the stock action
    // below is not used too early.
    waitFor { onAllText("Productos relacionados") == 1 }
    // performScrollTo brings the stock action into view within the scrolling detail before it is
    // clicked.
    onNodeWithText("Ver stock en farmacias").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    waitForRoute(StoreRoute.CheckStock.path)
}

/** The Stores tab: the chosen district's stores and a store's detail. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun changingTheDistrictChangesTheStoresAndAStoreOpensItsDetail() {
        compose.openStores()
        // The first choice passes the region because the field still shows its Comuna label, with
        // no commune chosen yet.
        compose.chooseDistrict("Comuna", "Providencia", region = "Región Metropolitana")
        // Both the store address and the header must show before the other district's store is
        // checked as absent.
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 && compose.onAllText("Farmacias en Providencia") == 1 }
        compose.onNodeWithText("Huérfanos 900").assertDoesNotExist()
        // the stored district's stores are listed again on coming back to the tab
        compose.onNodeWithText("Inicio").performClick()
        compose.openStores()
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 && compose.onAllText("Farmacias en Providencia") == 1 }
        // The field now shows Providencia, the commune chosen above. No region is passed, so the
        // region stays the same and only the commune becomes Santiago.
        compose.chooseDistrict("Providencia", "Santiago")
        compose.waitFor { compose.onAllText("Huérfanos 900") == 1 && compose.onAllText("Av. Providencia 1308") == 0 }
        compose.onNodeWithText("Estado 250").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(StoreRoute.Detail.path)
        compose.waitFor { compose.onAllText("Farmacia Estado") == 1 }
        // Cerrada and the hours line are the open state and schedule that the detail shows for
        // Farmacia Estado as the backend serves it.
        compose.onNodeWithText("Cerrada").assertExists()
        compose.onNodeWithText("Lunes a domingo de 09:00 a 21:00").assertExists()
    }

    @Test
    fun stockByStoreShowsTheStoresWithStockNearestFirstAndATappedMarkerLeadsTheCarousel() {
        compose.openStockOf("100001")
        // Two stores with stock for product 100001 must be in the carousel before their left edges
        // are compared.
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 && compose.onAllText("Av. Providencia 1010") == 1 }
        // the nearest store with stock first; a nearer one without stock is not on the map
        assertTrue(compose.left("Av. Providencia 1308") < compose.left("Av. Providencia 1010"))
        compose.onNodeWithContentDescription("Av. Pedro de Valdivia 120").assertDoesNotExist()
        // Map markers are found by content description, which is the store's address; tapping
        // Huérfanos 900 should bring its card to the front.
        compose.onNodeWithContentDescription("Huérfanos 900").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Huérfanos 900") == 1 }
        // After the tap, Huérfanos 900 is ahead of Av. Providencia 1308, which had been first.
        assertTrue(compose.left("Huérfanos 900") < compose.left("Av. Providencia 1308"))
        // the tapped store is not repeated further on: at the carousel's end (the farthest store) it is gone
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToNode(hasText("Av. Brasil 80"))
        compose.waitFor { compose.onAllText("Av. Brasil 80") == 1 }
        assertEquals(0, compose.onAllText("Huérfanos 900"))
    }
}

/** The favourite mark of the store at [address]. */
private fun MainRule.markFavorite(address: String, mark: String = "Marcar como favorita") =
    onNode(hasContentDescription(mark) and hasAnyAncestor(hasText(address))).performSemanticsAction(SemanticsActions.OnClick)

/** Favourite stores: marked from the map and the list, taken out from the favourites screen. */
@RunWith(RobolectricTestRunner::class)
class FavoriteStoresTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    // Reads the backend's favourite store ids for the signed-in test user, so each mark or removal
    // is checked where it is stored.
    private fun favorites() = app.backend.stores.favorites(AppRule.USER_EMAIL)

    @Test
    fun storesMarkedFromTheMapAndTheListAreListedAndTakenOutAfterConfirmingOrRetrying() {
        compose.openStockOf("100001")
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 }
        compose.onNodeWithContentDescription("Huérfanos 900").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Huérfanos 900") == 1 }
        compose.markFavorite("Huérfanos 900")
        // st-05 is the backend id of Huérfanos 900; the wait ends once the app's write reaches the
        // backend.
        compose.waitFor { favorites().contains("st-05") }
        // Pops back to Main and keeps it (inclusive false), so openStores begins from the Main
        // route it waits for.
        compose.runOnUiThread { compose.activity.navController.popBackStack(BottomAppBarRoute.Main.path, false) }

        compose.openStores()
        compose.chooseDistrict("Comuna", "Providencia", region = "Región Metropolitana")
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 }
        compose.markFavorite("Av. Providencia 1308")
        compose.waitFor { favorites().contains("st-01") }
        compose.onNodeWithText("Mis farmacias favoritas").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(StoreRoute.Favorites.path)
        // Av. Providencia 1010 is listed without being marked here, so it was already a favourite
        // on the backend; the last check below leaves only its id, st-04.
        compose.waitFor { listOf("Av. Providencia 1308", "Huérfanos 900", "Av. Providencia 1010").all { compose.onAllText(it) == 1 } }

        compose.markFavorite("Av. Providencia 1308", "Quitar de favoritas")
        compose.waitFor { compose.isShown("¿Quitar de tus favoritas?") }
        // The confirm dialog is showing, but nothing has been removed yet: st-01 stays until
        // Aceptar is clicked.
        assertTrue(favorites().contains("st-01"))
        compose.clickLast("Aceptar")
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 0 && !favorites().contains("st-01") }

        // The backend fails the next removal only, so the first Aceptar fails and the Reintentar
        // retry succeeds.
        app.backend.stores.failingFavoriteRemovals = 1
        compose.markFavorite("Huérfanos 900", "Quitar de favoritas")
        compose.waitFor { compose.isShown("¿Quitar de tus favoritas?") }
        compose.clickLast("Aceptar")
        compose.waitFor { compose.isShown("No pudimos quitar la farmacia") }
        // The confirm dialog's body text is gone, so the error is shown without the confirm
        // dialog.
        assertEquals(0, compose.onAllText("La farmacia dejará de estar en tus favoritas."))
        // While its removal has failed, the store stays in the list.
        compose.onNodeWithText("Huérfanos 900").assertExists()
        compose.clickLast("Reintentar")
        compose.waitFor { compose.onAllText("Huérfanos 900") == 0 }
        // Of the three favourites, only st-04 is left: st-01 went on the first try and st-05 on
        // the retry.
        assertEquals(setOf("st-04"), favorites())
    }
}

/**
 * The text a store's card shows for a product with no stock there.
 */
private const val NO_STOCK = "SIN STOCK EN FARMACIA"

/** Through the add row and the product search. */
private fun MainRule.addToQuery(query: String, name: String) {
    clickLast("Agregar producto")
    waitForRoute(StoreRoute.ConsultStockSearch.path)
    onNode(hasSetTextAction()).performTextInput(query)
    // The IME action submits the search; the result is then picked by its full product name.
    onNode(hasSetTextAction()).performImeAction()
    clickLast(name)
    waitForRoute(StoreRoute.ConsultStock.path)
}

/** The stock of several products in the chosen district's stores. */
@RunWith(RobolectricTestRunner::class)
class ConsultStockTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * True only when exactly one node holds both the address and the text, meaning that store's
     * card shows that text.
     */
    private fun storeShows(address: String, text: String) = compose.onAllNodes(hasText(address) and hasText(text)).fetchSemanticsNodes().size == 1

    @Test
    fun theStoresShowEachProductsStockUpToTheLimitAndTakingOneOutUpdatesThem() {
        compose.openStores()
        compose.chooseDistrict("Comuna", "Providencia", region = "Región Metropolitana")
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 }
        compose.onNodeWithText("Consultar stock").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(StoreRoute.ConsultStock.path)
        // The limit of 3 in this text is what the three addToQuery calls below reach, after which
        // the add row is disabled.
        compose.waitFor { compose.onAllText("Agrega hasta 3 productos para ver su stock en las farmacias de tu comuna") == 1 }
        compose.addToQuery("paracetamol", "Paracetamol 500 mg 16 comprimidos")
        compose.addToQuery("ibuprofeno", "Ibuprofeno 400 mg 20 comprimidos")
        compose.addToQuery("losartan", "Losartán 50 mg 30 comprimidos")
        // Salvador has no Losartán, Centro no Ibuprofeno
        compose.waitFor { storeShows("Av. Providencia 1010", NO_STOCK) && storeShows("Av. Providencia 1308", NO_STOCK) }
        // the third product's summary may land after the stores of an earlier query
        compose.waitFor { compose.onAllNodes(hasText("Agregar producto") and hasClickAction() and isNotEnabled()).fetchSemanticsNodes().size == 1 }

        // The third clickable node with an empty content description is taken as the remove
        // control of the third product, Losartán. Once it is removed, Av. Providencia 1010 no
        // longer shows SIN STOCK, while 1308 still does because it lacks Ibuprofeno.
        compose.onAllNodes(hasContentDescription("") and hasClickAction())[2].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { !storeShows("Av. Providencia 1010", NO_STOCK) }
        assertTrue(storeShows("Av. Providencia 1308", NO_STOCK))
    }
}

/** Runs the turn service the app started last (Robolectric records a started service without running it). */
private fun MainRule.runStartedService() {
    val application = shadowOf(activity.application)
    waitFor { application.peekNextStartedService() != null }
    // Drains every recorded start and keeps only the last intent. create and then startCommand(0,
    // 1) run the service's onCreate and onStartCommand with flags 0 and start id 1.
    generateSequence { application.nextStartedService }.lastOrNull()
        ?.let { Robolectric.buildService(TurnomaticService::class.java, it).create().startCommand(0, 1) }
}

/**
 * assertIsDisplayed throws when no node matches, when more than one matches, or when the node is
 * not displayed; each of these gives false here.
 */
private fun MainRule.isShown(text: String) = runCatching { onNodeWithText(text).assertIsDisplayed() }.isSuccess

/** Queue turns from the home's turn banner, followed on the home card. */
@RunWith(RobolectricTestRunner::class)
class TurnsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Back is sent through the activity's OnBackPressedDispatcher on the UI thread, the path a
     * system back takes.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun aNumberTakenAtAStoreIsFollowedOnTheHomeCardAndDeletingItClearsTheCard() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Toma tu número") == 1 }
        compose.onNodeWithText("Toma tu número").performClick()
        compose.waitForRoute(StoreRoute.TurnMap.path)
        // a store without turns: the service-disabled sheet
        compose.waitFor { runCatching { compose.onNodeWithContentDescription("Av. Pedro de Valdivia 120").assertExists() }.isSuccess }
        compose.onNodeWithContentDescription("Av. Pedro de Valdivia 120").performSemanticsAction(SemanticsActions.OnClick)
        compose.clickLast("Tomar número")
        compose.waitFor { compose.isShown("Servicio no disponible") }
        compose.clickLast("Aceptar")
        compose.waitFor { !compose.isShown("Servicio no disponible") }

        compose.onNodeWithContentDescription("Av. Providencia 1308").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Av. Providencia 1308") == 1 }
        compose.clickLast("Tomar número")
        // The turn taken here is A1, and the screen shows it as the current number.
        compose.waitFor { compose.onAllText("Mi número actual") == 1 && compose.onAllText("A1") == 1 }
        // Runs the turn service that taking the number started, so its polling below has taken
        // place.
        compose.runStartedService()
        back()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // Right after the turn is taken, the store is serving A0, the number before A1.
        compose.waitFor { compose.onAllText("Farmacia Providencia Centro · atendiendo el A0") == 1 }
        compose.onNodeWithText("Tu número: A1").assertExists()

        // the store calls the next number: the card follows at the service's next poll
        app.backend.stores.callNext("st-01")
        // Advances the main looper by one poll interval, so the service's next poll runs and picks
        // up the called A1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TurnomaticService.POLL_MILLIS))
        compose.waitFor { compose.onAllText("Farmacia Providencia Centro · atendiendo el A1") == 1 }

        compose.onNodeWithText("Tu número: A1").performClick()
        compose.waitForRoute(StoreRoute.TurnMap.path)
        compose.waitFor { compose.onAllText("Mi número actual") == 1 }
        // Eliminar número is clicked twice: first the screen's action, then the dialog's confirm,
        // which clickLast picks as the last match.
        compose.clickLast("Eliminar número")
        compose.waitFor { compose.isShown("¿Eliminar tu número?") }
        compose.clickLast("Eliminar número")
        compose.waitFor { compose.onAllText("Mi número actual") == 0 }
        back()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Tu número: A1") == 0 }
        // After the delete, the backend holds no turn for the user.
        assertEquals(0, app.backend.stores.turns(AppRule.USER_EMAIL))
    }
}

/** A turn ends when its store calls past it, and the turn service stops; a closed store gives no number. */
@RunWith(RobolectricTestRunner::class)
class TurnRulesTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
        // Stored before launch: the user holds A5 at Farmacia Huérfanos, which is serving A4.
        backend.stores.addTurn(AppRule.USER_EMAIL, "Farmacia Huérfanos", "A5", "A4")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTurnTheStoreCalledPastEndsAndItsCardGoes() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Tu número: A5") == 1 }
        compose.onNodeWithText("Tu número: A5").performClick()
        compose.waitForRoute(StoreRoute.TurnMap.path)
        compose.runStartedService()
        compose.waitFor { compose.onAllText("Atendiendo el número A4") == 1 }
        // From A4, one call reaches A5 itself; the second takes the store past the user's number,
        // so the turn ends at the next poll.
        repeat(2) { app.backend.stores.callNext("st-05") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TurnomaticService.POLL_MILLIS))
        compose.waitFor { compose.onAllText("Mi número actual") == 0 }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Tu número: A5") == 0 }
    }

    @Test
    fun aClosedStoreGivesNoNumber() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("Toma tu número") == 1 }
        compose.onNodeWithText("Toma tu número").performClick()
        compose.waitForRoute(StoreRoute.TurnMap.path)
        // The retried existence check waits for the Av. Providencia 2330 marker before tapping it.
        compose.waitFor { runCatching { compose.onNodeWithContentDescription("Av. Providencia 2330").assertExists() }.isSuccess }
        compose.onNodeWithContentDescription("Av. Providencia 2330").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Av. Providencia 2330") == 1 }
        // For a closed store the Tomar número button is present but disabled, and the card shows
        // Cerrada.
        compose.onNode(hasText("Tomar número") and hasClickAction()).assertIsNotEnabled()
        compose.onNodeWithText("Cerrada").assertExists()
    }
}
