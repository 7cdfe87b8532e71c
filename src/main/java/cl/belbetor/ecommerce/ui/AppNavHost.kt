package cl.belbetor.ecommerce.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.main.MainScreen
import cl.belbetor.ecommerce.ui.onboarding.OnBoardingScreen
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute

/** The app's navigation graph, starting where MainActivityViewModel decided. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, viewModel: MainActivityViewModel) {
    val userData by viewModel.userData.collectAsState()
    LaunchedEffect(userData) { viewModel.triggerEventOpenApp(userData) }

    NavHost(navController = navController, startDestination = startDestination) {
        composable(OnBoardingRoute.OnBoarding.path) {
            OnBoardingScreen(onFinished = {
                val next = if (viewModel.isUserAuth.value) BottomAppBarRoute.Main.path else LoginRoute.Welcome.path
                navController.navigate(next) {
                    popUpTo(OnBoardingRoute.OnBoarding.path) { inclusive = true }
                }
            })
        }
        composable(LoginRoute.Welcome.path) { Text(LoginRoute.Welcome.path) }
        composable(BottomAppBarRoute.Main.path) { MainScreen() }
    }
}
