/*
 * Groups a list of images under one type and a view type.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class ImageGroupPresentation(
    val type: String,
    val images: List<ImagesPresentation>,
    val viewType: String
)
