/*
 * Changes the units of one basket line through the basket data source and returns the updated
 * basket, mapped by BasketMapper.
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

/** Sets the units of a basket item (by item id). */
class UpdateProductQuantityUseCase @Inject constructor(
    private val repository: BasketDataSource,
    private val basketMapper: BasketMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Pair<String, Int>, Basket>(dispatcher) {
    /**
     * first is the id and second is the new unit count, so ("x1", 3) sets that line to three
     * units. The pair is split into updateQuantity's two arguments, and the count is not checked
     * here.
     */
    override suspend fun execute(parameters: Pair<String, Int>): Result<Basket> =
        repository.updateQuantity(parameters.first, parameters.second).map(basketMapper::toBasket)
}
