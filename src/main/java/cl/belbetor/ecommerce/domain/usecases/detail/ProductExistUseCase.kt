package cl.belbetor.ecommerce.domain.usecases.detail

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.detail.DetailProductRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Whether the catalogue has the product (by id); a failed request is an error, not a no. */
class ProductExistUseCase @Inject constructor(
    private val repository: DetailProductRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Boolean>(dispatcher) {
    override suspend fun execute(parameters: String): Result<Boolean> = repository.exists(parameters)
}
