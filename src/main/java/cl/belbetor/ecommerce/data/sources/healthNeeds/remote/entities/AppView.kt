package cl.belbetor.ecommerce.data.sources.healthNeeds.remote.entities

import com.contentful.java.cda.TransformQuery

/** A Contentful page of content type appView: its sections (the SDK is told their model). */
@TransformQuery.ContentfulEntryModel("appView", additionalModelHints = [Section::class])
class AppView {
    @TransformQuery.ContentfulField
    var blocks: List<Section>? = null
}
