/*
 * Adds a product on a periodic subscription to the basket through the basket data source, and
 * returns the basket in domain form on the injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.mapper.BasketMapper
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Adds a periodic-subscription item: the product, its frequency option (SKU) and units. */
class AddSubscriptionProductToBasketUseCase @Inject constructor(
    private val repository: BasketDataSource,
    private val basketMapper: BasketMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<SubscriptionParams, Basket>(dispatcher) {
    /**
     * SubscriptionParams goes unchanged to addSubscription. In the mapped basket, each item that
     * carries a subscription gets hasSmartOrderRefill set to true, and BasketMapper copies its SKU
     * option and units over.
     */
    override suspend fun execute(parameters: SubscriptionParams): Result<Basket> =
        repository.addSubscription(parameters).map(basketMapper::toBasket)
}
