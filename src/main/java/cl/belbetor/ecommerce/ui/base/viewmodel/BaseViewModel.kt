package cl.belbetor.ecommerce.ui.base.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.base.BaseEvent
import cl.belbetor.ecommerce.extensions.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A view model whose screen collects [event] for one-off events; events wait until collected. */
abstract class BaseViewModel : ViewModel() {

    private val _event = Channel<BaseEvent>(Channel.BUFFERED)
    val event: Flow<BaseEvent> get() = _event.receiveAsFlow()

    protected fun emitEvent(event: BaseEvent) {
        launch { _event.send(event) }
    }
}
