/*
 * Passes a turn id straight to the turns data source's deleteTurn and returns its Result
 * unchanged.
 */
package cl.belbetor.ecommerce.domain.usecases.turns

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.turns.TurnsDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Gives up the turn with that id. */
class DeleteTurnUseCase @Inject constructor(
    private val turnsDataSource: TurnsDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * No validation here: an empty or unknown id reaches the data source as given.
     */
    override suspend fun execute(parameters: String): Result<Unit> = turnsDataSource.deleteTurn(parameters)
}
