/*
 * Wraps ProductDataSource.getProductsHealthNeeds in a no-input SuspendUseCase and gives its
 * ProductsHealthNeeds Result to the caller.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsHealthNeeds
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's health needs with the products enrolled in each. */
class GetProductsHealthNeedsUseCase @Inject constructor(
    private val repository: ProductDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, ProductsHealthNeeds>(dispatcher) {
    /**
     * The caller supplies no arguments, and the Result goes back without mapping.
     */
    override suspend fun execute(parameters: Unit): Result<ProductsHealthNeeds> = repository.getProductsHealthNeeds()
}
