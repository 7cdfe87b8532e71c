/*
 * Drives the signed-in customer's address screens through the Compose test rule against the
 * backend that AppRule starts, and checks both the shown text and what that backend stored for
 * AppRule.USER_EMAIL. Every test begins on the home route with the "Casa" address in the header,
 * reaches the saved list through openAddresses, then moves between the Addresses, Search, Map and
 * Form routes with the private helpers. The app rule has order 0, so the preferences and session
 * it writes exist before the compose rule (order 1) launches MainActivity. Assertions read the
 * stored addresses as JSON objects by field name and read the "district_inventory_id" preference.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.AddressRoute
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The street lines the home header shows for the saved "Casa" and "Playa" addresses; lookups match
 * the whole string, so a change in how the header formats an address breaks every helper that
 * waits on them.
 */
private const val CASA = "Av. Providencia 1234, Providencia"
private const val PLAYA = "Av. Libertad 500, Viña del Mar"

/** From the home header's address, through the sector sheet's "add my address", to the saved addresses. */
private fun MainRule.openAddresses() {
    // Requires "Casa" to be the current address at the start: the header must show CASA exactly
    // once before it is tapped, and the sheet's button is then pressed through its OnClick
    // semantics action.
    waitForRoute(BottomAppBarRoute.Main.path)
    waitFor { onAllText(CASA) == 1 }
    onNodeWithText(CASA).performClick()
    waitFor { onAllText("Agregar mi dirección") == 1 }
    onNodeWithText("Agregar mi dirección").performSemanticsAction(SemanticsActions.OnClick)
    waitForRoute(AddressRoute.Addresses.path)
    // "Casa" appearing once on the Addresses route is what marks the saved list as loaded.
    waitFor { onAllText("Casa") == 1 }
}

/**
 * onNode fails when zero or several nodes match, so callers combine the text with hasClickAction
 * to single out the pressable node.
 */
private fun MainRule.click(matcher: SemanticsMatcher) = onNode(matcher).performSemanticsAction(SemanticsActions.OnClick)

/**
 * Clears before typing, so a prefilled field such as the name in the edit flow is replaced rather
 * than appended to; the field is found by its label text together with a set-text action.
 */
private fun MainRule.type(label: String, text: String) = onNode(hasSetTextAction() and hasText(label)).run {
    performTextClearance()
    performTextInput(text)
}

/**
 * Expects a single text field on the Search route; the pick has to appear exactly once before it
 * is tapped, and the helper returns only after the Map route is current.
 */
private fun MainRule.searchAndPick(text: String, pick: String) {
    click(hasText("Buscar dirección") and hasClickAction())
    waitForRoute(AddressRoute.Search.path)
    onNode(hasSetTextAction()).performTextInput(text)
    waitFor { onAllText(pick) == 1 }
    click(hasText(pick) and hasClickAction())
    waitForRoute(AddressRoute.Map.path)
}

/**
 * The last wait holds once the option is shown exactly once and no clickable node carries the
 * field's text any more; a second chooseIn depends on that state before it can find its own field.
 */
private fun MainRule.chooseIn(field: String, option: String) {
    waitFor { onAllNodes(hasText(field) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    click(hasText(field) and hasClickAction())
    waitFor { onAllText(option) == 1 }
    onNodeWithText(option).performClick()
    waitFor { onAllText(option) == 1 && onAllNodes(hasText(field) and hasClickAction()).fetchSemanticsNodes().isEmpty() }
}

/** The signed-in customer's addresses: saved list, search, pin map and the manual form. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    /**
     * Order 0 runs before() first: the backend starts, then the prepare block, where signedIn
     * needs that backend's URL.
     */
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Reads the addresses straight from the backend, not from the screen; each element is a JSON
     * object read with get(field).
     */
    private fun saved() = app.backend.addresses.addresses(AppRule.USER_EMAIL)

    @Test
    fun choosingAnAddressMakesItCurrentAndDeletingTheLastShowsTheEmptyState() {
        compose.openAddresses()
        compose.onNodeWithText("Playa").performClick()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText(PLAYA) == 1 }
        compose.onNodeWithText("Playa").assertExists() // "Recibir en" the address's name
        // The stored district inventory follows the chosen address's commune, here
        // "inv-valparaiso" for Playa.
        compose.waitFor { app.preferences.getString("district_inventory_id", null) == "inv-valparaiso" }
        // single fails unless exactly one stored address is preferred, so this checks both that
        // Playa became current and that Casa stopped being current.
        assertTrue(saved().single { it.get("preferred").asBoolean }.get("name").asString == "Playa")

        compose.onNodeWithText(PLAYA).performClick()
        compose.waitFor { compose.onAllText("Agregar mi dirección") == 1 }
        compose.onNodeWithText("Agregar mi dirección").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(AddressRoute.Addresses.path)
        compose.waitFor { compose.onAllText("Casa") == 1 }
        // Index 0 is Playa: the current address is listed first, as the wait below confirms by
        // counting Playa 0 and Casa 1.
        compose.onAllNodesWithText("Eliminar")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Playa") == 0 && compose.onAllText("Casa") == 1 }
        // the current address went with it: the one left is current, and its commune's inventory follows
        compose.waitFor { app.preferences.getString("district_inventory_id", null) == "default" }
        // With one address left, only one "Eliminar" node exists, so onNodeWithText resolves
        // without an index.
        compose.onNodeWithText("Eliminar").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllText("Aún no tienes direcciones guardadas") == 1 }
        // Deleting the last address empties the backend list as well as showing the empty state.
        assertTrue(saved().isEmpty())
    }

    @Test
    fun searchListsTheGazetteersStreetsAndPickingOneOpensThePinMap() {
        compose.openAddresses()
        compose.click(hasText("Buscar dirección") and hasClickAction())
        compose.waitForRoute(AddressRoute.Search.path)
        // "provid" matches two streets, so both numbers must be listed together.
        compose.onNode(hasSetTextAction()).performTextInput("provid")
        compose.waitFor { compose.onAllText("Av. Providencia 1234") == 1 && compose.onAllText("Av. Providencia 2124") == 1 }
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Calle que no existe")
        // Typing a street that matches nothing clears the earlier results.
        compose.waitFor { compose.onAllText("Av. Providencia 2124") == 0 }
        // Moves the compose main clock on by 1,000 ms so anything scheduled within that second has
        // run before the screen is checked for a "Providencia, Chile" entry.
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(0, compose.onAllText("Providencia, Chile"))
        compose.onNode(hasSetTextAction()).performTextClearance()
        // "huerf" without an accent has to find "Huérfanos 800", so the match ignores accents.
        compose.onNode(hasSetTextAction()).performTextInput("huerf")
        compose.waitFor { compose.onAllText("Huérfanos 800") == 1 }
        compose.click(hasText("Huérfanos 800") and hasClickAction())
        compose.waitForRoute(AddressRoute.Map.path)
        compose.waitFor { compose.onAllText("Agregar dirección") == 1 && compose.onAllText("Huérfanos 800") == 1 }
        // The pin map prints the picked street's coordinates with four decimals, latitude first.
        compose.onNodeWithText("-33.4380, -70.6480").assertExists()
    }

    @Test
    fun confirmingThePinSavesTheAddressUnderItsNameAndEditingRenamesIt() {
        compose.openAddresses()
        compose.searchAndPick("pocuro", "Pocuro 2500")
        compose.waitFor { compose.onAllText("Pocuro 2500") == 1 }
        // Confirming stays disabled until the name and reference are typed.
        compose.onNode(hasText("Confirmar ubicación") and hasClickAction()).assertIsNotEnabled()
        compose.type("Nombre de la dirección", "Oficina")
        compose.type("Referencia", "Piso 3")
        compose.onNode(hasText("Confirmar ubicación") and hasClickAction()).assertIsEnabled()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(AddressRoute.Addresses.path)
        compose.waitFor { compose.onAllText("Oficina") == 1 && compose.onAllText("Piso 3") == 1 }
        val office = saved().single { it.get("name").asString == "Oficina" }
        assertEquals("Pocuro 2500", office.get("address1").asString)
        assertEquals("Providencia", office.get("city").asString)
        // The stored id equals the name given on the map.
        assertEquals("Oficina", office.get("id").asString)

        // a new address from the map becomes the current one, listed first
        assertTrue(office.get("preferred").asBoolean)
        compose.onAllNodesWithText("Editar")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(AddressRoute.Map.path)
        compose.waitFor { compose.onAllText("Editar dirección") == 1 && compose.onAllText("Oficina") == 1 }
        // type clears the field, so "Oficina" is replaced by "Trabajo".
        compose.type("Nombre de la dirección", "Trabajo")
        compose.click(hasText("Confirmar ubicación") and hasClickAction())
        compose.waitForRoute(AddressRoute.Addresses.path)
        compose.waitFor { compose.onAllText("Trabajo") == 1 && compose.onAllText("Oficina") == 0 }
        // Editing updates the address in place: still three addresses, and the id follows the new
        // name, with "Oficina" no longer among them.
        assertEquals(3, saved().size)
        assertEquals(setOf("Casa", "Playa", "Trabajo"), saved().map { it.get("id").asString }.toSet())
    }

    @Test
    fun pinWhereTheStoresDoNotDeliverIsRefusedAndNothingIsSaved() {
        compose.openAddresses()
        compose.searchAndPick("colon", "Colón 900")
        compose.type("Nombre de la dirección", "Sur")
        compose.click(hasText("Confirmar ubicación") and hasClickAction())
        // The backend refuses the pin placed on "Colón 900" and the map shows the save error.
        compose.waitFor { compose.onAllText("No pudimos guardar la dirección. Inténtalo de nuevo.") == 1 }
        // The refusal keeps the app on the Map route, and the backend still holds just the two
        // starting addresses.
        assertEquals(AddressRoute.Map.path, compose.activity.currentRoute())
        assertEquals(2, saved().size)
    }

    @Test
    fun manualFormShowsTheCommunesCoverageAndSavesTheAddress() {
        compose.openAddresses()
        compose.click(hasText("Ingresar dirección manualmente") and hasClickAction())
        compose.waitForRoute(AddressRoute.Form.path)
        compose.waitFor { compose.onAllText("Elige región y comuna para ver el área de despacho") == 1 }
        compose.type("Calle", "Av. Valparaíso")
        compose.type("Número", "700")
        compose.type("Nombre de la dirección", "Depto playa")
        // chooseIn waits for this menu to close before the commune field is opened.
        compose.chooseIn("Región", "Región de Valparaíso")
        // a region without its commune: still the empty selection, and nothing to save
        compose.onNodeWithText("Elige región y comuna para ver el área de despacho").assertExists()
        compose.onNode(hasText("Guardar dirección") and hasClickAction()).assertIsNotEnabled()
        compose.chooseIn("Comuna", "Viña del Mar")
        // Picking the commune brings up one node described as "map", with the coverage notice
        // shown beside it.
        compose.waitFor { compose.onAllNodes(hasContentDescription("map")).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Revisa que tu dirección esté dentro del área de despacho de la comuna.").assertExists()
        compose.onNode(hasText("Guardar dirección") and hasClickAction()).assertIsEnabled()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(AddressRoute.Addresses.path)
        compose.waitFor { compose.onAllText("Depto playa") == 1 }
        val saved = saved().single { it.get("name").asString == "Depto playa" }
        assertEquals("Av. Valparaíso 700", saved.get("address1").asString)
        // The saved address takes the Viña del Mar commune's inventory, the same one Playa has.
        assertEquals("inv-valparaiso", saved.get("inventoryId").asString)
    }
}

/** The user's position (the location stand-in's set one) opens the pin map on the street found there. */
@RunWith(RobolectricTestRunner::class)
class AddressLocationTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Starts from the position set for this test rather than from typed text.
     */
    @Test
    fun myLocationOpensThePinMapOnTheStreetThere() {
        compose.openAddresses()
        compose.click(hasText("Buscar dirección") and hasClickAction())
        compose.waitForRoute(AddressRoute.Search.path)
        compose.waitFor { compose.onAllText("Usar mi ubicación actual") == 1 }
        compose.onNodeWithText("Usar mi ubicación actual").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(AddressRoute.Map.path)
        compose.waitFor { compose.onAllText("Av. Providencia 1234") == 1 }
        // The map opens on the street found at that position and prints the position's
        // coordinates.
        compose.onNodeWithText("-33.4262, -70.6168").assertExists()
    }
}
