/*
 * Declares the analytics contract that view models delegate to: one send method per tracked event,
 * plus methods that set, read back, clear and attach a promotion to item event parameters. Most
 * send methods take nullable arguments, so callers can pass whatever they have without checking it
 * first.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.entities.PromotionEventParams

/** The analytics events that view models send; AnalyticsViewModelDelegateImpl sends them. */
interface AnalyticsViewModelDelegate {
    fun clearItemEventParams()
    /**
     * Returns an ItemEventParams built from the one passed in, so callers should use the returned
     * value.
     */
    fun getItemEventParams(itemSearch: ItemEventParams): ItemEventParams
    fun sendEventAddToCart(eventParams: EventParams?)
    fun sendEventAddToWishList(eventParams: EventParams?)
    fun sendEventAppOpen(customerId: String?, customerNo: String?)
    fun sendEventBeginCheckout(eventParams: EventParams?, totalPrice: Float, customerId: String?, customerNo: String?)
    fun sendEventGenerateLead(generateLeadType: String)
    fun sendEventListView(eventParams: EventParams?)
    fun sendEventLogin(customerId: String?, customerNo: String?)
    fun sendEventOpenedFromPushNotification(isPDP: Boolean, isPLP: Boolean, content: String?)
    fun sendEventRemoveFromCart(eventParams: EventParams?)
    fun sendEventScreenView(screenClass: String?, screenName: String?)
    fun sendEventSearch(keyword: String?)
    fun sendEventSelectContent(contentType: String?)
    fun sendEventSelectItem(eventParams: EventParams?)
    /**
     * Selecting a promotion reports a single promotion with its position in index, while
     * sendEventViewPromotion reports a whole list in one call.
     */
    fun sendEventSelectPromotion(promotion: PromotionEventParams?, index: Int)
    fun sendEventSignUp(customerId: String?, customerNo: String?)
    fun sendEventViewCart(eventParams: EventParams?)
    fun sendEventViewItem(eventParams: EventParams?)
    fun sendEventViewItemList(eventParams: EventParams?)
    fun sendEventViewPromotion(promotions: List<PromotionEventParams>?)
    /**
     * Returns a list, so callers use the result rather than assume the list they passed is the one
     * that was kept.
     */
    fun setItemEventParams(params: List<ItemEventParams>): List<ItemEventParams>
    fun setPromotionInItems(promotion: PromotionEventParams?)
}
