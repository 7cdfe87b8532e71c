package cl.belbetor.ecommerce.ui.base.entities

/** A label shown over a menu item; the names match RibbonResponse's. */
enum class Ribbon {
    NEW,
    OFFER,
}
