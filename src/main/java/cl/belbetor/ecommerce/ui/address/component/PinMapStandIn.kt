package cl.belbetor.ecommerce.ui.address.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.small100
import com.google.android.gms.maps.model.LatLng

/**
 * Stand-in for the Google map (maps-compose fails under Robolectric: no Google Play services): a
 * solid area with the pin at its centre, on [position], whose coordinates it writes in a corner.
 */
@Composable
fun PinMapStandIn(position: LatLng?, modifier: Modifier = Modifier) {
    Box(modifier.background(MAP_GREEN)) {
        Image(painterResource(R.drawable.ic_pin_location), contentDescription = null, Modifier.align(Alignment.Center))
        position?.let {
            Text("%.4f, %.4f".format(it.latitude, it.longitude), Modifier.align(Alignment.BottomStart).padding(small100), style = MaterialTheme.typography.caption)
        }
    }
}

private val MAP_GREEN = Color(0xFFDCEFD8)
