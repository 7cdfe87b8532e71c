/*
 * Fetches a StoreDetail from StoreRangeDataSource.getStoreDetail for the String given, as a
 * SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreDetail
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** A store's detail. */
class DetailStoreByIdUseCase @Inject constructor(
    private val storeRangeRepository: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, StoreDetail>(dispatcher) {
    /**
     * No mapper is used, unlike the store list use cases, because the source already returns the
     * domain StoreDetail type.
     */
    override suspend fun execute(parameters: String): Result<StoreDetail> =
        storeRangeRepository.getStoreDetail(parameters)
}
