package cl.belbetor.ecommerce.ui.account.state

import cl.belbetor.ecommerce.domain.usecases.account.entities.Benefit

/** The customer's club level and the club's benefits, once read. */
data class ClubLevelUiState(
    val level: String = "",
    val savings: List<Benefit>? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
