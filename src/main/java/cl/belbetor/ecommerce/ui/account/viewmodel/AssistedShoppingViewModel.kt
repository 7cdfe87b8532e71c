/*
 * Loads the assisted-shopping page and the list of served communes in one coroutine, and publishes
 * them as state flows next to a loading state and the chosen commune. The communes request runs
 * alongside the page request. Results are written in a fixed order: page, communes, a default
 * choice of the first commune, then the loading state. Only a missing page counts as an error;
 * failed communes just leave an empty list and no choice. onCommuneSelected replaces the choice
 * without checking it is in the list.
 */
package cl.belbetor.ecommerce.ui.account.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.account.GetAssistedShoppingMenuUseCase
import cl.belbetor.ecommerce.domain.usecases.account.GetPhoneSaleCommunesUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.PhoneSale
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.AssistedShoppingPresentation
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Assisted (phone) shopping: the page from Contentful and the communes served, one chosen at a time. */
@HiltViewModel
class AssistedShoppingViewModel @Inject constructor(
    private val getAssistedShoppingMenuUseCase: GetAssistedShoppingMenuUseCase,
    private val getPhoneSaleCommunesUseCase: GetPhoneSaleCommunesUseCase
) : BaseViewModel() {

    private val _menu = MutableStateFlow<AssistedShoppingPresentation?>(null)
    val menu: StateFlow<AssistedShoppingPresentation?> get() = _menu.asStateFlow()

    private val _communes = MutableStateFlow<List<PhoneSale>>(emptyList())
    val communes: StateFlow<List<PhoneSale>> get() = _communes.asStateFlow()

    private val _selectedCommune = MutableStateFlow<PhoneSale?>(null)
    val selectedCommune: StateFlow<PhoneSale?> get() = _selectedCommune.asStateFlow()

    private val _loadingState = MutableStateFlow(LoadingUIState())
    val loadingState: StateFlow<LoadingUIState> get() = _loadingState.asStateFlow()

    init {
        onLoadAssistedShopping()
    }

    fun onLoadAssistedShopping() {
        _loadingState.value = LoadingUIState(isLoading = true)
        launch {
            // Started with async so both requests overlap; it is awaited only after the page
            // request has returned.
            val communes = async { getPhoneSaleCommunesUseCase(Unit).dataOrNull() }
            val menu = getAssistedShoppingMenuUseCase(Unit).dataOrNull()
            _menu.value = menu
            _communes.value = communes.await().orEmpty()
            // Each reload resets the choice to the first commune, or to null when the list is
            // empty, so an earlier pick is lost.
            _selectedCommune.value = _communes.value.firstOrNull()
            // The error flag looks only at the page: with communes empty but the page present, the
            // screen still counts as loaded.
            _loadingState.value = LoadingUIState(isError = menu == null)
        }
    }

    fun onCommuneSelected(commune: PhoneSale) {
        _selectedCommune.value = commune
    }
}
