package cl.belbetor.ecommerce.ui.main.state

import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation

data class MainMenuUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val menu: List<MainMenuPresentation> = emptyList(),
    val flashSale: FlashSalePresentation? = null,
)

/** The flash sale's countdown: active while time remains, shown as "hh:mm:ss". */
data class CountdownUiState(val isActive: Boolean = false, val remaining: String = "")
