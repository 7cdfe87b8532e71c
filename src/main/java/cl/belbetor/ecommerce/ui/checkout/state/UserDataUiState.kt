package cl.belbetor.ecommerce.ui.checkout.state

import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData

/** The stored session, which the checkout and prescription pages are opened with. */
data class UserDataUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val userData: UserData? = null,
)
