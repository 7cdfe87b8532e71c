package cl.belbetor.ecommerce.ui.onboarding.viewmodel

import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowOnBoardingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.onboarding.entities.OnBoardingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val setShowOnBoardingUseCase: SetShowOnBoardingUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
) : BaseViewModel() {

    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    val remoteConfig: StateFlow<RemoteConfig?> get() = _remoteConfig.asStateFlow()

    init {
        launch {
            listenerConfigUseCase(Unit).collectLatest { _remoteConfig.value = it }
        }
    }

    /** Onboarding is not shown again once it is finished or skipped. */
    fun onFinishOnBoarding() {
        launch {
            setShowOnBoardingUseCase(false)
            emitEvent(OnBoardingEvent.Finished)
        }
    }
}
