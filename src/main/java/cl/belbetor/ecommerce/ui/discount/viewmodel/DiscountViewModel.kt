/*
 * Loads the promotions and the discounts menu once, when the view model is created, and publishes
 * them together in one state update. The screen reads only offerUiState, which starts out loading
 * and changes a single time.
 */
package cl.belbetor.ecommerce.ui.discount.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.account.GetMyDiscountsMenuUseCase
import cl.belbetor.ecommerce.domain.usecases.setting.GetPromotionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.discount.entities.OfferUiState
import cl.belbetor.ecommerce.ui.discount.mapper.DiscountMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The discounts tab: the server's promotions (coupons apart) and the discounts menu. */
@HiltViewModel
class DiscountViewModel @Inject constructor(
    private val mapper: DiscountMapper,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val getMyDiscountsMenuUseCase: GetMyDiscountsMenuUseCase,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : ViewModel(), AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    private val _offerUiState = MutableStateFlow(OfferUiState(isLoading = true))
    val offerUiState: StateFlow<OfferUiState> get() = _offerUiState.asStateFlow()

    init {
        launch {
            // The menu is requested only after the promotions call returns, so both results reach
            // the state together.
            val promotions = getPromotionsUseCase(Unit)
            val menu = getMyDiscountsMenuUseCase(Unit)
            // an ended promotion is no longer offered
            val discounts = promotions.dataOrNull().orEmpty().filter { it.endDate?.after(Date()) == true }.map(mapper::toPresentation)
            _offerUiState.update {
                it.copy(
                    isLoading = false,
                    isComplete = true,
                    isError = promotions.dataOrNull() == null,
                    listDiscount = discounts.filter { discount -> discount.code == null },
                    listCodeDiscount = discounts.filter { discount -> discount.code != null },
                    myDiscountMenu = menu.dataOrNull().orEmpty(),
                )
            }
        }
        sendEventScreenView("Ofertas", "Page Ofertas")
    }
}
