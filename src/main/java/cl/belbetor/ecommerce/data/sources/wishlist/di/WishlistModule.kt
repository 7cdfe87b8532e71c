/*
 * Binds WishlistRepository as the WishlistDataSource implementation in Hilt's application-wide
 * component, so injecting the interface yields the repository.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.di

import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WishlistModule {
    @Binds
    abstract fun bindsWishlistDataSource(impl: WishlistRepository): WishlistDataSource
}
