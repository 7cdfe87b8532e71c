/*
 * Receives health-needs results and, on a non-empty success, writes the first block of the first
 * item into the view model's terms-and-conditions state; failures and empty lists leave that
 * state, including isLoading, unchanged.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class HealthNeedsTermsAndConditionsCollector(private val viewModel: DetailProductViewModel) :
    FlowCollector<Result<List<HealthNeedsItem>>> {
    override suspend fun emit(value: Result<List<HealthNeedsItem>>) {
        if (value.isSuccess && value.getData().isNotEmpty()) {
            // Null or empty blocks still mark the fetch successful, with menuItemPresentation set
            // to null.
            val list = value.getData().firstOrNull()?.blocks?.firstOrNull()

            viewModel._healthNeedsTermsAndConditionsUiState.update {
                it.copy(
                    isLoading = false,
                    isFetchDataSuccess = true,
                    menuItemPresentation = list
                )
            }
        }
    }
}
