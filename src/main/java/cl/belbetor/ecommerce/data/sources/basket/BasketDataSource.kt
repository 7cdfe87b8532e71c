/*
 * Every call yields a BasketResponse, so callers read the basket's state from the same type
 * whatever they changed.
 */
package cl.belbetor.ecommerce.data.sources.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams

/** The session's basket on the backend; its id is kept on the phone. */
interface BasketDataSource {
    suspend fun getOrCreateBasket(): Result<BasketResponse>

    suspend fun getBasket(): Result<BasketResponse>

    /**
     * Keys are product ids and values are quantities.
     */
    suspend fun addProducts(productIds: Map<String, Int>): Result<BasketResponse>

    suspend fun updateQuantity(itemId: String, quantity: Int): Result<BasketResponse>

    suspend fun deleteProduct(itemId: String): Result<BasketResponse>

    /**
     * Removes several items in a single request.
     */
    suspend fun deleteProducts(itemIds: List<String>): Result<BasketResponse>

    suspend fun addSubscription(params: SubscriptionParams): Result<BasketResponse>
}
