/*
 * Asks StoreRangeDataSource for the stores of a commune with stock for a set of product ids, then
 * converts the replies to StoreStock with StoreRangeMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StockByCommuneParams
import cl.belbetor.ecommerce.domain.usecases.storerange.mapper.StoreRangeMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The stores of a commune with their stock of each product. */
class GetProductStockByCommuneUseCase @Inject constructor(
    private val storeRangeRepository: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: StoreRangeMapper,
) : SuspendUseCase<StockByCommuneParams, List<StoreStock>>(dispatcher) {
    /**
     * StockByCommuneParams is unpacked into commune and productIds for getStockByCommune. The
     * mapper then gives each StoreStock one Stock per product entry in the response. Nothing here
     * checks for an empty productIds list.
     */
    override suspend fun execute(parameters: StockByCommuneParams): Result<List<StoreStock>> =
        storeRangeRepository.getStockByCommune(parameters.commune, parameters.productIds).map(mapper::toStoreStock)
}
