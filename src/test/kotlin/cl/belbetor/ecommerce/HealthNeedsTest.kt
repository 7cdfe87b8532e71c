package cl.belbetor.ecommerce

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryProductViewModel
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

private const val ENROL = "Inscribir en Necesidades de salud"
private const val ENROLLED = "Inscrito en Necesidades de salud"
private const val LIMIT = "Alcanzaste el máximo de productos inscritos en el programa."

/** Whether [text] shows whole on one line in the place it is given: neither cut nor wrapped. */
private fun MainRule.showsOnOneLine(text: String): Boolean {
    val layouts = mutableListOf<TextLayoutResult>()
    onNodeWithText(text, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    return layouts.single().run { lineCount == 1 && !isLineEllipsized(0) }
}

private fun MainRule.openEnrolmentOfAtorvastatina() {
    waitForRoute(BottomAppBarRoute.Main.path)
    runOnUiThread { activity.navController.navigate(MainRoute.DetailProduct.BASE + "/100005") }
    waitFor { onAllText(ENROL) == 1 }
    onNodeWithText(ENROL).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    waitFor { onAllText("Inscribir producto") > 0 }
}

/** Enrolling Atorvastatina (a product of the program) from its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measure: whether a text fits
class HealthNeedsTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun enrollingFromDetailMarksTheProductSubscribed() {
        compose.openEnrolmentOfAtorvastatina()
        // the whole dialog shows before enrolling: the close mark and the footer
        assertTrue(compose.showsOnOneLine("X"))
        compose.onNodeWithText("Continuar").assertIsDisplayed().assertIsNotEnabled()
        compose.onNodeWithText("Inscribir producto").performSemanticsAction(SemanticsActions.OnClick)

        compose.waitFor { app.backend.healthNeeds.enrolled(USER_EMAIL) == listOf("100005") }
        compose.waitFor { compose.onAllText(ENROLLED) == 2 } // in the dialog and on the detail
        compose.onNodeWithText("Continuar").assertIsEnabled().performClick()
        compose.waitFor { compose.onAllText("Inscribir producto") == 0 }
        compose.onNodeWithText(ENROL).assertDoesNotExist()
    }

    @Test
    fun enrollingFromTheCategoryListAfterReadingTheTerms() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithContentDescription("Buscar productos").performClick()
        compose.waitFor { compose.onAllText("Cardiovascular") == 1 }
        compose.onNodeWithText("Cardiovascular").performClick()
        compose.waitFor { compose.onAllText(ENROL) == 1 } // Atorvastatina only, of the category's two
        compose.onNodeWithText(ENROL).performClick()
        compose.waitFor { compose.onAllText("Inscribir producto") > 0 }

        // The terms link is a span of a ClickableText, and Robolectric's text measure puts no tap
        // position inside a span: the link's call is made on the screen's own view model.
        compose.runOnUiThread {
            val viewModel = compose.screenViewModel<CategoryProductViewModel>()
            viewModel.executeGetHealthNeedsTermsAndConditions()
            viewModel.showHideModalHealthNeedsTermsAndConditions(true)
        }
        compose.waitFor { compose.onAllText("Programa de necesidades de salud") == 1 }
        compose.onNodeWithText("Cada cliente puede inscribir hasta dos productos.", substring = true).assertExists()
        Espresso.pressBack()
        compose.waitFor { compose.onAllText("Programa de necesidades de salud") == 0 }

        compose.onNodeWithText("Inscribir producto").performClick()
        compose.waitFor { app.backend.healthNeeds.enrolled(USER_EMAIL) == listOf("100005") }
        compose.waitFor { compose.onAllText(ENROLLED) == 1 }
    }
}

/** Enrolling from the cart: the product's units get the program's discount per unit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measure: whether a text fits
class HealthNeedsCartTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun enrollingFromTheCartShowsTheSavingsPerUnit() {
        app.basketWith("100005", "100005")
        compose.openCart()
        compose.waitFor { compose.onAllText(ENROL) == 1 }
        compose.onNodeWithText(ENROL).performClick()
        compose.waitFor { compose.onAllText("Inscribir producto") == 1 }
        compose.onNodeWithText("Inscribir producto").performClick()
        compose.waitFor { app.backend.healthNeeds.enrolled(USER_EMAIL) == listOf("100005") }
        compose.waitFor { compose.onAllText("Ver carro") == 1 }
        compose.onNodeWithText("Ver carro").performClick()

        compose.waitFor { compose.onAllText("Descuento Necesidades de salud") == 1 }
        compose.onNodeWithText("-$999").assertExists() // 10 % off the second unit, none off the first
        assertTrue(compose.showsOnOneLine("Agrega otra unidad y obtén 20% de descuento"))
        compose.onNodeWithText("Ver ahorro Necesidades de salud").performClick()
        compose.waitFor { compose.onAllText("Unidad 2") == 1 }
        compose.onNodeWithText("2 unidades en el carro").assertExists()
        assertEquals(2, compose.onAllText("-$999")) // the cart's line and the second unit's
    }
}

/** A customer at the program's limit (two products enrolled) tries a third. */
@RunWith(RobolectricTestRunner::class)
class HealthNeedsLimitTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn("luis@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun overTheLimitShowsTheErrorWhichHidesItself() {
        compose.openEnrolmentOfAtorvastatina()
        compose.onNodeWithText("Inscribir producto").performClick()
        compose.waitFor { compose.onAllText(LIMIT) == 1 }
        assertEquals(listOf("100008", "100010"), app.backend.healthNeeds.enrolled("luis@example.com"))
        compose.waitFor(timeoutMillis = 30_000) { compose.onAllText(LIMIT) == 0 }
        compose.onNodeWithText("Inscribir producto").assertExists()
    }
}
