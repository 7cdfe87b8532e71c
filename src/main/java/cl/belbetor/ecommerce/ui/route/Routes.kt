/*
 * Gives each navigation destination the route string used for it. Routes with arguments keep the
 * pattern with {placeholders} in path and a BASE constant holding the part before '/' or '?', so
 * callers can build concrete routes by appending values. Each sealed class groups the routes of
 * one graph.
 */
package cl.belbetor.ecommerce.ui.route

/** The app's navigation destinations, by the graph they belong to. */
sealed class OnBoardingRoute(val path: String) {
    object OnBoarding : OnBoardingRoute("onboarding")
}

sealed class LoginRoute(val path: String) {
    object Welcome : LoginRoute("welcome")
    object EmailLogin : LoginRoute("email_login")
    /**
     * redirection is an optional query argument, so BASE alone also matches this route.
     */
    object SignUp : LoginRoute("sign_up?redirection={redirection}") {
        const val BASE = "sign_up"
    }
    object Password : LoginRoute("sign_up_password")
    /**
     * path is optional in the same way.
     */
    object RecoverPassword : LoginRoute("recover_password?path={path}") {
        const val BASE = "recover_password"
    }
}

sealed class MainRoute(val path: String) {
    object WebViewNotificationHandler : MainRoute("webview_notification")
    /**
     * Both url and title are optional query arguments.
     */
    object WebView : MainRoute("web_view?url={url}&title={title}") {
        const val BASE = "web_view"
    }
    object ChangePassword : MainRoute("change_password")
    object Categories : MainRoute("categories")
    object CategoryProducts : MainRoute("category_products?title={title}&refine={refine}") {
        const val BASE = "category_products"
    }
    object Search : MainRoute("search")
    /**
     * productId is a required path segment; the reco arguments are optional query parameters.
     */
    object DetailProduct : MainRoute("product/{productId}?recoName={recoName}&recoUUID={recoUUID}") {
        const val BASE = "product"
    }
    object PaymentMethods : MainRoute("payment_methods")
    object Cart : MainRoute("cart")
    object Checkout : MainRoute("checkout")
    object Notifications : MainRoute("notifications")
    object SpecialityPrograms : MainRoute("speciality_programs")
    /**
     * The document's url is an optional query argument.
     */
    object Document : MainRoute("document?url={url}") {
        const val BASE = "document"
    }
}

sealed class BottomAppBarRoute(val path: String) {
    object Main : BottomAppBarRoute("main")
    object Home : BottomAppBarRoute("home")
    object Account : BottomAppBarRoute("account")
    object Recipe : BottomAppBarRoute("recipe")
    object Store : BottomAppBarRoute("store")
    object Wishlist : BottomAppBarRoute("wishlist")
    object HealthNeeds : BottomAppBarRoute("health_needs")
}
