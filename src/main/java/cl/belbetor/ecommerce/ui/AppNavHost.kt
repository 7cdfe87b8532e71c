/*
 * Builds the app's single Compose navigation graph. Every route is registered on one NavHost, and
 * screens receive plain callbacks rather than the controller. Shared lambdas such as toMain,
 * toWebView, onBlacklisted and toDetail are defined once and reused, and bottom-bar tabs are
 * wrapped in MainScreen by the tab helper. Data moves between screens through URL-encoded route
 * arguments, Gson JSON for address map parameters, SavedStateHandle keys on the previous
 * back-stack entry (sign-up data, favourite flags, a product added to a stock query), and the
 * launching intent's data for notification pages. recipeBottomBar is the only Compose state kept
 * here.
 */
package cl.belbetor.ecommerce.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.AccountScreen
import cl.belbetor.ecommerce.ui.address.AddEditAddressMapScreen
import cl.belbetor.ecommerce.ui.address.AddressSearchScreen
import cl.belbetor.ecommerce.ui.address.AddressesScreen
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.account.AccountStatementScreen
import cl.belbetor.ecommerce.ui.account.AssistedShoppingScreen
import cl.belbetor.ecommerce.ui.account.ClubScreen
import cl.belbetor.ecommerce.ui.account.ProfileScreen
import cl.belbetor.ecommerce.ui.category.CategoryScreen
import cl.belbetor.ecommerce.ui.category.ProductListScreen
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.changepassword.ChangePasswordScreen
import cl.belbetor.ecommerce.ui.checkout.CheckoutScreen
import cl.belbetor.ecommerce.ui.checkstock.CheckStockScreen
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.detail.DetailProductScreen
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.discount.DiscountScreen
import cl.belbetor.ecommerce.ui.healthneeds.HealthNeedsScreen
import cl.belbetor.ecommerce.ui.login.EmailLoginScreen
import cl.belbetor.ecommerce.ui.login.WelcomeScreen
import cl.belbetor.ecommerce.ui.main.MainHomeNavigation
import cl.belbetor.ecommerce.ui.main.MainHomeScreen
import cl.belbetor.ecommerce.ui.main.MainScreen
import cl.belbetor.ecommerce.ui.notifications.NotificationScreen
import cl.belbetor.ecommerce.ui.recipe.RecipeScreen
import cl.belbetor.ecommerce.ui.specialityprograms.SpecialityProgramsScreen
import cl.belbetor.ecommerce.ui.onboarding.OnBoardingScreen
import cl.belbetor.ecommerce.ui.orders.MyOrderScreen
import cl.belbetor.ecommerce.ui.orders.OrderDetailScreen
import cl.belbetor.ecommerce.ui.coveragemap.CoverageMapScreen
import cl.belbetor.ecommerce.ui.paymentMethod.PaymentMethodScreen
import cl.belbetor.ecommerce.ui.recoverpassword.RecoverPasswordScreen
import cl.belbetor.ecommerce.ui.cart.CartScreen
import cl.belbetor.ecommerce.ui.route.AccountRoute
import cl.belbetor.ecommerce.ui.route.AddressRoute
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute
import cl.belbetor.ecommerce.ui.route.OrderRoute
import cl.belbetor.ecommerce.ui.route.actions.OrderAction
import cl.belbetor.ecommerce.ui.route.StoreRoute
import cl.belbetor.ecommerce.ui.signup.PasswordScreen
import cl.belbetor.ecommerce.ui.subscriptions.SubscriptionsScreen
import cl.belbetor.ecommerce.ui.signup.SignUpScreen
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.web.GenericWebViewPDFScreen
import cl.belbetor.ecommerce.ui.querystock.ConsultStockScreen
import cl.belbetor.ecommerce.ui.store.FavoriteStoresScreen
import cl.belbetor.ecommerce.ui.store.StoreDetailScreen
import cl.belbetor.ecommerce.ui.store.StoreScreen
import cl.belbetor.ecommerce.ui.turns.TurnMapScreen
import cl.belbetor.ecommerce.ui.web.WebViewScreen
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import cl.belbetor.ecommerce.ui.wishlist.WishlistScreen
import com.google.gson.Gson

/** Side-menu targets that open another screen, by the route they open. */
private val menuTargetRoutes = mapOf(
    "login" to LoginRoute.EmailLogin.path,
    "register" to LoginRoute.SignUp.BASE,
    "changePassword" to MainRoute.ChangePassword.path,
    "paymentMethods" to MainRoute.PaymentMethods.path,
    "profile" to AccountRoute.Profile.path,
    "club" to AccountRoute.Club.path,
    "accountStatement" to AccountRoute.Statement.path,
    "assistedShopping" to AccountRoute.AssistedShopping.path,
    "addresses" to AddressRoute.Addresses.path,
    "orders" to OrderRoute.MyOrders.path,
    "subscriptions" to OrderRoute.Subscriptions.path,
)

/**
 * SavedStateHandle key: SignUp stores its form data on its own entry, and Password reads it from
 * the entry directly below.
 */
private const val SIGN_UP_DATA = "signUpData"
/**
 * Recover-password path sent from ChangePassword, producing RecoverPassword.BASE?path=account.
 */
private const val PATH_ACCOUNT = "account"
/**
 * SavedStateHandle key under which the stock search hands the chosen product id back to
 * ConsultStock.
 */
private const val ADDED_PRODUCT = "addedProduct"

/** The app's navigation graph, starting where MainActivityViewModel decided. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, viewModel: MainActivityViewModel) {
    // Collected here so that the open-app event below reacts to every change in user data.
    val userData by viewModel.userData.collectAsState()
    // Keyed on userData, so it runs on first composition and again each time the collected value
    // changes.
    LaunchedEffect(userData) { viewModel.triggerEventOpenApp(userData) }

    // popUpTo(0) inclusive clears the whole back stack, so Back from the main tab leaves the app
    // instead of returning to login or onboarding.
    val toMain: () -> Unit = {
        navController.navigate(BottomAppBarRoute.Main.path) { popUpTo(0) { inclusive = true } }
    }
    // Clears the stack the same way for the welcome screen; used after logout and when onboarding
    // ends without an authenticated user.
    val toWelcome: () -> Unit = {
        navController.navigate(LoginRoute.Welcome.path) { popUpTo(0) { inclusive = true } }
    }
    // A null path gives the bare RecoverPassword.BASE, while "account" gives BASE?path=account.
    // The path is appended without URL encoding.
    val toRecover: (String?) -> Unit = { path ->
        navController.navigate(LoginRoute.RecoverPassword.BASE + (path?.let { "?path=$it" } ?: ""))
    }
    val up: () -> Unit = { navController.popBackStack() }
    // the prescriptions page hides the bottom bar outside the live config's paths
    var recipeBottomBar by remember { mutableStateOf(true) }

    NavHost(navController = navController, startDestination = startDestination) {
        // isUserAuth is read when onboarding finishes, not at composition, so its latest value
        // decides between main and welcome.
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
            // The data is put on the current SignUp entry before navigating, because Password
            // reads it through previousBackStackEntry.
            SignUpScreen(navigateUp = up, onNavigateToPassword = { data ->
                navController.currentBackStackEntry?.savedStateHandle?.set(SIGN_UP_DATA, data)
                navController.navigate(LoginRoute.Password.path)
            })
        }
        composable(LoginRoute.Password.path) {
            // If Password does not sit directly above SignUp, the data is null and this
            // destination renders nothing.
            val data = navController.previousBackStackEntry?.savedStateHandle?.get<SignUpData>(SIGN_UP_DATA)
            if (data != null) {
                // A null path ends by clearing the stack to the main tab; any other path is
                // navigated to on top of the current stack.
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
        // The .pdf check is case-sensitive. A url ending in .pdf opens the Document route with
        // only the encoded url, and title is dropped. Anything else opens WebView with url and
        // title, both encoded, so "Report.PDF" goes to WebView.
        val toWebView: (WebViewParams) -> Unit = { params ->
            // a document link downloads and shows the document
            if (params.url.endsWith(PDF_EXTENSION)) navController.navigate(MainRoute.Document.BASE + "?url=" + Uri.encode(params.url))
            else navController.navigate(MainRoute.WebView.BASE + "?url=" + Uri.encode(params.url) + "&title=" + Uri.encode(params.title))
        }
        // a Link entry's target is its web address, opened in the app's web page
        val toMenuTarget: (String) -> Unit = { target ->
            menuTargetRoutes[target]?.let { navController.navigate(it) } ?: run { if (target.startsWith("http")) toWebView(WebViewParams(url = target)) }
        }
        val toCart: () -> Unit = { navController.navigate(MainRoute.Cart.path) }
        // GoToPDP opens the product named by the target's parameter (empty when null), GoToBasket
        // opens the cart and GoToPrograms opens the speciality programs. Every other value clears
        // the stack to the main tab.
        val onBlacklisted: (EnumBlacklist) -> Unit = { target ->
            when (target) {
                EnumBlacklist.GoToPDP -> navController.navigate(MainRoute.DetailProduct.BASE + "/" + Uri.encode(target.parameter.orEmpty()))
                EnumBlacklist.GoToBasket -> toCart()
                EnumBlacklist.GoToPrograms -> navController.navigate(MainRoute.SpecialityPrograms.path)
                else -> toMain()
            }
        }
        // Ids are URL-encoded into the path segment, so an id containing a slash still forms a
        // single argument.
        val toProduct: (String) -> Unit = { id -> navController.navigate(MainRoute.DetailProduct.BASE + "/" + Uri.encode(id)) }
        val toSignIn: () -> Unit = { navController.navigate(LoginRoute.EmailLogin.path) }
        // Wraps a tab's content in MainScreen. The top bar is hidden only on Main, and the bottom
        // bar is hidden only on Recipe while recipeBottomBar is false.
        val tab: @Composable (BottomAppBarRoute, @Composable (openDrawer: () -> Unit) -> Unit) -> Unit = { route, content ->
            MainScreen(
                selected = route,
                onTabSelected = { selected ->
                    navController.navigate(selected.path) {
                        // Switching tabs pops back to Main, which is kept, and launchSingleTop
                        // prevents a second copy of a tab already on top.
                        popUpTo(BottomAppBarRoute.Main.path)
                        launchSingleTop = true
                    }
                },
                onMenuTarget = toMenuTarget,
                onLoggedOut = toWelcome,
                onSearch = { navController.navigate(MainRoute.Categories.path) },
                showTopBar = route != BottomAppBarRoute.Main,
                showBottomBar = route != BottomAppBarRoute.Recipe || recipeBottomBar,
                content = content,
            )
        }
        // The argument order is (title, refine), and both are URL-encoded into the query string.
        val toCategory: (String, String) -> Unit = { title, refine ->
            navController.navigate(MainRoute.CategoryProducts.BASE + "?title=" + Uri.encode(title) + "&refine=" + Uri.encode(refine))
        }
        // Without an analytic the route is BASE/id. With one, recoName and recoUUID are appended
        // as encoded query parameters.
        val toDetail: (String, RecommendationAnalytic?) -> Unit = { id, analytic ->
            navController.navigate(
                MainRoute.DetailProduct.BASE + "/" + Uri.encode(id) +
                    (analytic?.let { "?recoName=" + Uri.encode(it.recommendationName) + "&recoUUID=" + Uri.encode(it.recommendationUUID) } ?: "")
            )
        }
        composable(
            MainRoute.WebView.path,
            arguments = listOf(
                navArgument("url") { type = NavType.StringType; defaultValue = "" },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
            ),
        ) { entry ->
            val args = entry.arguments
            // A missing url or title becomes an empty string, through the route defaults and
            // orEmpty.
            WebViewScreen(WebViewParams(args?.getString("title").orEmpty(), args?.getString("url").orEmpty()), up, onBlacklisted)
        }
        composable(MainRoute.WebViewNotificationHandler.path) {
            // the notification's link the app was opened with
            val link = (LocalContext.current as Activity).intent?.data?.toString().orEmpty()
            // Because this page comes from the launching intent's data, Up opens the main tab with
            // a cleared stack instead of popping.
            WebViewScreen(WebViewParams(url = link), navigateUp = toMain, onBlacklisted = onBlacklisted)
        }
        // The order code is URL-encoded as the detail route's path segment.
        val toOrder: (String) -> Unit = { code -> navController.navigate(OrderRoute.Detail.BASE + "/" + Uri.encode(code)) }
        composable(BottomAppBarRoute.Main.path) {
            // navigateTo wraps navigate in runCatching because NavController throws for a route
            // absent from the graph. The failure goes to onError, wrapped in an Exception if it is
            // some other Throwable, and is dropped when onError is null. navigateToCategory
            // receives (id, name) and swaps them, so the id becomes the refine value and the name
            // becomes the title.
            tab(BottomAppBarRoute.Main) { openDrawer ->
                MainHomeScreen(
                    MainHomeNavigation(
                        openDrawer = openDrawer,
                        navigateToSearch = { navController.navigate(MainRoute.Categories.path) },
                        navigateTo = { route, onError ->
                            // a target that names no screen of the app
                            runCatching { navController.navigate(route) }.onFailure { onError?.invoke(it as? Exception ?: Exception(it)) }
                        },
                        navigateToDetail = toDetail,
                        navigateToCategory = { id, name -> toCategory(name, id) },
                        navigateToWebView = toWebView,
                        navigateToLoginRegister = { navController.navigate(LoginRoute.Welcome.path) },
                        navigateToCart = toCart,
                        navigateToAddresses = { navController.navigate(AddressRoute.Addresses.path) },
                        navigateToDetailOrder = toOrder,
                        navigateToNotification = { navController.navigate(MainRoute.Notifications.path) },
                        navigateToTurnMap = { navController.navigate(StoreRoute.TurnMap.path) },
                    )
                )
            }
        }
        composable(BottomAppBarRoute.Home.path) {
            // Discount menu targets always go through toWebView, so a .pdf target opens the
            // document viewer.
            tab(BottomAppBarRoute.Home) { DiscountScreen(onMenuTarget = { toWebView(WebViewParams(url = it)) }) }
        }
        composable(BottomAppBarRoute.Recipe.path) {
            // RecipeScreen sets recipeBottomBar, which tab reads to show or hide the bottom bar on
            // this tab only.
            tab(BottomAppBarRoute.Recipe) { RecipeScreen(onBottomBarStatus = { recipeBottomBar = it }, onBlacklisted = onBlacklisted) }
        }
        // The url argument arrives already decoded by Navigation and defaults to empty.
        composable(MainRoute.Document.path, arguments = listOf(navArgument("url") { type = NavType.StringType; defaultValue = "" })) { entry ->
            GenericWebViewPDFScreen(url = entry.arguments?.getString("url").orEmpty(), navigateUp = up)
        }
        composable(MainRoute.SpecialityPrograms.path) {
            // Program links open through toWebView without a title.
            SpecialityProgramsScreen(navigateUp = up, onProgram = { toWebView(WebViewParams(url = it)) })
        }
        composable(BottomAppBarRoute.HealthNeeds.path) { tab(BottomAppBarRoute.HealthNeeds) { HealthNeedsScreen() } }
        composable(BottomAppBarRoute.Wishlist.path) {
            // Products open their detail without recommendation analytics, and sign-in pushes the
            // email login on top of the stack.
            tab(BottomAppBarRoute.Wishlist) { WishlistScreen(onProduct = toProduct, onSignIn = toSignIn) }
        }
        // Refine values are joined with REFINE_SEPARATOR, so [a, b] becomes "a,b" and a null
        // refine list becomes an empty string. Values must not contain the separator themselves.
        composable(MainRoute.Categories.path) {
            CategoryScreen(
                navigateUp = up,
                onSearch = { navController.navigate(MainRoute.Search.path) },
                onCategory = { params -> toCategory(params.toolbarTitle, params.refine.orEmpty().joinToString(REFINE_SEPARATOR)) },
            )
        }
        // Reverses the join: the refine string is split on REFINE_SEPARATOR and empty pieces are
        // dropped, so "" gives an empty list and "a,,b" gives [a, b].
        composable(
            MainRoute.CategoryProducts.path,
            arguments = listOf(
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
                navArgument("refine") { type = NavType.StringType; defaultValue = "" },
            ),
        ) { entry ->
            val params = CategoryProductSearchParams(
                toolbarTitle = entry.arguments?.getString("title").orEmpty(),
                refine = entry.arguments?.getString("refine").orEmpty().split(REFINE_SEPARATOR).filter { it.isNotEmpty() },
            )
            // A product with a null id opens the detail route with an empty id.
            ProductListScreen(params = params, navigateUp = up, onProduct = { toProduct(it.id.orEmpty()) }, navigateToCart = toCart)
        }
        composable(MainRoute.Search.path) {
            // Search reuses ProductListScreen, passing null params instead of a category.
            ProductListScreen(params = null, navigateUp = up, onProduct = { toProduct(it.id.orEmpty()) }, navigateToCart = toCart)
        }
        composable(
            MainRoute.DetailProduct.path,
            arguments = listOf(
                navArgument("productId") { type = NavType.StringType },
                navArgument("recoName") { type = NavType.StringType; nullable = true },
                navArgument("recoUUID") { type = NavType.StringType; nullable = true },
            ),
        ) { entry ->
            val args = entry.arguments
            // recoUUID is read only when recoName is present, and a missing UUID becomes empty.
            val recoName = args?.getString("recoName")
            // The favourite flag is keyed by product id, so one entry can collect flags for
            // several products. The write must come before the pop, because afterwards
            // previousBackStackEntry would point further down the stack.
            DetailProductScreen(
                productId = args?.getString("productId").orEmpty(),
                recommendationAnalytic = recoName?.let { RecommendationAnalytic(it, args.getString("recoUUID").orEmpty()) },
                navigateUp = { backstack ->
                    // the screen below learns whether the product is still a favourite
                    navController.previousBackStackEntry?.savedStateHandle?.set(backstack.id, backstack.isFavorite)
                    navController.popBackStack()
                },
                onProduct = toDetail,
                onSignIn = toSignIn,
                navigateToCart = toCart,
                navigateToCheckStock = { navController.navigate(StoreRoute.CheckStock.BASE + "/" + Uri.encode(it)) },
            )
        }
        composable(MainRoute.PaymentMethods.path) { PaymentMethodScreen(navigateUp = up) }
        composable(BottomAppBarRoute.Account.path) { tab(BottomAppBarRoute.Account) { AccountScreen(onEntry = toMenuTarget) } }
        composable(AccountRoute.Profile.path) { ProfileScreen(navigateUp = up) }
        composable(AccountRoute.Club.path) { ClubScreen(navigateUp = up) }
        composable(AccountRoute.Statement.path) { AccountStatementScreen(navigateUp = up) }
        composable(AccountRoute.AssistedShopping.path) { AssistedShoppingScreen(navigateUp = up, navigateToWeb = { toWebView(WebViewParams(url = it)) }) }
        // Checkout is pushed on top of the cart, so Up from checkout returns to the cart.
        composable(MainRoute.Cart.path) { CartScreen(navigateUp = up, navigateToCheckout = { navController.navigate(MainRoute.Checkout.path) }) }
        composable(MainRoute.Notifications.path) {
            NotificationScreen(navigateUp = up, onOpen = { url -> toWebView(WebViewParams(url = url)) })
        }
        // Checkout shares onBlacklisted, so a blacklist outcome can lead to a product, the cart,
        // the programs or main.
        composable(MainRoute.Checkout.path) { CheckoutScreen(navigateUp = up, onBlacklisted = onBlacklisted) }
        // Navigating to Addresses with popUpTo Addresses inclusive drops the search, map or form
        // screens above it and replaces the old entry with a fresh one.
        val toAddresses: () -> Unit = { navController.navigate(AddressRoute.Addresses.path) { popUpTo(AddressRoute.Addresses.path) { inclusive = true } } }
        // Map parameters travel as Gson JSON, URL-encoded into the params query argument, and the
        // Map route decodes them back.
        val toAddressMap: (AddManualMapParams) -> Unit = { navController.navigate(AddressRoute.Map.BASE + "?params=" + Uri.encode(Gson().toJson(it))) }
        composable(AddressRoute.Addresses.path) {
            AddressesScreen(
                navigateUp = up,
                navigateToSearch = { navController.navigate(AddressRoute.Search.path) },
                navigateToForm = { navController.navigate(AddressRoute.Form.path) },
                navigateToMap = toAddressMap,
            )
        }
        composable(AddressRoute.Search.path) { AddressSearchScreen(navigateUp = up, navigateToMap = toAddressMap) }
        // Navigation decodes the argument, then Gson rebuilds AddManualMapParams from it, so its
        // field names must match those used by toAddressMap.
        composable(AddressRoute.Map.path, arguments = listOf(navArgument("params") { type = NavType.StringType })) { entry ->
            val params = Gson().fromJson(entry.arguments?.getString("params"), AddManualMapParams::class.java)
            AddEditAddressMapScreen(params = params, navigateUp = up, navigateToAddresses = toAddresses)
        }
        // The Form route shows CoverageMapScreen, which gets the same toAddresses callback as the
        // map screen.
        composable(AddressRoute.Form.path) { CoverageMapScreen(navigateUp = up, navigateToAddresses = toAddresses) }
        // OrderAction bundles toMain and toOrder for the orders list.
        composable(OrderRoute.MyOrders.path) { MyOrderScreen(orderAction = OrderAction(toMain, toOrder), navigateUp = up) }
        composable(OrderRoute.Detail.path, arguments = listOf(navArgument(OrderRoute.ORDER_CODE) { type = NavType.StringType })) {
            OrderDetailScreen(navigateUp = up, navigateToCart = toCart)
        }
        composable(OrderRoute.Subscriptions.path) {
            // Offers opens the Home tab route directly and pushes it on top, without the popping
            // that tab switches use.
            SubscriptionsScreen(navigateUp = up, navigateToOffers = { navController.navigate(BottomAppBarRoute.Home.path) })
        }
        composable(BottomAppBarRoute.Store.path) {
            // A store detail gets the id encoded in the path and open as "true" or "false"; a null
            // isOpen becomes false.
            tab(BottomAppBarRoute.Store) {
                StoreScreen(
                    navigateToDetail = { navController.navigate(StoreRoute.Detail.BASE + "/" + Uri.encode(it.id) + "?open=" + (it.isOpen == true)) },
                    navigateToFavorites = { navController.navigate(StoreRoute.Favorites.path) },
                    navigateToConsultStock = { navController.navigate(StoreRoute.ConsultStock.path) },
                )
            }
        }
        composable(StoreRoute.Favorites.path) {
            // Returning to stores pops the entries above the Store tab, keeping the tab itself,
            // before navigating to it.
            FavoriteStoresScreen(navigateUp = up, navigateToStores = { navController.navigate(BottomAppBarRoute.Store.path) { popUpTo(BottomAppBarRoute.Store.path) } })
        }
        // Observes ADDED_PRODUCT on its own entry. The value starts as null and emits when the
        // search screen sets it.
        composable(StoreRoute.ConsultStock.path) { entry ->
            val added by entry.savedStateHandle.getStateFlow<String?>(ADDED_PRODUCT, null).collectAsState()
            ConsultStockScreen(added, navigateUp = up, navigateToSearch = { navController.navigate(StoreRoute.ConsultStockSearch.path) })
        }
        // The write must go to previousBackStackEntry before popping, because after the pop that
        // property would point further down the stack.
        composable(StoreRoute.ConsultStockSearch.path) {
            ProductListScreen(params = null, navigateUp = up, onProduct = {
                // the product chosen joins the stock query
                navController.previousBackStackEntry?.savedStateHandle?.set(ADDED_PRODUCT, it.id)
                navController.popBackStack()
            }, navigateToCart = toCart)
        }
        composable(StoreRoute.TurnMap.path) { TurnMapScreen(navigateUp = up) }
        // The product id comes from the encoded path set by DetailProduct's navigateToCheckStock.
        composable(StoreRoute.CheckStock.path, arguments = listOf(navArgument("productId") { type = NavType.StringType })) { entry ->
            CheckStockScreen(entry.arguments?.getString("productId").orEmpty(), navigateUp = up)
        }
        // open is a Boolean argument that defaults to false when the query omits it.
        composable(
            StoreRoute.Detail.path,
            arguments = listOf(navArgument("storeId") { type = NavType.StringType }, navArgument("open") { type = NavType.BoolType; defaultValue = false }),
        ) { entry ->
            StoreDetailScreen(entry.arguments?.getString("storeId").orEmpty(), entry.arguments?.getBoolean("open") == true, navigateUp = up)
        }
    }
}

/**
 * Used by both the join in Categories and the split in CategoryProducts, so both sides always
 * agree on the separator.
 */
private const val REFINE_SEPARATOR = ","
/**
 * Compared with endsWith, which is case-sensitive.
 */
private const val PDF_EXTENSION = ".pdf"

