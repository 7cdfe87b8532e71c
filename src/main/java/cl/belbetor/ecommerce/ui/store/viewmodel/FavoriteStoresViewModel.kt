/*
 * ViewModel for a favorite-stores screen. It loads the stores flagged as favorite into a UI-state
 * StateFlow and removes one after a confirm step. A favorite click records the id and asks for
 * confirmation, and accept or retry runs the delete. Success drops the store from the local list,
 * while an error shows the error dialog. Each load also restarts a remote-config collector that
 * feeds a separate StateFlow.
 */
package cl.belbetor.ecommerce.ui.store.viewmodel

import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.storerange.DeleteFavoriteStoreUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.GetStoresUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.GetStoreParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.store.events.FavoriteStoresEvents
import cl.belbetor.ecommerce.ui.store.state.FavoriteStoresUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

@HiltViewModel
class FavoriteStoresViewModel @Inject constructor(
    private val getStoresUseCase: GetStoresUseCase,
    private val deleteFavoriteStoreUseCase: DeleteFavoriteStoreUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase
) : BaseViewModel() {

    private val _favoriteStoresUiState = MutableStateFlow(FavoriteStoresUiState())
    val favoriteStoresUiState: StateFlow<FavoriteStoresUiState> = _favoriteStoresUiState.asStateFlow()

    /**
     * Carries the id from the favorite click to the delete. It is cleared after a successful
     * delete or on accepting the error, and kept on failure so retry can reuse it.
     */
    private var selectedId: String? = null

    /**
     * A getter rather than an initializer, because _remoteConfig is declared further down and is
     * not yet initialized while the initializers above run.
     */
    val remoteConfig get() = _remoteConfig.asStateFlow()

    fun loadFavoriteStores() {
        launch {
            // This starts its own coroutine, so loading the stores does not wait for a config
            // value.
            onRefreshRemoteConfig()
            _favoriteStoresUiState.update { it.copy(isLoading = true) }

            val result = getStoresUseCase(GetStoreParams(isFavorite = true))

            if (result.isSuccess()) {
                _favoriteStoresUiState.update {
                    // Null data becomes an empty list.
                    it.copy(isLoading = false, favoriteStores = result.getData().orEmpty())
                }
            } else if (result.isError()) {
                _favoriteStoresUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onFavoriteButtonClick(id: String) {
        selectedId = id
        showConfirmMessage()
    }

    fun onViewStoresClick() {
        emitEvent(FavoriteStoresEvents.NavigateToStoresScreen)
    }

    fun hideErrorMessage() {
        emitEvent(FavoriteStoresEvents.HideErrorMessage)
    }

    fun onAcceptErrorMessageClick() {
        selectedId = null
        hideErrorMessage()
    }

    fun onRetryErrorMessageClick() {
        deleteFavoriteStore()
    }

    fun onAcceptConfirmMessageClick() {
        deleteFavoriteStore()
    }

    fun onCancelConfirmMessageClick() {
        hideConfirmMessage()
    }

    private fun deleteFavoriteStore() {
        // Does nothing when no store is selected.
        selectedId?.run {
            _favoriteStoresUiState.update {
                it.copy(isLoading = true)
            }
            launch {
                // this@run is the id captured when the delete started, so a later change to
                // selectedId does not change which store is removed.
                val result = deleteFavoriteStoreUseCase(this@run)
                if (result.isSuccess()) {
                    _favoriteStoresUiState.update {
                        // Updates the list locally without refetching; for example, ids A, B and C
                        // become A and C after deleting B.
                        val updatedStores = it.favoriteStores.orEmpty().filter { store ->
                            store.id != this@run
                        }
                        it.copy(isLoading = false, favoriteStores = updatedStores)
                    }
                    selectedId = null
                    // Both dialogs are hidden because the delete may come from the confirm dialog
                    // or from retry on the error dialog.
                    hideConfirmMessage()
                    hideErrorMessage()
                } else if (result.isError()) {
                    _favoriteStoresUiState.update { it.copy(isLoading = false) }
                    hideConfirmMessage()
                    showErrorMessage()
                }
            }
        }
    }

    private fun showConfirmMessage() {
        emitEvent(FavoriteStoresEvents.ShowConfirmMessage)
    }

    private fun hideConfirmMessage() {
        emitEvent(FavoriteStoresEvents.HideConfirmMessage)
    }

    private fun showErrorMessage() {
        emitEvent(FavoriteStoresEvents.ShowErrorMessage)
    }

    private var remoteConfigJob: Job? = null

    private fun onRefreshRemoteConfig() {
        // A reload replaces the previous collector instead of adding another.
        remoteConfigJob?.cancel()
        remoteConfigJob = launch {
            listenerConfigUseCase(Unit).collectLatest {
                _remoteConfig.value = it
            }
        }
    }

    /**
     * Stays null until the collector delivers its first config.
     */
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)

}
