/*
 * Renders a horizontal feed of recommended products in a lazy list. It wires the basket state,
 * inventory error flag and debounced add-to-cart and quantity callbacks into
 * GreenCrossHorizontalFeed. It also builds the analytics descriptor that product-detail navigation
 * carries.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cl.belbetor.ecommerce.ui.base.component.GreenCrossHorizontalFeed
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation

@Composable
internal fun LazyItemScope.RecommendationsProductsItem(
    productRecommended: ProductRecommendationsPresentation?,
    navigateToDetail: (text: String, recommendation: RecommendationAnalytic) -> Unit,
    basketUiState: BasketUiState,
    debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    inventoryState: InventoryUiState
) {
    GreenCrossHorizontalFeed(
        productRecommendation = productRecommended?.products ?: emptyList(),
        showWarning = false,
        basketUiState = basketUiState,
        itemBasketFeedCallback = addToCartWithSnackBar(debounceAddToCartSnackBar),
        navigateToDetail = navigateToDetail,
        isError = inventoryState.isError,
        recommendation = RecommendationAnalytic(
            recommendationName = productRecommended?.recommenderName ?: "",
            recommendationUUID = productRecommended?.recoUUID ?: ""
        ),
        cartUpdateQuantity = debounceUpdateQuantity
    )
}
