package cl.belbetor.ecommerce.domain.usecases.googleplace.entities

/** A position to geocode, sent as "lat,lng". */
data class LatLongParams(val lat: Double, val lng: Double) {
    override fun toString(): String = "$lat,$lng"
}
