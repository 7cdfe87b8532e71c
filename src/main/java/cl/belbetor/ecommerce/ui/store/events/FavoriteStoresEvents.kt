/*
 * One-off signals for the favourite-stores screen: navigating to the store list, and showing or
 * hiding its error and confirmation messages.
 */
package cl.belbetor.ecommerce.ui.store.events

import cl.belbetor.ecommerce.base.BaseEvent

sealed class FavoriteStoresEvents : BaseEvent() {
    object NavigateToStoresScreen : FavoriteStoresEvents()
    object HideErrorMessage : FavoriteStoresEvents()
    object ShowConfirmMessage : FavoriteStoresEvents()
    object HideConfirmMessage : FavoriteStoresEvents()
    object ShowErrorMessage : FavoriteStoresEvents()
}
