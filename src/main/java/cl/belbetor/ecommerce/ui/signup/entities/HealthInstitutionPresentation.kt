/*
 * Pairs a health institution's id and name; toString prints both as labelled fields.
 */
package cl.belbetor.ecommerce.ui.signup.entities

data class HealthInstitutionPresentation(
    val id: String,
    val name: String,
) {
    override fun toString(): String {
        return "HealthInstitutionPresentation(id=$id, name=$name)"
    }
}
