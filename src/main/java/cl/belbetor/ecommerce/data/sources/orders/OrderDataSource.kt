/*
 * Declares the customer's order operations and implements them over OrderService. Each
 * OrderRepository method calls one endpoint inside the inherited getResult, so callers get a
 * Result instead of a raw response. Hilt binds the interface to this class in OrderModule.
 */
package cl.belbetor.ecommerce.data.sources.orders

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.orders.entities.OrderResponse
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionDataX
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionsRequest
import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import cl.belbetor.ecommerce.data.sources.orders.service.OrderService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.order.entities.OrdersParams
import java.io.InputStream
import javax.inject.Inject

/** The customer's orders. */
interface OrderDataSource {
    suspend fun getActiveOrders(): Result<TotalOrderResponse>

    suspend fun getOrders(params: OrdersParams): Result<TotalOrderResponse>

    suspend fun getOrderById(orderNo: String): Result<OrderResponse>

    /** The order's invoice (a PDF). */
    suspend fun downloadInvoice(orderNo: String): Result<InputStream>

    suspend fun getPrescriptionData(orderNo: String): Result<List<PrescriptionDataX>>

    suspend fun savePrescriptionImages(orderNo: String, images: List<PrescriptionDataX>): Result<Unit>
}

class OrderRepository @Inject constructor(private val service: OrderService) : BaseRemoteDataSource(), OrderDataSource {
    override suspend fun getActiveOrders(): Result<TotalOrderResponse> = getResult { service.getActiveOrders() }

    /**
     * The OrdersParams fields map one-to-one onto the size, page and status query parameters, and
     * Retrofit leaves status out when it is null.
     */
    override suspend fun getOrders(params: OrdersParams): Result<TotalOrderResponse> =
        getResult { service.getOrders(params.size, params.page, params.status) }

    override suspend fun getOrderById(orderNo: String): Result<OrderResponse> = getResult { service.getOrderById(orderNo) }

    /**
     * The body is streamed, so the InputStream reads from the open connection; the caller must
     * read and close it to release the response.
     */
    override suspend fun downloadInvoice(orderNo: String): Result<InputStream> =
        getResult { service.downloadInvoice(orderNo).byteStream() }

    override suspend fun getPrescriptionData(orderNo: String): Result<List<PrescriptionDataX>> =
        getResult { service.getPrescriptions(orderNo) }

    /**
     * Wraps the images in PrescriptionsRequest because the service method takes that body type,
     * not a bare list.
     */
    override suspend fun savePrescriptionImages(orderNo: String, images: List<PrescriptionDataX>): Result<Unit> =
        getResult { service.savePrescriptions(orderNo, PrescriptionsRequest(images)) }
}
