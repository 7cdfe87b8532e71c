/*
 * Holds a latitude and longitude pair as two doubles, with the value equality of a data class.
 */
package cl.belbetor.ecommerce.ui.address.model

data class LatLongPresentation(val latitude: Double, val longitude: Double)
