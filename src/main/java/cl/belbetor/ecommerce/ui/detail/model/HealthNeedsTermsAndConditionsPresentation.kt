/*
 * Holds optional terms text; a default-constructed instance has a null description.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class HealthNeedsTermsAndConditionsPresentation(
    val description: String? = null
)
