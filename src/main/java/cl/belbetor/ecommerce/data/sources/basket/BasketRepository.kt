/*
 * Saves the basket id from getOrCreateBasket in preferences. Every other operation goes through
 * withBasket, which reuses that id or first calls getOrCreateBasket. When no id is stored, the
 * first basket operation therefore makes two requests: get-or-create, then the operation. Each
 * request is wrapped by getResult.
 */
package cl.belbetor.ecommerce.data.sources.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketItemRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketItemsRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteItemsRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.QuantityRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.SubscriptionItemRequest
import cl.belbetor.ecommerce.data.sources.basket.service.BasketService
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams
import javax.inject.Inject

class BasketRepository @Inject constructor(
    private val service: BasketService,
    private val preferences: PreferencesDataSource,
) : BaseRemoteDataSource(), BasketDataSource {
    override suspend fun getOrCreateBasket(): Result<BasketResponse> {
        // Sends null when no id is stored. The returned id is saved only when the call succeeds
        // and the id is non-null, so a failure keeps the old stored id.
        val result = getResult { service.getOrCreateBasket(BasketRequest(preferences.getBasketId().dataOrNull())) }
        result.dataOrNull()?.basketId?.let { preferences.saveBasketId(it) }
        return result
    }

    override suspend fun getBasket(): Result<BasketResponse> = withBasket { getResult { service.getBasket(it) } }

    /**
     * Each map entry becomes one BasketItemRequest; an empty map sends an empty item list.
     */
    override suspend fun addProducts(productIds: Map<String, Int>): Result<BasketResponse> = withBasket { id ->
        getResult { service.addProducts(id, BasketItemsRequest(productIds.map { BasketItemRequest(it.key, it.value) })) }
    }

    override suspend fun updateQuantity(itemId: String, quantity: Int): Result<BasketResponse> =
        withBasket { getResult { service.updateQuantity(it, itemId, QuantityRequest(quantity)) } }

    override suspend fun deleteProduct(itemId: String): Result<BasketResponse> =
        withBasket { getResult { service.deleteProduct(it, itemId) } }

    override suspend fun deleteProducts(itemIds: List<String>): Result<BasketResponse> =
        withBasket { getResult { service.deleteProducts(it, DeleteItemsRequest(itemIds)) } }

    /**
     * Sends only product id, SKU option and quantity from the params.
     */
    override suspend fun addSubscription(params: SubscriptionParams): Result<BasketResponse> = withBasket {
        getResult { service.addSubscription(it, SubscriptionItemRequest(params.productId, params.productSkuOption, params.quantity)) }
    }

    /** Runs [request] on the stored basket, getting (or making) the session's basket first when none is stored. */
    private suspend fun withBasket(request: suspend (String) -> Result<BasketResponse>): Result<BasketResponse> {
        // Read on every call, so an id saved by getOrCreateBasket is picked up by the next
        // operation.
        val stored = preferences.getBasketId().dataOrNull()
        // A stored id is used without checking it against the backend first.
        if (stored != null) return request(stored)
        // If getOrCreateBasket fails, its error is returned and request never runs. A success with
        // a null basketId passes "" to request.
        return when (val basket = getOrCreateBasket()) {
            is Result.Success -> request(basket.data.basketId.orEmpty())
            is Result.Error -> basket
        }
    }
}
