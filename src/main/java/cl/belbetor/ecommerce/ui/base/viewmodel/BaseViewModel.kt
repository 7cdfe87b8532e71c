package cl.belbetor.ecommerce.ui.base.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.base.BaseEvent
import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model whose screen collects [event] for one-off events (they wait until collected), and
 * shows [error] and [actionResult] while they are set.
 */
abstract class BaseViewModel : ViewModel() {

    init {
        // once constructed: a subclass's delegates are not set while this constructor runs
        viewModelScope.launch(Dispatchers.Main) { onSetupDelegate() }
    }

    private val _event = Channel<BaseEvent>(Channel.BUFFERED)
    val event: Flow<BaseEvent> get() = _event.receiveAsFlow()

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> get() = _error.asStateFlow()

    private val _actionResult = MutableStateFlow<Any?>(null)
    val actionResult: StateFlow<Any?> get() = _actionResult.asStateFlow()

    protected fun emitEvent(event: BaseEvent) {
        launch { _event.send(event) }
    }

    protected fun showError(exception: Exception) {
        _error.value = exception
    }

    /** The result of an action for the screen to show; none closes it. */
    protected fun setActionByResult(actionListener: Any? = null) {
        _actionResult.value = actionListener
    }

    /** Joins the delegates' error and action reports to this view model. */
    protected open fun onSetupDelegate() = Unit

    protected fun onErrorDelegate(exception: Exception) = showError(exception)

    protected fun onActionDelegate(action: ActionResultPresentation) = setActionByResult(action)

    fun onErrorShown() {
        _error.value = null
    }
}
