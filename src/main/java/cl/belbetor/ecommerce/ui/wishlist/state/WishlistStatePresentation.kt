package cl.belbetor.ecommerce.ui.wishlist.state

import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation

/** The customer's saved products; null until loaded. */
data class WishlistStatePresentation(val wishList: List<ProductSummaryPresentation>? = null)
