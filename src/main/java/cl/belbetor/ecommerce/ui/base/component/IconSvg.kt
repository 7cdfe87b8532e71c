package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.rememberImagePainter

/** An icon loaded from its URL (Contentful serves the menus' icons) and tinted in [color]. */
@Composable
fun IconSvg(url: String, modifier: Modifier = Modifier, color: Color) {
    Image(
        painter = rememberImagePainter(url),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(color)
    )
}
