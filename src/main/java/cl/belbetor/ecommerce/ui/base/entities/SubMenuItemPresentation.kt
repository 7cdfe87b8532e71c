/*
 * Nested menu entry that carries only a non-null display name.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class SubMenuItemPresentation(
    val name: String,
)
