/*
 * Sends a favourite change for a store to one of two use cases, chosen by the flag, and returns
 * their result unchanged. The call suspends, so the caller picks the coroutine it runs in.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.storerange.AddFavoriteStoreUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.DeleteFavoriteStoreUseCase
import javax.inject.Inject

/** Marks a store as one of the customer's favourites, or takes it out. */
interface FavoriteStoreViewModelDelegate {
    suspend fun setFavoriteStore(id: String, favorite: Boolean): Result<Unit>
}

class FavoriteStoreViewModelDelegateImpl @Inject constructor(
    private val addFavoriteStoreUseCase: AddFavoriteStoreUseCase,
    private val deleteFavoriteStoreUseCase: DeleteFavoriteStoreUseCase,
) : FavoriteStoreViewModelDelegate {
    /**
     * true adds the store id and false deletes it.
     */
    override suspend fun setFavoriteStore(id: String, favorite: Boolean): Result<Unit> =
        if (favorite) addFavoriteStoreUseCase(id) else deleteFavoriteStoreUseCase(id)
}
