package cl.belbetor.ecommerce.ui.home.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The app functionalities a banner or card can open by name. */
enum class FunctionalitiesEnum(val targetId: String) {
    TURNOMATIC("turnomatic");

    companion object {
        fun isTurnomatic(targetId: String): Boolean = targetId == TURNOMATIC.targetId
    }
}

/** The customer's orders in progress, shown as cards on the home feed. */
data class ActiveOrderUiState(val orders: List<ActiveOrderPresentation> = emptyList())

data class ActiveOrderPresentation(val code: String, val status: StatusActiveOrderPresentation)

/** How an order in progress is shown: its icon, title and a subtitle naming the order. */
data class StatusActiveOrderPresentation(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
)
