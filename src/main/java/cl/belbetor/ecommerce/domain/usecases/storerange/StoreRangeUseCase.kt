/*
 * Finds stores near a position with StoreRangeDataSource.getStoresInRange and maps them to
 * StoreStock with StoreRangeMapper. Its StoreRangeParams input comes from the checkstock UI model
 * package.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.domain.usecases.storerange.mapper.StoreRangeMapper
import cl.belbetor.ecommerce.ui.checkstock.model.StoreRangeParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The stores in range of a position, nearest first, with their stock of the product. */
class StoreRangeUseCase @Inject constructor(
    private val storeRangeRepository: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: StoreRangeMapper,
) : SuspendUseCase<StoreRangeParams, List<StoreStock>>(dispatcher) {
    /**
     * Latitude, longitude, product id and product count are passed positionally in that order. Any
     * ordering by distance comes from the data source, because the mapper keeps the list order.
     */
    override suspend fun execute(parameters: StoreRangeParams): Result<List<StoreStock>> =
        storeRangeRepository.getStoresInRange(parameters.latitude, parameters.longitude, parameters.productId, parameters.productCount).map(mapper::toStoreStock)
}
