package cl.belbetor.ecommerce.domain.usecases.preferences.entities

/** The app's one-time tooltips. */
enum class TooltipType { ADDRESS }
