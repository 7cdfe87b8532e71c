package cl.belbetor.ecommerce.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.login.EmailLoginScreen
import cl.belbetor.ecommerce.ui.login.WelcomeScreen
import cl.belbetor.ecommerce.ui.main.MainScreen
import cl.belbetor.ecommerce.ui.onboarding.OnBoardingScreen
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute

/** Side-menu targets that open another screen, by the route they open. */
private val menuTargetRoutes = mapOf(
    "login" to LoginRoute.EmailLogin.path,
)

/** The app's navigation graph, starting where MainActivityViewModel decided. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, viewModel: MainActivityViewModel) {
    val userData by viewModel.userData.collectAsState()
    LaunchedEffect(userData) { viewModel.triggerEventOpenApp(userData) }

    val toMain: () -> Unit = {
        navController.navigate(BottomAppBarRoute.Main.path) { popUpTo(0) { inclusive = true } }
    }
    val toWelcome: () -> Unit = {
        navController.navigate(LoginRoute.Welcome.path) { popUpTo(0) { inclusive = true } }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        composable(OnBoardingRoute.OnBoarding.path) {
            OnBoardingScreen(onFinished = { if (viewModel.isUserAuth.value) toMain() else toWelcome() })
        }
        composable(LoginRoute.Welcome.path) {
            WelcomeScreen(onNavigateToMain = toMain, onNavigateToRegister = {}, onNavigateToRecover = {})
        }
        composable(LoginRoute.EmailLogin.path) {
            EmailLoginScreen(
                onNavigateToMain = toMain,
                navigateUp = { navController.popBackStack() },
                onNavigateToRecover = {},
            )
        }
        composable(BottomAppBarRoute.Main.path) {
            MainScreen(
                onMenuTarget = { target -> menuTargetRoutes[target]?.let { navController.navigate(it) } },
                onLoggedOut = toWelcome,
            )
        }
    }
}
