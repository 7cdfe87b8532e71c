/*
 * Adds the products of a past order to the basket again with one addProducts call, and returns the
 * updated basket as mapped by BasketMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.mapper.BasketMapper
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Puts an order's products, with their units, in the basket ("buy again"). */
class AddProductsByOrderUseCase @Inject constructor(
    private val repository: BasketDataSource,
    private val basketMapper: BasketMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Order, Basket>(dispatcher) {
    /**
     * A null productItems list sends an empty map. associate keeps the last entry for a repeated
     * productId, so two lines of the same product with 1 and 3 units send only 3.
     */
    override suspend fun execute(parameters: Order): Result<Basket> =
        repository.addProducts(parameters.productItems.orEmpty().associate { it.productId to it.quantity })
            .map(basketMapper::toBasket)
}
