package cl.belbetor.ecommerce.domain.base

import cl.belbetor.ecommerce.data.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs [execute] on the given dispatcher; an exception thrown there comes back as [Result.Error].
 */
abstract class SuspendUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Result<R> = try {
        withContext(coroutineDispatcher) { execute(parameters) }
    } catch (e: Exception) {
        Result.Error(e)
    }

    protected abstract suspend fun execute(parameters: P): Result<R>
}
