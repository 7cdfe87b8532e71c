package cl.belbetor.ecommerce.extensions

import cl.belbetor.ecommerce.chile.R
import coil.request.ImageRequest

/** An icon's request: the placeholder shows while [image] loads, and when there is none or it fails. */
fun ImageRequest.Builder.builderIcon(image: String?): ImageRequest.Builder =
    placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).apply { if (image.isNullOrEmpty()) data(null) }
