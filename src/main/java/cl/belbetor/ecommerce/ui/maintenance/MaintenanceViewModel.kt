/*
 * Turns a stream of config values into maintenance screen events, showing the screen only while
 * maintenance is on and onboarding is not due, and hiding it only after it was shown; root
 * detection becomes its own event.
 */
package cl.belbetor.ecommerce.ui.maintenance

import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowOnBoardingUseCase
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.ListenerConfigUseCase

@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val listenerConfigUseCase: ListenerConfigUseCase,
    private val showOnBoardingUseCase: ShowOnBoardingUseCase,
) : BaseViewModel() {

    /**
     * Tracks whether ShowMaintenanceScreen was the last emitted event, so HideMaintenanceScreen
     * follows only a prior show.
     */
    private val _lastMaintenanceState = MutableStateFlow(false)

    fun initListener() {
        launch {

            // Read once, before collecting, so later changes go unseen here.
            val showOnBoarding = showOnBoardingUseCase.invoke(Unit).getData()

            listenerConfigUseCase.invoke(Unit).collectLatest {

                // With onboarding due, maintenance emits nothing; repeated maintenance values
                // re-emit ShowMaintenanceScreen each time.
                if (it.isMaintenance && !showOnBoarding) {
                    _lastMaintenanceState.value = true
                    emitEvent(MaintenanceEvent.ShowMaintenanceScreen)
                } else if (!it.isMaintenance && _lastMaintenanceState.value) {
                    _lastMaintenanceState.value = false
                    emitEvent(MaintenanceEvent.HideMaintenanceScreen)
                }
            }
        }
    }

    fun onRootDeviceFound() {
        emitEvent(MaintenanceEvent.ShowRootScreen)
    }
}
