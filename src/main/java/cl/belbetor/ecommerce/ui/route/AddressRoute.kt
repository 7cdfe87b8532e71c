package cl.belbetor.ecommerce.ui.route

/** The address screens: saved addresses, search, the pin map and the manual form. */
sealed class AddressRoute(val path: String) {
    object Addresses : AddressRoute("addresses")
    object Search : AddressRoute("address_search")
    /** params: the AddManualMapParams as JSON. */
    object Map : AddressRoute("address_map?params={params}") {
        const val BASE = "address_map"
    }
    object Form : AddressRoute("address_form")
}
