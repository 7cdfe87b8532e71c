package cl.belbetor.ecommerce.domain.usecases.turns.mapper

import cl.belbetor.ecommerce.data.sources.turns.entities.TurnResponse
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import javax.inject.Inject

/** The customer's turn waiting to be called, if any. */
class TurnsMapper @Inject constructor() {
    fun toUiState(turns: List<TurnResponse>): TurnUiState =
        turns.firstOrNull { it.status == WAITING }?.let {
            TurnUiState(hasTurn = true, number = it.number.orEmpty(), currentNumber = it.currentNumber.orEmpty(), storeName = it.storeName.orEmpty())
        } ?: TurnUiState()

    private companion object {
        const val WAITING = "WAITING"
    }
}
