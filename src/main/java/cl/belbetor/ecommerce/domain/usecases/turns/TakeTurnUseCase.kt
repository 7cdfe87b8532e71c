/*
 * Asks the data source for a turn at the given store id and converts the answer into a TurnUiState
 * with the same mapper that GetTurnsUseCase uses.
 */
package cl.belbetor.ecommerce.domain.usecases.turns

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.turns.TurnsDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.turns.mapper.TurnsMapper
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Takes a number at the store with that id. */
class TakeTurnUseCase @Inject constructor(
    private val turnsDataSource: TurnsDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: TurnsMapper,
) : SuspendUseCase<String, TurnUiState>(dispatcher) {
    /**
     * The store id is forwarded unchecked. Which toUiState overload applies depends on the type
     * that takeTurn returns.
     */
    override suspend fun execute(parameters: String): Result<TurnUiState> = turnsDataSource.takeTurn(parameters).map(mapper::toUiState)
}
