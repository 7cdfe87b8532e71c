/*
 * Loads the subcategories of the root category once, when the view model is built, and publishes
 * them with a loading flag as a read-only StateFlow. Basket and analytics members are delegated to
 * the injected helpers.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel

import androidx.lifecycle.ViewModel

import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.category.GetCategorySubcategoriesUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.category.state.CategoriesUiState
import cl.belbetor.ecommerce.ui.category.util.CategoryConstants.CATEGORY_ROOT

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val getCategorySubcategoriesUseCase: GetCategorySubcategoriesUseCase,
    basketViewModelDelegate: BasketViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : ViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Only this class can change the state; collectors get the asStateFlow view, and every change
     * goes through update.
     */
    private val _categoryUiState = MutableStateFlow(CategoriesUiState())
    val categoryUiState: StateFlow<CategoriesUiState> get() = _categoryUiState.asStateFlow()

    init {
        // Set before the request starts so collectors see loading from the first emission.
        _categoryUiState.update { it.copy(isLoading = true) }

        launch {
            val result = getCategorySubcategoriesUseCase(CATEGORY_ROOT)
            if (result.isSuccess()) {
                _categoryUiState.update {
                    // A successful result with null data becomes an empty list rather than keeping
                    // the old categories.
                    it.copy(
                        isLoading = false,
                        categories = result.getData().orEmpty()
                    )
                }
            } else {
                // On failure only stop loading, keeping the current categories
                _categoryUiState.update { it.copy(isLoading = false) }
            }
        }

        // Sent during construction whether or not the fetch succeeds.
        sendEventScreenView("Categorías", "Page Categorías")
    }
}
