/*
 * Hilt bindings for the product layer: the remote data source, the repository and the subscription
 * mapper each resolve to their Impl classes, which ProductRepository then receives through its
 * constructor.
 */
package cl.belbetor.ecommerce.data.sources.product.di

import cl.belbetor.ecommerce.data.sources.healthNeeds.mapper.SubscriptionProductsHealthNeedsMapper
import cl.belbetor.ecommerce.data.sources.healthNeeds.mapper.SubscriptionProductsHealthNeedsMapperImpl
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.data.sources.product.ProductRepository
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ProductModule {
    @Binds
    abstract fun bindsProductRemoteDataSource(impl: ProductRemoteDataSourceImpl): ProductRemoteDataSource

    /**
     * ProductRepository needs ProductRemoteDataSource and SubscriptionProductsHealthNeedsMapper,
     * so removing either neighbouring binding breaks its construction.
     */
    @Binds
    abstract fun bindsProductDataSource(impl: ProductRepository): ProductDataSource

    @Binds
    abstract fun bindsSubscriptionProductsHealthNeedsMapper(
        impl: SubscriptionProductsHealthNeedsMapperImpl
    ): SubscriptionProductsHealthNeedsMapper
}
