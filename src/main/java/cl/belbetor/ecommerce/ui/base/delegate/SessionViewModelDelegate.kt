/*
 * Stores whether logout was pressed by launching the use case in the main-dispatcher scope the
 * class implements. The call returns at once, and the write's result is not reported back.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.preferences.SetStateLogoutUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Remembers whether the last session ended with the user logging out. */
interface SessionViewModelDelegate {
    fun saveStateLogout(pressed: Boolean)
}

class SessionViewModelDelegateImpl @Inject constructor(
    private val setStateLogoutUseCase: SetStateLogoutUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : SessionViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {
    override fun saveStateLogout(pressed: Boolean) {
        launch { setStateLogoutUseCase(pressed) }
    }
}
