/*
 * Converts a Contentful AppView into a HealthNeedsResponse, turning each top-level block into a
 * section and each nested CDAEntry into a BlockResponse. Missing lists become empty lists and
 * missing text fields become empty strings, so callers never handle nulls for these. The image is
 * resolved to an HTTPS URL of the linked asset.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.mapper

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.BlockResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsItemResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.remote.entities.AppView
import cl.belbetor.ecommerce.util.orEmpty
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.image.ImageOption
import javax.inject.Inject

class HealthNeedsCDAClientMapper @Inject constructor(

    ) {
    /**
     * Transform our CMS AppView entity to a health needs response.
     */

    fun fromAppViewToHealthNeedsResponse(
        appView: AppView
    ): HealthNeedsResponse = HealthNeedsResponse(
        sections = appView.blocks?.map {
            // A section whose nested blocks are null gets an empty block list rather than null.
            HealthNeedsItemResponse(
                id = it.id,
                name = it.name,
                orientationType = it.orientation,
                sectionType = it.type,
                isExtended = it.isExtended,
                subtitle = it.subtitle,
                blocks = it.blocks?.map {
                    // Here `it` is the nested CDAEntry, shadowing the outer section's `it`.
                    fromCDAEntryToBlockResponse(cdaEntry = it)
                } ?: listOf()
            )
        } ?: listOf()
    )


    /**
     * Transform our CDA raw api block to a block response.
     */

    private fun fromCDAEntryToBlockResponse(
        cdaEntry: CDAEntry
    ): BlockResponse = BlockResponse(
        targetId = cdaEntry.getField("targetId") ?: "",
        name = cdaEntry.getField("name") ?: "",
        description = cdaEntry.getField("description") ?: "",
        image = (cdaEntry.getField("image") as CDAAsset?)?.urlForImageWith(
            ImageOption.https()
        ) ?: "",
        isSetTint = cdaEntry.getField<Boolean?>("setImageTint").orEmpty()
    )
}
