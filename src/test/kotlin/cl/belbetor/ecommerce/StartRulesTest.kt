/*
 * Five start cases. Each one sets up stored state or backend config in an order-0 AppRule block,
 * then launches MainActivity and waits for the route or screen text the app settles on. The
 * maintenance case flips the enableMaintenanceAndroid field of the backend's config/android
 * document while the app runs. The other cases fix their state before launch: a link with a
 * foreign scheme, a stored session, maintenance during onboarding, and the build tags of a rooted
 * device.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** With onboarding seen and no session the app opens Welcome; live config can cover it with maintenance. */
@RunWith(RobolectricTestRunner::class)
class WelcomeStartTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun maintenanceFlagShowsAndHidesTheMaintenanceScreen() {
        // Waiting for the Welcome route first gives the absence check below its meaning; before
        // the route is shown, the maintenance text would be absent anyway.
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNodeWithText("Estamos en mantención").assertDoesNotExist()

        // The field is changed on the running backend, so the screen must follow the live config
        // without a restart.
        app.backend.setDocumentField("config/android", "enableMaintenanceAndroid", true)
        compose.waitFor { compose.onAllText("Estamos en mantención") == 1 }

        app.backend.setDocumentField("config/android", "enableMaintenanceAndroid", false)
        compose.waitFor { compose.onAllText("Estamos en mantención") == 0 }
        // Once maintenance is switched off, the app must be back on Welcome.
        compose.waitForRoute(LoginRoute.Welcome.path)
    }
}

/** A link of another scheme, or with none, opens the app as it would open without it. */
@RunWith(RobolectricTestRunner::class)
class OtherLinkStartTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    /**
     * startedWith launches with a link whose scheme is otherapp; the expected route is the same
     * one a plain launch reaches when onboarding has been seen.
     */
    @get:Rule(order = 1)
    val compose = startedWith("otherapp://promo/1")

    @Test
    fun anotherSchemesLinkOpensWelcome() {
        compose.waitForRoute(LoginRoute.Welcome.path)
    }
}

/** A stored session opens the main shell with its bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        // commit writes synchronously, so the user name and session are stored before MainActivity
        // reads them at launch.
        preferences.edit().putString("user_name", "ana@example.com").putString("session", "s-1").commit()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun storedSessionOpensMainWithBottomBar() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithText("Recetas").assertExists()
        // Matching hasClickAction picks the tab item itself. After the click, Cuenta must be
        // selected and Inicio must not.
        compose.onNode(hasText("Cuenta") and hasClickAction()).performClick()
        compose.onNode(hasText("Cuenta") and isSelected()).assertExists()
        compose.onNode(hasText("Inicio") and isSelected()).assertDoesNotExist()
    }
}

/** While onboarding is pending, a maintenance config does not cover it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingMaintenanceTest {
    /**
     * Maintenance is set before launch and onboarding is not marked done, so the app starts in
     * onboarding with the flag already on.
     */
    @get:Rule(order = 0)
    val app = AppRule { backend.setDocumentField("config/android", "enableMaintenanceAndroid", true) }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun onboardingIsNotCoveredByMaintenance() {
        compose.waitFor { compose.onAllText("Tu farmacia en casa") == 1 }
        compose.onNodeWithText("Estamos en mantención").assertDoesNotExist()
    }
}

/** A rooted device gets the rooted-device screen instead of the app. */
@RunWith(RobolectricTestRunner::class)
class RootedDeviceTest {
    /**
     * Build.TAGS containing test-keys is what makes this device count as rooted here.
     */
    @get:Rule(order = 0)
    val app = AppRule { ShadowBuild.setTags("release-keys,test-keys") }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun rootedDeviceShowsRootScreen() {
        compose.waitFor { compose.onAllText("Dispositivo no seguro") == 1 }
    }
}
