/*
 * Takes and deletes the customer's queue turn through use cases and publishes it through an
 * injected turn-status flow. Because the flow is injected rather than created here, anything else
 * given the same instance sees the same turn. TurnomaticService is started when an instance is
 * created and again after each new turn.
 */
package cl.belbetor.ecommerce.ui.turns.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.turns.DeleteTurnUseCase
import cl.belbetor.ecommerce.domain.usecases.turns.TakeTurnUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.di.TurnStatus
import cl.belbetor.ecommerce.ui.base.service.TurnomaticService
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The customer's queue turn: taken at a store, followed by TurnomaticService, deleted. */
@HiltViewModel
class TurnViewModel @Inject constructor(
    private val takeTurnUseCase: TakeTurnUseCase,
    private val deleteTurnUseCase: DeleteTurnUseCase,
    @TurnStatus private val turnStatus: MutableStateFlow<TurnUiState>,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * The getter wraps the injected flow in a fresh read-only view on each access; collectors
     * still see its values.
     */
    val turnUiState: StateFlow<TurnUiState> get() = turnStatus.asStateFlow()

    init {
        // follows the turn the customer may hold already
        TurnomaticService.start(context)
    }

    fun onTakeTurn(storeId: String) {
        launch {
            // A failed take leaves the state unchanged and doesn't restart the service.
            takeTurnUseCase(storeId).dataOrNull()?.let {
                turnStatus.value = it
                TurnomaticService.start(context)
            }
        }
    }

    fun onDeleteTurn() {
        launch {
            // Deletes by the stored id. On success, the state resets to defaults, whose hasTurn is
            // false, which brings back the map on the turn screen; on failure, the turn stays.
            if (deleteTurnUseCase(turnStatus.value.id).isSuccess()) turnStatus.value = TurnUiState()
        }
    }
}
