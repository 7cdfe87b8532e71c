package cl.belbetor.ecommerce.data.sources.preferences.local

/** Values the data layer keeps on the device. */
interface PreferencesDao {
    fun saveWishlistId(wishlistId: String)
}
