/*
 * Converts a backend order into the app's Order. Missing text becomes an empty string and missing
 * totals or quantities become zero. The status is resolved through StatusOrderEnum.from, and both
 * dates are reformatted in Chilean Spanish.
 */
package cl.belbetor.ecommerce.domain.usecases.order.mapper

import cl.belbetor.ecommerce.data.sources.orders.entities.OrderResponse
import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketProduct
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.order.entities.Shipping
import cl.belbetor.ecommerce.domain.usecases.order.entities.StatusOrderEnum
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** An order of the backend as the app shows it; its dates as "17 dic 2026". */
class OrderMapper @Inject constructor() {
    fun toOrder(response: OrderResponse) = Order(
        orderNo = response.orderNo.orEmpty(),
        orderTotal = response.orderTotal ?: 0.0,
        productTotal = response.productTotal ?: 0.0,
        productItems = response.productItems?.map {
            // A product line keeps its totalPrice as given, while a missing id, name or quantity
            // becomes empty or 0. productItems and shipments stay null, not empty, when the
            // response has none.
            BasketProduct(it.productId.orEmpty(), it.productName.orEmpty(), it.quantity ?: 0, it.totalPrice)
        },
        shipments = response.shipments?.map { Shipping(it.shippingMethod.orEmpty()) },
        statusEnum = StatusOrderEnum.from(response.status),
        paymentStatus = response.paymentStatus.orEmpty(),
        creationDate = date(response.creationDate),
        lastModified = date(response.lastModified),
        ratingApp = response.ratingApp,
        paymentMethodDescription = response.paymentMethodDescription.orEmpty(),
    )

    /**
     * Parses an ISO-8601 timestamp with an offset, such as 2026-12-17T10:00:00-03:00. The instant
     * is formatted in the default time zone, so the printed day can differ from the offset's. A
     * null or unparsable value makes parse throw, and the raw text, or an empty string, is
     * returned instead.
     */
    private fun date(iso: String?): String = runCatching {
        SimpleDateFormat("dd MMM yyyy", Locale("es", "CL")).format(Date.from(OffsetDateTime.parse(iso).toInstant()))
    }.getOrDefault(iso.orEmpty())
}
