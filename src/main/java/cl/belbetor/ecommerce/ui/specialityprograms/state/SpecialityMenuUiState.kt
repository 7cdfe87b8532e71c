/*
 * Immutable screen state for the speciality menu, holding a loading flag and the menu entries.
 */
package cl.belbetor.ecommerce.ui.specialityprograms.state

import cl.belbetor.ecommerce.ui.specialityprograms.entity.SpecialityMenu

data class SpecialityMenuUiState(
    val isLoading: Boolean = false,
    val menu: List<SpecialityMenu> = emptyList()
)
