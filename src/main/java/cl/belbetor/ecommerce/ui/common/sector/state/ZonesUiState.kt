package cl.belbetor.ecommerce.ui.common.sector.state

import cl.belbetor.ecommerce.domain.usecases.address.entities.Sector
import cl.belbetor.ecommerce.domain.usecases.address.entities.Zones

/** The regions (with their communes) to choose from. */
data class ZonesUiState(val isLoading: Boolean = false, val zones: List<Zones> = emptyList())

/** The region and commune chosen; an error flag is set while that choice is missing. */
data class ZonesSelectedUiState(
    val state: Zones? = null,
    val district: Sector? = null,
    val stateError: Boolean = true,
    val districtError: Boolean = true,
)

/** The commune's coverage image shows once a commune with one is chosen. */
fun ZonesSelectedUiState.showImage(): Boolean = !district?.image.isNullOrEmpty()
