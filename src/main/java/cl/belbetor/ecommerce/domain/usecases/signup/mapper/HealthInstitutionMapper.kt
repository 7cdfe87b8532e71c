/*
 * Turns HealthInstitutionResponse items into HealthInstitutionPresentation items in a single
 * mapNotNull pass.
 */
package cl.belbetor.ecommerce.domain.usecases.signup.mapper

import cl.belbetor.ecommerce.data.sources.signup.entities.HealthInstitutionResponse
import cl.belbetor.ecommerce.ui.signup.entities.HealthInstitutionPresentation
import javax.inject.Inject

/** Health institutions with an id and a name; the others are left out. */
class HealthInstitutionMapper @Inject constructor() {
    /**
     * Surviving items keep their order. return@mapNotNull null skips only the current element, not
     * the whole call.
     */
    fun toPresentation(responses: List<HealthInstitutionResponse>): List<HealthInstitutionPresentation> =
        responses.mapNotNull { response ->
            val id = response.id ?: return@mapNotNull null
            val name = response.name ?: return@mapNotNull null
            // The id goes into the presentation model as its toString() text.
            HealthInstitutionPresentation(id = id.toString(), name = name)
        }
}
