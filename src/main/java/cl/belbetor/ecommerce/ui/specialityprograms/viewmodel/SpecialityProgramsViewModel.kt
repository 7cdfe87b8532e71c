/*
 * Loads the speciality program menu once, when the ViewModel is created, and exposes it as
 * read-only state. The init block raises the loading flag, fetches through the use case in a
 * coroutine, then clears the flag together with the result, and logs a screen view.
 */
package cl.belbetor.ecommerce.ui.specialityprograms.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.account.GetSpecialityProgramsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.specialityprograms.state.SpecialityMenuUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SpecialityProgramsViewModel @Inject constructor(
    private val getSpecialityProgramsUseCase: GetSpecialityProgramsUseCase,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : ViewModel(), AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Single source of state that only this class writes, each time via update copying the
     * previous value.
     */
    private val _specialityMenuUiState: MutableStateFlow<SpecialityMenuUiState> = MutableStateFlow(SpecialityMenuUiState())
    val specialityMenuUiState: StateFlow<SpecialityMenuUiState>
        get() = _specialityMenuUiState.asStateFlow()

    init {
        // Raised before the coroutine starts so the later update that clears it always comes after
        // this one.
        _specialityMenuUiState.update { it.copy(isLoading = true) }

        launch {
            val response = getSpecialityProgramsUseCase.invoke(Unit)
            // Clears isLoading even when no data comes back; a null from dataOrNull yields an
            // empty menu.
            _specialityMenuUiState.update {
                it.copy(
                    isLoading = false,
                    menu = response.dataOrNull() ?: emptyList()
                )
            }
        }

        // Sent once per ViewModel instance, right after the load is started and without waiting
        // for it.
        sendEventScreenView(
            "Programas Club",
            "Page Programas Club"
        )
    }
}
