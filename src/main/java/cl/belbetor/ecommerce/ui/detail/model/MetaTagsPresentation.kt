/*
 * Holds eight non-null strings: a page title and description plus its Open Graph fields.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class MetaTagsPresentation(
    val description: String,
    val ogDescription: String,
    val ogImage: String,
    val ogImageAlt: String,
    val ogTitle: String,
    val ogType: String,
    val ogUrl: String,
    val title: String,
)
