package cl.belbetor.ecommerce.domain.usecases.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.category.CategoryRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Whether the catalogue has the category (by id); a failed request is an error, not a no. */
class CategoryExistUseCase @Inject constructor(
    private val repository: CategoryRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Boolean>(dispatcher) {
    override suspend fun execute(parameters: String): Result<Boolean> = repository.exists(parameters)
}
