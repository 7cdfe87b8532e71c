package cl.belbetor.ecommerce.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/** The distance to [other] in metres. */
fun LatLng.distanceTo(other: LatLng): Float {
    val result = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
    return result[0]
}

/** Metres as kilometres with one decimal: 1530f is "1,5". */
fun Float.toKilometers(): String = String.format(Locale("es", "CL"), "%.1f", this / 1000)
