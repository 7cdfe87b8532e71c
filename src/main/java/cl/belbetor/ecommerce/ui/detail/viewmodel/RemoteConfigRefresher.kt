/*
 * Stores a newly received remote config on the view model and derives the subscription pickers
 * from it: frequency labels and the weekly and monthly quantity lists. Each derived state reads
 * _remoteConfig again after the assignment, so the assignment must come first. A null config or
 * field yields an empty list.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel

import cl.belbetor.ecommerce.ui.detail.state.FieldFrequencyProductUiState
import cl.belbetor.ecommerce.ui.detail.state.FieldQuantityProductUiState
import kotlinx.coroutines.flow.update
import unnamed.RemoteConfig

internal class RemoteConfigRefresher(private val viewModel: DetailProductViewModel) {
    fun refresh(remoteConfig: RemoteConfig) {
        viewModel._remoteConfig.value = remoteConfig
        viewModel._frequencySubscribeUiState.update {
            it.copy(
                frequencyList =
                    (viewModel
                        ._remoteConfig
                        .value
                        ?.frequencies ?: listOf())
                        .map { entry ->
                            // Each label is shown lowercase with its first letter capitalized
                            HashMap(entry.mapValues { item ->
                                item.value.lowercase().replaceFirstChar { char ->
                                    char.uppercaseChar()
                                }
                            })
                        }
            )
        }
        viewModel._quantityWeekSubscribeUiState.update {
            it.copy(
                viewModel._remoteConfig.value?.weeklyQuantities ?: listOf()
            )
        }
        viewModel._quantityMonthSubscribeUiState.update {
            it.copy(
                viewModel._remoteConfig.value?.monthlyQuantities ?: listOf()
            )
        }
    }
}
