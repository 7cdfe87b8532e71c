package cl.belbetor.ecommerce.data.sources.address.entities

/** A region with its communes (sectors). */
data class ZoneResponse(val id: String?, val name: String?, val sectors: List<SectorResponse>?)

/** A commune; [zoneId] is the inventory that serves it. */
data class SectorResponse(
    val id: String?,
    val name: String?,
    val zoneId: String?,
    val image: String?,
    val latitude: String?,
    val longitude: String?,
)
