package cl.belbetor.ecommerce.ui.signup.mapper

import cl.belbetor.ecommerce.ui.signup.entities.HealthInstitutionPresentation
import javax.inject.Inject

/** The health institutions as the form's options: id to name. */
class HealthInstitutionMapper @Inject constructor() {
    fun toHashMapOptions(data: List<HealthInstitutionPresentation>): HashMap<Int, String> =
        HashMap(data.associate { it.id.toInt() to it.name })
}
