/*
 * Maps the "clubBenefits" content type. The Contentful SDK fills each annotated var from the
 * entry's field of the same name.
 */
package cl.belbetor.ecommerce.data.sources.account.remote.entities

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

/** A club benefit, as its Contentful entry. */
@ContentfulEntryModel("clubBenefits")
class ClubBenefitsEntry {
    @ContentfulField
    var name: String? = null

    @ContentfulField
    var description: String? = null

    /**
     * Kept as an asset; ClubBenefitsMapper resolves it to an HTTPS URL.
     */
    @ContentfulField
    var image: CDAAsset? = null
}
