/*
 * Holds a web screen's title, URL and back icon. Each has a default, and the icon defaults to
 * ic_back.
 */
package cl.belbetor.ecommerce.ui.web.entities

import androidx.annotation.DrawableRes
import cl.belbetor.ecommerce.chile.R

data class WebViewParams(
    val title: String = "",
    val url: String = "",
    @DrawableRes val backIcon: Int = R.drawable.ic_back
)
