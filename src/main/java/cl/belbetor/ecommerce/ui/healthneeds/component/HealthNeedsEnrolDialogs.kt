/*
 * Draws the enrolment sheet and the terms dialog for the health-needs program. The enrol sheet
 * holds no state: which products are enrolled comes from the isSubscribed callback. Each enrol,
 * continue, terms or dismiss tap goes back through its callback, so the caller redraws the sheet
 * with new values. The terms dialog opens in its own dialog window, which lets it appear above the
 * sheet.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * The health-needs enrolment: the program's header (with the over-the-limit warning), each product
 * with its enrol button (or its enrolled mark) and the footer with the terms link.
 */
@Composable
fun HealthNeedsEnrolDialog(
    products: List<ProductSummaryPresentation>,
    isSubscribed: (ProductSummaryPresentation) -> Boolean,
    showError: Boolean,
    isContinue: Boolean,
    isCartFlow: Boolean = false,
    onSubscribe: (ProductSummaryPresentation) -> Unit,
    onContinue: () -> Unit,
    onTerms: () -> Unit,
    onDismiss: () -> Unit,
) {
    // drawn over the screen (not in a dialog window), below the terms dialog it can open
    Box(Modifier.fillMaxSize().background(SCRIM).clickable(onClick = onDismiss), contentAlignment = Alignment.Center) {
        Surface(Modifier.padding(normal100).clickable(enabled = false) {}, shape = MaterialTheme.shapes.medium) {
            Column {
                // isSubscribed is asked once per product here, again for each row and again for
                // the footer, so it runs three times per product per composition. With 3 products
                // of which 2 are enrolled, the header gets 2 and the footer gets false.
                SubscribeNeedsProductHeader(
                    productsHealthNeedsSize = products.size,
                    isCartFLow = isCartFlow,
                    onDismiss = onDismiss,
                    showErrorSubscribeModalHealthNeeds = showError,
                    countSubscribedProductsModalHealthNeeds = products.count(isSubscribed),
                )
                products.forEach { product ->
                    Row(Modifier.padding(horizontal = normal100), verticalAlignment = Alignment.CenterVertically) {
                        Text(product.name.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
                        // An enrolled product shows a text mark instead of a button, so it cannot
                        // be enrolled twice from this sheet.
                        if (isSubscribed(product)) {
                            Text(stringResource(R.string.health_needs_enrolled), style = MaterialTheme.typography.caption, color = MaterialTheme.colors.primary)
                        } else {
                            GreenPrimaryButton(Modifier.width(IntrinsicSize.Max), text = stringResource(R.string.health_needs_enroll_product)) { onSubscribe(product) }
                        }
                    }
                }
                SubscribeNeedsProductFooter(
                    wasSubscribeNeedsButtonClicked = isContinue,
                    isCartFLow = isCartFlow,
                    onContinueClicked = onContinue,
                    onTermsClicked = { onTerms() },
                    onDismiss = onDismiss,
                    allProductsSubscribed = products.all(isSubscribed),
                )
            }
        }
    }
}

/**
 * The dim layer behind the card; taps on it reach the Box's onDismiss.
 */
private val SCRIM = Color(0x99000000)

/** The program's terms, from the content service's first block. */
@Composable
fun HealthNeedsTermsDialog(terms: MenuItemPresentation?, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(bottom = normal100)) {
                // With null terms the header gets a null title and the body an empty text, so the
                // dialog still opens.
                HealthNeedsTermsAndConditionsBottomSheetHeader(title = terms?.name, onDismiss = onDismiss)
                Text(terms?.description.orEmpty(), Modifier.padding(horizontal = normal100), style = MaterialTheme.typography.body2)
            }
        }
    }
}
