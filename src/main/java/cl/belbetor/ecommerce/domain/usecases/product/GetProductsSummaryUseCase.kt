package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The products' summaries, in the order of their ids (an id the catalogue lacks is left out). */
class GetProductsSummaryUseCase @Inject constructor(
    private val productRemoteDataSource: ProductRemoteDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<ProductsSummaryParams, List<ProductSummary>>(dispatcher) {
    override suspend fun execute(parameters: ProductsSummaryParams): Result<List<ProductSummary>> =
        productRemoteDataSource.getProductsSummary(parameters.productsId, parameters.fields, parameters.inventoryId).map { summaries ->
            parameters.productsId.mapNotNull { id ->
                summaries[id]?.let {
                    ProductSummary(
                        id = id, brand = it.brand, name = it.name, category = it.category, prices = null,
                        image = it.images?.firstOrNull()?.imageUrl, stock = it.stock, isInWishList = it.isInWishList == true,
                        wishListItemId = it.wishListItemId.orEmpty(), isBioequivalent = it.isBioequivalent == true,
                        isPreorder = it.isPreorder == true, prescriptionType = null, pum = it.pum,
                        storePickup = it.storePickup, homeDelivery = it.homeDelivery, healthNeeds = it.healthNeeds,
                    )
                }
            }
        }
}
