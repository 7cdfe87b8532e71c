/*
 * Defines a closed set of detail-screen events, each a stateless singleton object, mostly paired
 * as show and hide for wishlist, subscription and terms prompts.
 */
package cl.belbetor.ecommerce.ui.detail.event

import cl.belbetor.ecommerce.base.BaseEvent

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class DetailProductEvent : BaseEvent() {
    object ShowWishlistAddedMessage : DetailProductEvent()
    object ShowWishlistRemovedMessage : DetailProductEvent()
    object HideWishlistMessages : DetailProductEvent()
    object ShowSubscribeNeedsProduct : DetailProductEvent()
    object HideSubscribeNeedsProduct : DetailProductEvent()
    object ContinueSubscribeNeedsProduct : DetailProductEvent()
    object ShowHealthNeedsTermsAndConditions : DetailProductEvent()
    object HideHealthNeedsTermsAndConditions : DetailProductEvent()
}
