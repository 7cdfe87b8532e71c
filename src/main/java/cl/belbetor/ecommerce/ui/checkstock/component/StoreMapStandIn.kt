/*
 * Lays store markers and the user's position over a solid rectangle by mapping coordinates
 * linearly onto its size. Bounds come from every point, the user's included, so all markers fit.
 * Longitude runs left to right and latitude bottom to top. The user marker is drawn first, so
 * store markers lie over it.
 */
package cl.belbetor.ecommerce.ui.checkstock.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import cl.belbetor.ecommerce.ui.theme.primaryGreenDark
import cl.belbetor.ecommerce.ui.theme.valencia
import com.google.android.gms.maps.model.LatLng

/**
 * Stand-in for the Google map of stores (maps-compose fails under Robolectric: no Google Play services):
 * a solid area with each store as a round marker (described by its address) and the user as a red one,
 * placed by their coordinates; tapping a marker calls [onMarkerClick].
 */
@Composable
fun StoreMapStandIn(stores: List<StorePresentation>, position: LatLng?, onMarkerClick: (StorePresentation) -> Unit, modifier: Modifier = Modifier) {
    // The user's position, when present, joins the bounds, so the map stretches to keep it in
    // view.
    val points = stores.map { it.coordinates } + listOfNotNull(position)
    val minLat = points.minOfOrNull { it.latitude } ?: 0.0
    val minLng = points.minOfOrNull { it.longitude } ?: 0.0
    // The floor of 1e-6 avoids dividing by zero when all points share a latitude, or there is only
    // one point. The marker then sits at the bottom, because the y fraction becomes 1.
    val spanLat = ((points.maxOfOrNull { it.latitude } ?: 0.0) - minLat).coerceAtLeast(1e-6)
    val spanLng = ((points.maxOfOrNull { it.longitude } ?: 0.0) - minLng).coerceAtLeast(1e-6)
    BoxWithConstraints(modifier.background(MAP_GREEN)) {
        // Subtracting MARKER keeps every marker inside the box. For example, with latitudes -33.5
        // and -33.4, a point at -33.45 gets y fraction (-33.4 + 33.45) / 0.1 = 0.5, halfway down.
        val marker: @Composable (LatLng, Color, Modifier) -> Unit = { at, color, extra ->
            Box(
                Modifier.offset(
                    x = (maxWidth - MARKER) * ((at.longitude - minLng) / spanLng).toFloat(),
                    y = (maxHeight - MARKER) * ((minLat + spanLat - at.latitude) / spanLat).toFloat(),
                ).then(extra).size(MARKER).background(color, CircleShape)
            )
        }
        // No marker is drawn when the position is null; the bounds then cover the stores only.
        position?.let { marker(it, valencia, Modifier) }
        // Each store marker carries its address as a content description and is clickable; the
        // user marker is neither.
        stores.forEach { store ->
            marker(store.coordinates, primaryGreenDark, Modifier.semantics { contentDescription = store.address }.clickable { onMarkerClick(store) })
        }
    }
}

private val MARKER = 16.dp
private val MAP_GREEN = Color(0xFFDCEFD8)
