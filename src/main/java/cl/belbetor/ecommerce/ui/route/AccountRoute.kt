package cl.belbetor.ecommerce.ui.route

/** The account screens opened from the Account tab and the side menu. */
sealed class AccountRoute(val path: String) {
    object Profile : AccountRoute("account_profile")
    object Club : AccountRoute("account_club")
    object Statement : AccountRoute("account_statement")
    object AssistedShopping : AccountRoute("assisted_shopping")
}
