/*
 * Declares the subscription calls and implements them in SubscriptionsRepository, which runs each
 * SubscriptionsService request inside getResult. Listing and deleting pass the service's results
 * through unchanged.
 */
package cl.belbetor.ecommerce.data.sources.subscriptions

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.subscriptions.entities.SubscriptionResponse
import cl.belbetor.ecommerce.data.sources.subscriptions.service.SubscriptionsService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import java.io.InputStream
import javax.inject.Inject

/** The customer's periodic subscriptions. */
interface SubscriptionsDataSource {
    suspend fun getSubscriptions(): Result<List<SubscriptionResponse>>

    suspend fun deleteSubscription(id: String): Result<Unit>

    /** The ticket (a PDF) of a subscription's order. */
    suspend fun downloadInvoice(orderId: String): Result<InputStream>
}

class SubscriptionsRepository @Inject constructor(
    private val service: SubscriptionsService,
) : BaseRemoteDataSource(), SubscriptionsDataSource {
    override suspend fun getSubscriptions(): Result<List<SubscriptionResponse>> = getResult { service.getSubscriptions() }

    override suspend fun deleteSubscription(id: String): Result<Unit> = getResult { service.deleteSubscription(id) }

    override suspend fun downloadInvoice(orderId: String): Result<InputStream> =
        getResult { service.downloadTicket(orderId).byteStream() }
}
