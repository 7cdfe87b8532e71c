/*
 * Holds one store's detail, fetched by id, in a flow the detail screen observes.
 */
package cl.belbetor.ecommerce.ui.store.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.storerange.DetailStoreByIdUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreDetail
import cl.belbetor.ecommerce.extensions.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A store's detail. */
@HiltViewModel
class StoreDetailViewModel @Inject constructor(private val detailStoreByIdUseCase: DetailStoreByIdUseCase) : ViewModel() {
    /**
     * Null until the first answer arrives.
     */
    private val _storeDetail = MutableStateFlow<StoreDetail?>(null)
    val storeDetail = _storeDetail.asStateFlow()

    fun setupParams(storeId: String) {
        // Each call starts a new fetch, and its result replaces the previous detail, null
        // included. Nothing here separates "still loading" from "fetch gave no data".
        launch { _storeDetail.value = detailStoreByIdUseCase(storeId).dataOrNull() }
    }
}
