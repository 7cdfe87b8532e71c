package cl.belbetor.ecommerce.ui.base.entities

/** The outcome of an action that the screen shows (a sheet, a message...), by its type. */
data class ActionResultPresentation(
    val type: Enum<*>? = null
)
