/*
 * Enum of target kinds, each carrying a fixed string in type.
 */
package cl.belbetor.ecommerce.ui.base.entities

enum class TargetType(val type: String) {
    LINK("Link"),
    FUNCTIONALITY("Functionality"),
    IMAGE("Image"),
}
