/*
 * Turns a Contentful club-benefit entry into the response shape. Name and description are copied,
 * and the image asset is resolved to an HTTPS URL. An entry without an image gives a null image
 * URL.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ClubBenefitsResponse
import cl.belbetor.ecommerce.data.sources.account.remote.entities.ClubBenefitsEntry
import com.contentful.java.cda.image.ImageOption
import javax.inject.Inject

class ClubBenefitsMapper @Inject constructor() {
    fun fromEntryToResponse(entry: ClubBenefitsEntry): ClubBenefitsResponse = ClubBenefitsResponse(
        name = entry.name,
        description = entry.description,
        image = entry.image?.urlForImageWith(ImageOption.https())
    )
}
