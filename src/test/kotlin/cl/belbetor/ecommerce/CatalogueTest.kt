/*
 * Exercises the signed-in catalogue: the category tree, a category's product list, the paged text
 * search, the product detail with its recommendations and favourite toggle, and the wishlist tab,
 * plus a guest who tries to save a favourite. openCategories and openParacetamol carry each test
 * to a loaded screen, and openParacetamol waits out the detail page's loading. Assertions combine
 * shown text with what the backend recorded (wishlist ids, recommendation views) and with the
 * analytics events, which AppRule clears before each test.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.wishlist.viewmodel.WishlistViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Exact product names used both as list text and as detail titles.
 */
private const val PARACETAMOL = "Paracetamol 500 mg 16 comprimidos"
private const val TRAMADOL = "Tramadol 50 mg 10 comprimidos"

/**
 * "Dolor y fiebre" appearing once marks the category list as loaded.
 */
private fun MainRule.openCategories() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithContentDescription("Buscar productos").performClick()
    waitForRoute(MainRoute.Categories.path)
    waitFor { onAllText("Dolor y fiebre") == 1 }
}

private fun MainRule.openParacetamol() {
    openCategories()
    onNodeWithText("Dolor y fiebre").performClick()
    waitFor { onAllText(PARACETAMOL) == 1 }
    onNodeWithText(PARACETAMOL).performClick()
    waitForRoute(MainRoute.DetailProduct.path)
    // Waits for the favourite icon, whose description contains "favoritos" in both its add and
    // remove forms.
    waitFor { onAllNodes(hasContentDescription("favoritos", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    // loaded: the page's loading cover goes with the recommendations
    waitFor { onAllText("Productos relacionados") == 1 }
}

/** Categories, a category's products, the text search and the product detail, signed in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun categoriesListTheRootAndASubcategoryOpensItsProducts() {
        compose.openCategories()
        compose.onNodeWithText("Medicamentos").assertExists()
        compose.onNodeWithText("Dolor y fiebre").performClick()

        compose.waitForRoute(MainRoute.CategoryProducts.path)
        compose.waitFor { compose.onAllText(PARACETAMOL) == 1 }
        compose.onNodeWithText("Ibuprofeno 400 mg 20 comprimidos").assertExists()
        compose.onNodeWithText(TRAMADOL).assertExists()
        // Losartán belongs to another category, so it must not show in this one.
        compose.onNodeWithText("Losartán 50 mg 30 comprimidos").assertDoesNotExist()
    }

    @Test
    fun textSearchLoadsTheNextPageAndAMissShowsTheEmptyResult() {
        compose.openCategories()
        // The search screen is opened from a box that only looks like a field: it carries the text
        // but no set-text action.
        compose.onNode(hasText("Buscar productos") and !hasSetTextAction()).performClick()
        compose.waitForRoute(MainRoute.Search.path)
        compose.onNode(hasSetTextAction()).performTextInput("a")
        compose.onNode(hasSetTextAction()).performImeAction()

        // twelve matches in name order, eight a page: Tramadol is the last, on the second page
        compose.waitFor { compose.onAllText("Atorvastatina 20 mg 30 comprimidos") == 1 }
        // Retries the scroll until Tramadol, on the second page, has been loaded and can be
        // reached.
        compose.waitFor { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(TRAMADOL)) }.isSuccess }
        // Events are cleared before each test, so this "search" event comes from this search.
        assertTrue(FirebaseAnalytics.getInstance().events.contains("search"))

        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        compose.onNode(hasSetTextAction()).performImeAction()
        // No product matches this query, so the empty result shows.
        compose.waitFor { compose.onAllText("Sin resultados") == 1 }
    }

    @Test
    fun detailShowsTheProductAndARecommendationOpensItsOwnDetail() {
        compose.openParacetamol()
        // Club price with the normal price beside it.
        compose.onNodeWithText("$1.490").assertExists()
        compose.onNodeWithText("Precio normal $1.990").assertExists()
        compose.onNodeWithText("Venta directa").assertExists()
        compose.onNodeWithText("Descripción").assertExists()
        assertTrue(FirebaseAnalytics.getInstance().events.contains("view_item"))

        // the other products of the category with stock, then those of its top category
        compose.waitFor { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(TRAMADOL)) }.isSuccess }
        compose.onNodeWithText(TRAMADOL).performClick()
        compose.waitFor { compose.onAllText("Receta retenida") == 1 }
        // Tapping the recommendation records one view on the backend, naming the tapped product
        // (100003, Tramadol) and the recommender.
        compose.waitFor { app.backend.catalogue.viewRecos.size == 1 }
        val reco = app.backend.catalogue.viewRecos.first()
        assertEquals("100003", reco.getAsJsonArray("products")[0].asJsonObject["id"].asString)
        assertEquals("product-to-product-app", reco["recommenderName"].asString)
    }

    @Test
    fun unknownProductShowsTheDetailsErrorState() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // Opens the detail of an id the catalogue lacks, directly through the nav controller.
        compose.runOnUiThread { compose.activity.navController.navigate(MainRoute.DetailProduct.BASE + "/999999") }
        compose.waitFor { compose.onAllText("Producto no disponible") == 1 }
        compose.onNodeWithText("Producto no encontrado").assertExists()
    }

    @Test
    fun favouriteFromDetailFollowsTheServerAndTheBackStack() {
        compose.openParacetamol()
        compose.onNodeWithContentDescription("Agregar a favoritos").performClick()
        // The server's wishlist must hold the product before the confirmation message is awaited.
        compose.waitFor { app.backend.catalogue.wishlistProductIds(USER_EMAIL) == listOf("100001") }
        compose.waitFor { compose.onAllText("Agregado a favoritos") == 1 }

        compose.onNodeWithContentDescription("Eliminar de favoritos").performClick()
        compose.waitFor { app.backend.catalogue.wishlistProductIds(USER_EMAIL).isEmpty() }
        compose.waitFor { compose.onAllText("Eliminado de favoritos") == 1 }

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForRoute(MainRoute.CategoryProducts.path)
        // On going back, the product's key on the previous back stack entry carries false, which
        // tells the category list the product is no longer a favourite.
        assertEquals(false, compose.activity.navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("100001"))
    }

    @Test
    fun wishlistTabListsTheSavedProductsAndDeletesTheMarkedOnes() {
        // Saved through the backend before the tab is opened, so the tab loads all three.
        listOf("100001", "100004", "100010").forEach { app.addToWishlist(it) }
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithText("Favoritos").performClick()
        compose.waitForRoute(BottomAppBarRoute.Wishlist.path)
        compose.waitFor { compose.onAllText(PARACETAMOL) == 1 }
        // Reads the screen's view model on the UI thread once the list has loaded.
        compose.runOnUiThread { assertTrue(compose.screenViewModel<WishlistViewModel>().isLoading.value.isSuccess) }

        // one marked and deleted, then the rest with "mark all"
        compose.onNodeWithText("Editar").performClick()
        // In edit mode a tap marks the product; deleting it leaves 100001 and 100004, so the
        // diapers are 100010.
        compose.onNode(hasText("Pañales etapa 3 talla M 50 unidades")).performClick()
        compose.waitFor { compose.onAllText("Eliminar de favoritos") == 1 }
        compose.onNodeWithText("Eliminar de favoritos").performClick()
        compose.waitFor { app.backend.catalogue.wishlistProductIds(USER_EMAIL) == listOf("100001", "100004") }
        compose.waitFor { compose.onAllText("Pañales etapa 3 talla M 50 unidades") == 0 }

        compose.onNodeWithText("Editar").performClick()
        // Marks every remaining product, so one delete empties the wishlist.
        compose.onNodeWithText("Marcar todos").performClick()
        compose.onNodeWithText("Eliminar de favoritos").performClick()
        compose.waitFor { compose.onAllText("Aún no tienes favoritos") == 1 }
        assertTrue(app.backend.catalogue.wishlistProductIds(USER_EMAIL).isEmpty())
    }
}

/** A guest who marks a favourite is asked to sign in instead. */
@RunWith(RobolectricTestRunner::class)
class GuestFavouriteTest {
    /**
     * No session is stored, so the app starts on the Welcome route.
     */
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun guestFavouriteOpensTheSignInSheet() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNodeWithText("Continuar como invitado").performClick()
        compose.openParacetamol()
        compose.onNodeWithContentDescription("Agregar a favoritos").performClick()

        compose.waitFor { compose.onAllText("Inicia sesión para guardar tus favoritos") == 1 }
        compose.onNodeWithText("Ingresar").performClick()
        compose.waitForRoute(LoginRoute.EmailLogin.path)
        // Nothing is saved for the customer while a guest is browsing.
        assertTrue(app.backend.catalogue.wishlistProductIds(USER_EMAIL).isEmpty())
    }
}
