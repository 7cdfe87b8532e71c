/*
 * Turns backend turn responses into screen state.
 */
package cl.belbetor.ecommerce.domain.usecases.turns.mapper

import cl.belbetor.ecommerce.data.sources.turns.entities.TurnResponse
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import javax.inject.Inject

/** The customer's turn waiting to be called or being called, if any. */
class TurnsMapper @Inject constructor() {
    /**
     * Takes the first turn in list order whose status is exactly WAITING or CALLED; for example,
     * [DONE, CALLED, WAITING] yields the CALLED turn. No match, or an empty list, gives
     * TurnUiState().
     */
    fun toUiState(turns: List<TurnResponse>): TurnUiState =
        turns.firstOrNull { it.status == WAITING || it.status == CALLED }?.let(::toUiState) ?: TurnUiState()

    /**
     * hasTurn is always true here, and null text fields become empty strings.
     */
    fun toUiState(turn: TurnResponse): TurnUiState = TurnUiState(
        hasTurn = true,
        id = turn.id.orEmpty(),
        number = turn.number.orEmpty(),
        currentNumber = turn.currentNumber.orEmpty(),
        storeName = turn.storeName.orEmpty(),
    )

    private companion object {
        const val WAITING = "WAITING"
        const val CALLED = "CALLED"
    }
}
