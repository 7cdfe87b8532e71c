/*
 * Describes one health-needs section: its layout strings and its blocks, which default to an empty
 * list.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

data class HealthNeedsItemResponse(
    val id: String?,
    val name: String?,
    val orientationType: String?,
    val sectionType: String?,
    val isExtended: Boolean,
    val subtitle: String?,
    val blocks: List<BlockResponse> = emptyList()
)
