/*
 * Lists stores from StoreRangeDataSource.getStores, either favourites or by commune as
 * GetStoreParams says, and maps them to StoreStock.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.GetStoreParams
import cl.belbetor.ecommerce.domain.usecases.storerange.mapper.StoreRangeMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's favourite stores, or the stores of a commune. */
class GetStoresUseCase @Inject constructor(
    private val storeRangeRepository: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: StoreRangeMapper,
) : SuspendUseCase<GetStoreParams, List<StoreStock>>(dispatcher) {
    /**
     * Both isFavorite and commune are passed on. Because commune defaults to null in
     * GetStoreParams, GetStoreParams(true) sends a null commune, and how the two values combine is
     * decided by getStores.
     */
    override suspend fun execute(parameters: GetStoreParams): Result<List<StoreStock>> =
        storeRangeRepository.getStores(parameters.isFavorite, parameters.commune).map(mapper::toStoreStock)
}
