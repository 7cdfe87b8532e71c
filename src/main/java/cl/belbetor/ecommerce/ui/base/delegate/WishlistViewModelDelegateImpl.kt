/*
 * Holds the wishlist and a loading/success/error flag as state flows for view models, and runs
 * each wishlist use case in a coroutine on the injected main dispatcher. Every action first marks
 * loading and launches the use case. On success it runs the caller's callback and marks complete;
 * on failure it passes the exception to onError and marks error. Deleting lists triggers a full
 * reload. Only that reload replaces the stored wishlist and sends a screen-view event through the
 * delegated analytics object.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.wishlist.AddProductWishlistUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.DeleteWishProductUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.DeleteWishlistUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.GetWishlistUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.entities.PromotionEventParams
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModelDelegate
import cl.belbetor.ecommerce.ui.wishlist.state.WishlistStatePresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so the bare launch calls below run in coroutineScope's
 * context, and the analytics calls go to the injected delegate.
 */
class WishlistViewModelDelegateImpl @Inject constructor(
    private val deleteWishlist: DeleteWishlistUseCase,
    private val getWishlist: GetWishlistUseCase,
    private val deleteWishProductUseCase: DeleteWishProductUseCase,
    private val addProductWishlistUseCase: AddProductWishlistUseCase,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : BaseViewModelDelegate(), WishlistViewModelDelegate, AnalyticsViewModelDelegate by analyticsViewModelDelegate,
    CoroutineScope {

    /**
     * The scope is built from the dispatcher alone; CoroutineScope adds a Job, so every launched
     * action shares that one parent.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    private val _wishList = MutableStateFlow(WishlistStatePresentation())
    /**
     * This is a read-only view, so collectors cannot write the state directly.
     */
    override val wishList: StateFlow<WishlistStatePresentation>
        get() = _wishList.asStateFlow()

    private val _isLoading = MutableStateFlow(LoadingUIState())
    override val isLoading: StateFlow<LoadingUIState>
        get() = _isLoading.asStateFlow()

    override fun onAddProductInWishlist(
        wishlistItem: WishlistParams,
        onCompleteSuccess: (WishlistItem) -> Unit
    ) {
        // Loading is set before launch, so collectors see it before the use case starts.
        onLoadingUiState()
        launch {
            addProductWishlistUseCase(wishlistItem).apply {
                when {
                    isSuccess() -> {
                        // The caller's callback runs before the success state is published.
                        onCompleteSuccess(getData())
                        onCompleteUiState()
                    }
                    isError() -> {
                        onError(getError())
                        onErrorUiState()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCompleteUiState() {
        // Each update replaces the whole state, so here only isSuccess is true and any earlier
        // isLoading or isError flag is cleared.
        _isLoading.update { LoadingUIState(isSuccess = true) }
    }

    override fun onDeleteProductInWishlist(
        listId: List<String>,
        onCompleteSuccess: () -> Unit
    ) {
        onLoadingUiState()
        launch {
            // The ids are wrapped in DeleteWishlistParams, so one call deletes every list passed.
            deleteWishlist(DeleteWishlistParams(listId)).apply {
                when {
                    isSuccess() -> {
                        onCompleteSuccess()
                        // The reload sets loading again instead of completing here, so the success
                        // state comes only after the refetch finishes.
                        onLoadWishlist()
                    }
                    isError() -> {
                        onError(getError())
                        onErrorUiState()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDeleteWishProduct(
        itemId: String,
        onCompleteSuccess: () -> Unit
    ) {
        onLoadingUiState()
        launch {
            deleteWishProductUseCase(itemId).apply {
                when {
                    isSuccess() -> {
                        onCompleteSuccess()
                        onCompleteUiState()
                    }
                    isError() -> {
                        onError(getError())
                        onErrorUiState()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onErrorUiState() {
        _isLoading.update { LoadingUIState(isError = true) }
    }

    override fun onLoadWishlist() {
        onLoadingUiState()
        launch {
            // The fetch takes no input, so it gets Unit.
            getWishlist(Unit).apply {
                when {
                    isSuccess() -> {
                        // Completion is published just before the list is updated, so a collector
                        // may see success while the previous wishlist is still stored.
                        onCompleteUiState()
                        // dataOrNull hands the presentation the data, or null when there is none.
                        _wishList.update { WishlistStatePresentation(dataOrNull()) }
                        sendEventScreenView(
                            screenClass = "Wishlist",
                            screenName = "Page Wishlist"
                        )
                    }
                    isError() -> {
                        onError(getError())
                        onErrorUiState()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun initSessionWishlistDelegate(onError: (Exception) -> Unit) {
        // This replaces the handler used by every error branch above; calls made before it use
        // whatever onError held already.
        this.onError = onError
    }

    override fun onLoadingUiState() {
        _isLoading.update { LoadingUIState(isLoading = true) }
    }
    
    /**
     * The coroutine context comes from coroutineScope, so launch uses its dispatcher and Job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
