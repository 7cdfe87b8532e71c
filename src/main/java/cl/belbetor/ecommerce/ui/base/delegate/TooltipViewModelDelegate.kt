/*
 * Decides whether a tooltip of a given type shows. onLoadTooltip remembers the type and asks the
 * use case whether it was shown before, and onTooltipClick hides it and records it as shown. The
 * type field links the two calls, so a click before any load only hides the tooltip and saves
 * nothing.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.preferences.SaveDisplayedTooltipUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.WasShownTooltipUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** A one-time tooltip: shown until the customer dismisses it. */
interface TooltipViewModelDelegate {
    val isVisibleTooltip: StateFlow<Boolean>

    fun onLoadTooltip(type: TooltipType)

    fun onTooltipClick()
}

class TooltipViewModelDelegateImpl @Inject constructor(
    private val wasShownTooltipUseCase: WasShownTooltipUseCase,
    private val saveDisplayedTooltipUseCase: SaveDisplayedTooltipUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher,
) : TooltipViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {
    private val _isVisibleTooltip = MutableStateFlow(false)
    override val isVisibleTooltip: StateFlow<Boolean> get() = _isVisibleTooltip.asStateFlow()

    private var type: TooltipType? = null

    override fun onLoadTooltip(type: TooltipType) {
        this.type = type
        // Only an explicit false shows it; a failed read (null) keeps it hidden.
        launch { _isVisibleTooltip.value = wasShownTooltipUseCase(type).dataOrNull() == false }
    }

    override fun onTooltipClick() {
        // The tooltip is hidden at once, before the save finishes.
        _isVisibleTooltip.value = false
        type?.let { launch { saveDisplayedTooltipUseCase(it) } }
    }
}
