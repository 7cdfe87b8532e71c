/*
 * Reads the offer state from the view model and lays out three lists in one scrolling column:
 * promotions, coupons and the discounts menu. Promotions and coupons share DiscountRow, which
 * picks a card by discount type. Coupons also get their code and a copy button, which writes the
 * code to the clipboard and shows a confirmation line. Menu taps hand the item's target to the
 * caller, and a full-screen loader covers everything while loading.
 */
package cl.belbetor.ecommerce.ui.discount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.discount.component.DeliveryCard
import cl.belbetor.ecommerce.ui.discount.component.PercentCard
import cl.belbetor.ecommerce.ui.discount.component.PromotionCard
import cl.belbetor.ecommerce.ui.discount.entities.DiscountPresentation
import cl.belbetor.ecommerce.ui.discount.entities.DiscountType
import cl.belbetor.ecommerce.ui.discount.viewmodel.DiscountViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The discounts tab: the promotions by card kind, the coupons with their code to copy, and the discounts menu. */
@Composable
fun DiscountScreen(onMenuTarget: (String) -> Unit, viewModel: DiscountViewModel = hiltViewModel()) {
    val state by viewModel.offerUiState.collectAsState()
    val clipboard = LocalClipboardManager.current
    // The last copied code. It is held only by remember, so it resets when the screen leaves
    // composition.
    var copied by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        state.listDiscount.forEach { DiscountRow(it) }
        // The coupons heading shows only when there is at least one coupon.
        if (state.listCodeDiscount.isNotEmpty()) {
            Text(stringResource(R.string.discount_coupons_title), Modifier.padding(normal100), style = MaterialTheme.typography.h6)
        }
        state.listCodeDiscount.forEach { discount ->
            DiscountRow(discount) {
                // A null code becomes empty text, and the copy button then copies an empty string.
                val code = discount.code.orEmpty()
                Text(code, style = MaterialTheme.typography.subtitle1)
                // Each copy overwrites copied, so the confirmation line shows only the latest
                // code.
                TextButton(onClick = { clipboard.setText(AnnotatedString(code)); copied = code }) {
                    Text(stringResource(R.string.discount_copy_code))
                }
            }
        }
        copied?.let { Text(stringResource(R.string.discount_code_copied, it), Modifier.padding(normal100)) }
        // Each menu item is a clickable block, and its target string goes to the caller unchanged.
        state.myDiscountMenu.forEach { item ->
            Column(Modifier.fillMaxWidth().clickable { onMenuTarget(item.target) }.padding(normal100)) {
                Text(item.name, style = MaterialTheme.typography.subtitle1)
                Text(item.description, style = MaterialTheme.typography.body2)
            }
        }
    }
    // Placed outside the column, so the loader does not scroll with the content.
    GreenFullScreenLoading(state.isLoading)
}

/**
 * Places the card on the left. Beside it come the name, the description, the discount text for
 * promotions only, and then the extra slot.
 */
@Composable
private fun DiscountRow(discount: DiscountPresentation, extra: @Composable () -> Unit = {}) {
    val context = LocalContext.current
    val color = MaterialTheme.colors.primary
    Row(Modifier.fillMaxWidth().padding(normal100), verticalAlignment = Alignment.CenterVertically) {
        when (discount.type) {
            DiscountType.DELIVERY -> DeliveryCard(asset = drawable(context, R.drawable.ic_delivery_car), color = color, assetColor = Color.White)
            // Percent cards show the discount text inside the card itself, so only promotions
            // repeat it under the description.
            DiscountType.PERCENT -> PercentCard(text = discount.discount, color = color, textColor = Color.White)
            DiscountType.PROMOTION -> PromotionCard(asset = drawable(context, R.drawable.ic_club_tag_outline), color = color, assetColor = Color.White)
        }
        Spacer(Modifier.width(normal100))
        Column(Modifier.weight(1f)) {
            Text(discount.name, style = MaterialTheme.typography.subtitle1)
            Text(discount.description, style = MaterialTheme.typography.body2)
            if (discount.type == DiscountType.PROMOTION) Text(discount.discount, style = MaterialTheme.typography.caption)
            extra()
        }
    }
}

private fun drawable(context: android.content.Context, id: Int) = "android.resource://${context.packageName}/$id"
