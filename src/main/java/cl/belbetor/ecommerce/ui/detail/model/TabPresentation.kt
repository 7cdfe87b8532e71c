/*
 * Holds one tab's title and its content text as two non-null strings.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class TabPresentation(
    val content: String,
    val title: String
)
