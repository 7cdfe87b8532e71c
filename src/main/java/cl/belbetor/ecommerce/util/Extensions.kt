package cl.belbetor.ecommerce.util

fun Float?.orEmpty(): Float = this ?: 0f
