package cl.belbetor.ecommerce.ui.wishlist.model

/** The product a detail screen leaves, and whether it stays a favourite. */
data class WishlistBackstack(val id: String, val isFavorite: Boolean)

/** The options of the sheet for the marked products. */
data class WishlistBottomSheetState(val enabledAddCart: Boolean = false, val enabledDeleteCart: Boolean = false)

/** NONE: no marking; MARK_ALL: marking, none marked yet; UNMARK_ALL: marking, some marked. */
enum class WishlistStateTopSetting { NONE, MARK_ALL, UNMARK_ALL }
