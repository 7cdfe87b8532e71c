package cl.belbetor.ecommerce.ui.base.delegate

import javax.inject.Inject

/** The customer's favourite stores; the order detail takes it with no member of its own yet. */
interface FavoriteStoreViewModelDelegate

class FavoriteStoreViewModelDelegateImpl @Inject constructor() : FavoriteStoreViewModelDelegate
