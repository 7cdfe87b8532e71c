/*
 * Immutable image record; all five string fields are required and non-null.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class ImagesPresentation(
    val type: String,
    val alt: String,
    val disBaseLink: String,
    val link: String,
    val title: String
)
