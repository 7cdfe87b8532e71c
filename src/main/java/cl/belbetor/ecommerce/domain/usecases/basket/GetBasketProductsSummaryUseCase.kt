/*
 * Reads the current basket from the basket data source and converts it with BasketMapper, on the
 * injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.mapper.BasketMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The basket with its items and totals. */
class GetBasketProductsSummaryUseCase @Inject constructor(
    private val repository: BasketDataSource,
    private val basketMapper: BasketMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Basket>(dispatcher) {
    /**
     * Unlike GetOrCreateBasketUseCase, this calls getBasket and not getOrCreateBasket. Counts and
     * totals that the backend leaves out come back as 0 after mapping.
     */
    override suspend fun execute(parameters: Unit): Result<Basket> =
        repository.getBasket().map(basketMapper::toBasket)
}
