/*
 * Sends a SubscriptionProductsHealthNeedsRequest to ProductDataSource.addProductsHealthNeeds and
 * returns its Result of SubscriptionProductsHealthNeeds. The request type comes from the data
 * layer, and the response type from the domain healthNeeds package.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Enrols products in their health-needs programs. */
class AddProductsHealthNeedsUseCase @Inject constructor(
    private val repository: ProductDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<SubscriptionProductsHealthNeedsRequest, SubscriptionProductsHealthNeeds>(dispatcher) {
    /**
     * There is no mapping or validation here: the request is sent as the caller built it, and the
     * source's Result, success or failure, is returned directly.
     */
    override suspend fun execute(parameters: SubscriptionProductsHealthNeedsRequest): Result<SubscriptionProductsHealthNeeds> =
        repository.addProductsHealthNeeds(parameters)
}
