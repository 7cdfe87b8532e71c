package cl.belbetor.ecommerce.ui.base.entities

import androidx.annotation.StringRes

/** A message the screen shows after an action. */
sealed class ActionResultMessage {
    data class ResourceMessage(@StringRes val message: Int) : ActionResultMessage()
}
