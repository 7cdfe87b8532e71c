package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Gets the session's basket again (after the checkout changed it), keeping its id on the phone. */
class RefreshCheckoutBasketUseCase @Inject constructor(
    private val basketDataSource: BasketDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit): Result<Unit> = basketDataSource.getOrCreateBasket().map { }
}
