/*
 * Model that the Contentful client fills from entries of content type orBanner, with one annotated
 * property per entry field.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.remote.entities

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel(Section.OR_BANNER)
class Section {
    @TransformQuery.ContentfulField
    var id: String? = null

    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var orientation: String? = null

    @TransformQuery.ContentfulField
    var subtitle: String? = null

    @TransformQuery.ContentfulField
    var type: String? = null

    /**
     * Starts as true, so it stays true whenever the transform does not assign it.
     */
    @TransformQuery.ContentfulField
    var isExtended: Boolean = true

    /**
     * Nullable yet empty by default; linked entries stay untyped CDAEntry objects for the mapper
     * to inspect.
     */
    @TransformQuery.ContentfulField
    var blocks: List<CDAEntry>? = emptyList()

    companion object {
        const val OR_BANNER = "orBanner"
    }
}
