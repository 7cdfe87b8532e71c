package cl.belbetor.ecommerce.ui.onboarding.viewmodel

import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowOnBoardingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.onboarding.entities.OnBoardingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.ListenerConfigUseCase

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val setShowOnBoardingUseCase: SetShowOnBoardingUseCase,
    // given by the checked-in factory; the onboarding pages read no live config
    @Suppress("unused") private val listenerConfigUseCase: ListenerConfigUseCase,
) : BaseViewModel() {

    /** Onboarding is not shown again once it is finished or skipped. */
    fun onFinishOnBoarding() {
        launch {
            setShowOnBoardingUseCase(false)
            emitEvent(OnBoardingEvent.Finished)
        }
    }
}
