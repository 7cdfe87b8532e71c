/*
 * Drives the health-needs screen: on creation it loads page content, subscription savings and
 * subscribed products one after another, then merges them into one list of necessities on the
 * screen state. The UI reads everything through three read-only StateFlows: the screen state, an
 * onboarding flag and a loading flag. A separate coroutine reads whether onboarding should show,
 * in parallel with the content load, and onFinishOnBoarding stores and clears that flag.
 * Customer-info members come from the injected delegate, and terms-and-conditions visibility is
 * sent as events through emitEvent from BaseViewModel.
 */
package cl.belbetor.ecommerce.ui.healthneeds.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsContentUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsSubscribedProductsUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsSubscriptionsUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowHealthNeedsOnBoardingUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowHealthNeedsOnBoardingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsSubscriptionSavingsPresentation
import cl.belbetor.ecommerce.ui.healthneeds.event.HealthNeedsEvent
import cl.belbetor.ecommerce.ui.healthneeds.state.HealthNeedsUiState
import cl.belbetor.ecommerce.ui.healthneeds.state.isButtons
import cl.belbetor.ecommerce.util.orEmpty

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class HealthNeedsViewModel @Inject constructor(
    customerInfoDelegate: CustomerInfoDelegate,
    private val getHealthNeedsContentUseCase: GetHealthNeedsContentUseCase,
    private val getHealthNeedsSubscriptionsUseCase: GetHealthNeedsSubscriptionsUseCase,
    private val getHealthNeedsSubscribedProductsUseCase: GetHealthNeedsSubscribedProductsUseCase,
    private val showHealthNeedsOnBoardingUseCase: ShowHealthNeedsOnBoardingUseCase,
    private val setShownHealthNeedsOnBoardingUseCase: SetShowHealthNeedsOnBoardingUseCase,
) : BaseViewModel(), CustomerInfoDelegate by customerInfoDelegate {

    /**
     * Starts false, so onboarding stays hidden until the preference has been read.
     */
    private val _shouldShowOnBoarding = MutableStateFlow(false)
    private val _healthNeedsContentUiState = MutableStateFlow(HealthNeedsUiState())
    /**
     * Starts true, so observers see loading from construction until the first load completes. It
     * is separate from isLoading inside the screen state, but both are set false in the same
     * completion handler.
     */
    private val _isLoading = MutableStateFlow(true)

    /**
     * Marks the screen state as loading before the load starts, so the first value read already
     * shows loading.
     */
    init {
        _healthNeedsContentUiState.update {
            it.copy(isLoading = true)
        }
        loadContent()
    }

    private fun loadContent() {
        _isLoading.update { true }
        // The three requests run in sequence in one coroutine. A failure sets isError but keeps
        // fields filled by earlier successes, so the screen can hold partial data with the error
        // flag set. This class only ever sets isError to true.
        launch {
            // Get Health Needs Content
            val resultContent = getHealthNeedsContentUseCase(Unit)

            if (resultContent.isSuccess()) {
                // A success with no data becomes an empty list through orEmpty, not an error.
                val content = resultContent.dataOrNull().orEmpty()
                _healthNeedsContentUiState.update { it.copy(healthNeedsItems = content) }
            } else {
                _healthNeedsContentUiState.update { it.copy(isError = true) }
            }

            // Get Health Needs Subscriptions
            val resultNeeds = getHealthNeedsSubscriptionsUseCase(Unit)

            if (resultNeeds.isSuccess()) {
                val needs = resultNeeds.dataOrNull().orEmpty()
                _healthNeedsContentUiState.update { it.copy(healthNeedsSavings = needs) }
            } else {
                _healthNeedsContentUiState.update { it.copy(isError = true) }
            }

            // Get Health Needs Subscribed Products
            val resultSubscribedProducts = getHealthNeedsSubscribedProductsUseCase(Unit)

            if (resultSubscribedProducts.isSuccess()) {
                val subscribedProducts = resultSubscribedProducts.dataOrNull().orEmpty()
                _healthNeedsContentUiState.update { it.copy(healthNeedsSubscriptionsProducts = subscribedProducts) }
            } else {
                _healthNeedsContentUiState.update { it.copy(isError = true) }
            }
        }.invokeOnCompletion {
            // Runs when the coroutine ends, whether it finished or was cancelled, so loading is
            // cleared either way. The merge runs only after all three results are in the state,
            // and the loading flow is cleared after it, so observers of isLoading already see the
            // merged list.
            _healthNeedsContentUiState.update { it.copy(isLoading = false) }
            updateActiveNecessities()
            _isLoading.update { false }
        }
        launch {
            // A failed or empty result counts as false, so onboarding shows only when the use case
            // returns true.
            _shouldShowOnBoarding.update { showHealthNeedsOnBoardingUseCase(Unit).dataOrNull() ?: false }
        }
    }

    /**
     * Rebuilds healthNeedsSubscriptions from what the three requests left in the state. It reads a
     * single snapshot of the value, so it must run after the load coroutine ends.
     */
    private fun updateActiveNecessities() {

        val state = _healthNeedsContentUiState.value

        // Nothing to build when the content has no buttons section (e.g. the content request failed)
        val healthNeedItem = state.healthNeedsItems.firstOrNull { it.isButtons } ?: return

        // Blocks are matched by comparing their target string with necessityId.toString(); a
        // target of "3" matches necessityId 3. A block with no match gets an empty discount and an
        // empty product list; a block whose target is no number (the terms button) is no necessity.
        val newNecessities: List<HealthNeedsSubscriptionSavingsPresentation> = healthNeedItem.blocks.mapNotNull { healthNeedsItem ->
            val id = healthNeedsItem.target.toIntOrNull() ?: return@mapNotNull null
            // find keeps the first entry with that id and ignores later duplicates. Example:
            // blocks with targets "1", "terms" and "2", and savings for id 1 only, give two
            // entries; the second has an empty discount.
            val necessityDiscountData = state.healthNeedsSavings.find { necessity -> necessity.necessityId.toString() == healthNeedsItem.target }
            val necessityIdProductsData = state.healthNeedsSubscriptionsProducts.find { necessity -> necessity.necessityId.toString() == healthNeedsItem.target }

            HealthNeedsSubscriptionSavingsPresentation(
                id,
                healthNeedsItem.name,
                healthNeedsItem.description ?: "",
                healthNeedsItem.image ?: "",
                necessityDiscountData?.totalDiscount.orEmpty(),
                necessityIdProductsData?.subscribedProducts ?: emptyList(),
            )
        }

        // Entries with an empty icon are left out, so healthNeedsSubscriptions can be shorter than the
        // block list.
        _healthNeedsContentUiState.update{
            it.copy(
                healthNeedsSubscriptions = newNecessities.filter { it.icon != "" }
            )
        }

    }

    fun getHealthNeedsContentUiState():StateFlow<HealthNeedsUiState>{
        return _healthNeedsContentUiState.asStateFlow()
    }

    fun getShouldShowOnBoarding(): StateFlow<Boolean> = _shouldShowOnBoarding.asStateFlow()
    fun isLoading(): StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Passes false to the preference use case, then clears the flow, so the overlay hides only
     * after that call returns.
     */
    fun onFinishOnBoarding() {
        launch {
            setShownHealthNeedsOnBoardingUseCase(false)
            _shouldShowOnBoarding.update { false }
        }
    }

    fun onNeedsClick(index: Int){
        // Stores the index as given. Nothing else in the state changes, so the selection stays
        // until the next click.
        _healthNeedsContentUiState.update { it.copy(healthNeedSelected = index) }
    }

    fun showHideModalHealthNeedsTermsAndConditions(showModal: Boolean){
        // Sends the flag as one of two events instead of keeping it in state, emitted once per
        // call through emitEvent.
        emitEvent(if (showModal) HealthNeedsEvent.ShowHealthNeedsTermsAndConditions else HealthNeedsEvent.HideHealthNeedsTermsAndConditions)
    }
}
