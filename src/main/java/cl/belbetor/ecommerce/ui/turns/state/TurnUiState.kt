package cl.belbetor.ecommerce.ui.turns.state

/** The customer's queue turn at a store, if any. */
data class TurnUiState(
    val hasTurn: Boolean = false,
    val id: String = "",
    val number: String = "",
    val currentNumber: String = "",
    val storeName: String = "",
)
