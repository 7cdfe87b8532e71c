package cl.belbetor.ecommerce.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import cl.belbetor.ecommerce.ui.changepassword.ChangePasswordScreen
import cl.belbetor.ecommerce.ui.login.EmailLoginScreen
import cl.belbetor.ecommerce.ui.login.WelcomeScreen
import cl.belbetor.ecommerce.ui.main.MainScreen
import cl.belbetor.ecommerce.ui.onboarding.OnBoardingScreen
import cl.belbetor.ecommerce.ui.recoverpassword.RecoverPasswordScreen
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute
import cl.belbetor.ecommerce.ui.signup.PasswordScreen
import cl.belbetor.ecommerce.ui.signup.SignUpScreen
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData

/** Side-menu targets that open another screen, by the route they open. */
private val menuTargetRoutes = mapOf(
    "login" to LoginRoute.EmailLogin.path,
    "register" to LoginRoute.SignUp.BASE,
    "changePassword" to MainRoute.ChangePassword.path,
)

private const val SIGN_UP_DATA = "signUpData"
private const val PATH_ACCOUNT = "account"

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
    val toRecover: (String?) -> Unit = { path ->
        navController.navigate(LoginRoute.RecoverPassword.BASE + (path?.let { "?path=$it" } ?: ""))
    }
    val up: () -> Unit = { navController.popBackStack() }

    NavHost(navController = navController, startDestination = startDestination) {
        composable(OnBoardingRoute.OnBoarding.path) {
            OnBoardingScreen(onFinished = { if (viewModel.isUserAuth.value) toMain() else toWelcome() })
        }
        composable(LoginRoute.Welcome.path) {
            WelcomeScreen(
                onNavigateToMain = toMain,
                onNavigateToRegister = { navController.navigate(LoginRoute.SignUp.BASE) },
                onNavigateToRecover = { toRecover(null) },
            )
        }
        composable(LoginRoute.EmailLogin.path) {
            EmailLoginScreen(onNavigateToMain = toMain, navigateUp = up, onNavigateToRecover = { toRecover(null) })
        }
        composable(
            LoginRoute.SignUp.path,
            arguments = listOf(navArgument("redirection") { type = NavType.StringType; nullable = true }),
        ) {
            SignUpScreen(navigateUp = up, onNavigateToPassword = { data ->
                navController.currentBackStackEntry?.savedStateHandle?.set(SIGN_UP_DATA, data)
                navController.navigate(LoginRoute.Password.path)
            })
        }
        composable(LoginRoute.Password.path) {
            val data = navController.previousBackStackEntry?.savedStateHandle?.get<SignUpData>(SIGN_UP_DATA)
            if (data != null) {
                PasswordScreen(signUpData = data, navigateUp = up, onAccountCreated = { path ->
                    if (path == null) toMain() else navController.navigate(path)
                })
            }
        }
        composable(
            LoginRoute.RecoverPassword.path,
            arguments = listOf(navArgument("path") { type = NavType.StringType; nullable = true }),
        ) { entry ->
            RecoverPasswordScreen(
                path = entry.arguments?.getString("path"),
                navigateUp = up,
                onNavigateWelcome = toWelcome,
                onNavigateToAccount = toMain,
            )
        }
        composable(MainRoute.ChangePassword.path) {
            ChangePasswordScreen(navigateUp = up, onRecoverPassword = { toRecover(PATH_ACCOUNT) })
        }
        composable(BottomAppBarRoute.Main.path) {
            MainScreen(
                onMenuTarget = { target -> menuTargetRoutes[target]?.let { navController.navigate(it) } },
                onLoggedOut = toWelcome,
            )
        }
    }
}
