/*
 * Draws the health-needs tab from three view-model flows: the content state, the onboarding flag
 * and the loading flag. While onboarding is due, only the onboarding column shows, and its button
 * hands control back to the view model. Otherwise the scrolling content, the loading overlay and,
 * when asked for, the terms dialog are drawn. The terms dialog follows the view model's events
 * rather than a state flow: the view model emits an event and this screen turns it into local
 * state.
 */
package cl.belbetor.ecommerce.ui.healthneeds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsInformationButtons
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsMainImage
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsSuggestedProductsComponent
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsTermsDialog
import cl.belbetor.ecommerce.ui.healthneeds.component.SubscribeStepperRow
import cl.belbetor.ecommerce.ui.healthneeds.entities.SubscriptionNeedsStepPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.SubscriptionStepStatus
import cl.belbetor.ecommerce.ui.healthneeds.event.HealthNeedsEvent
import cl.belbetor.ecommerce.ui.healthneeds.state.isButtons
import cl.belbetor.ecommerce.ui.healthneeds.viewmodel.HealthNeedsViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The health-needs tab: its onboarding on the first visit, then the banner, the buttons section, the
 * customer's necessities (savings and subscribed products; a guest sees no savings) and the terms.
 */
@Composable
fun HealthNeedsScreen(viewModel: HealthNeedsViewModel = hiltViewModel()) {
    val state by viewModel.getHealthNeedsContentUiState().collectAsState()
    val showOnBoarding by viewModel.getShouldShowOnBoarding().collectAsState()
    val loading by viewModel.isLoading().collectAsState()
    var showTerms by remember { mutableStateOf(false) }
    // Keyed on the view model, so the collection starts once and recompositions do not restart it;
    // it ends when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Any event other than the show event, the hide event included, sets the flag back to
        // false, so the latest event wins.
        viewModel.event.collect { showTerms = it == HealthNeedsEvent.ShowHealthNeedsTermsAndConditions }
    }
    if (showOnBoarding) {
        Column(Modifier.fillMaxSize().padding(normal100), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(stringResource(R.string.title_health_needs), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.health_needs_onboarding_message), Modifier.padding(vertical = normal100))
            GreenPrimaryButton(text = stringResource(R.string.health_needs_onboarding_button), onClick = viewModel::onFinishOnBoarding)
        }
        // Returning here skips the content, the loading overlay and the terms dialog until
        // onboarding is finished.
        return
    }
    // One lambda serves both the banner and the buttons section. Both open the same terms dialog
    // through the view model instead of setting showTerms directly.
    val openTerms = { viewModel.showHideModalHealthNeedsTermsAndConditions(true) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        HealthNeedsMainImage(onClick = openTerms)
        state.healthNeedsItems.filter { it.isButtons }.forEach { HealthNeedsInformationButtons(it, onTermsClicked = openTerms) }
        state.healthNeedsSubscriptions.forEach { need ->
            Column(Modifier.padding(normal100)) {
                ImageSvg(need.icon)
                Text(need.name, style = MaterialTheme.typography.subtitle1)
                Text(need.description, style = MaterialTheme.typography.body2)
                if (viewModel.isRegisteredUser()) {
                    // Guests get the necessity's name, description and products but no savings
                    // line; the total is converted to Float before it is formatted as currency.
                    Text(stringResource(R.string.health_needs_total_savings, need.totalDiscount.toFloat().toCurrency()))
                }
                need.products.forEach { product ->
                    Text(product.name, Modifier.padding(top = normal100), style = MaterialTheme.typography.subtitle2)
                    Text(stringResource(R.string.health_needs_accumulated_units, product.accumulatedUnits), style = MaterialTheme.typography.caption)
                    // Each product shows two steps: its current units and discount as the active
                    // step, and its next units and discount as the step still ahead.
                    SubscribeStepperRow(
                        listOf(
                            SubscriptionNeedsStepPresentation(product.currentUnit, product.currentDiscount, SubscriptionStepStatus.ACTIVE),
                            SubscriptionNeedsStepPresentation(product.nextUnit, product.nextDiscount, SubscriptionStepStatus.DEFAULT),
                        ),
                        isHorizontalCard = true,
                    )
                }
            }
        }
        HealthNeedsSuggestedProductsComponent()
    }
    // Drawn after the column, so while loading it covers the content.
    GreenFullScreenLoading(loading)
    if (showTerms) {
        // Takes the first block, across all items in order, whose target is TERMS_TARGET. If there
        // is none it passes null, and the dialog opens with no title and empty text.
        val terms = state.healthNeedsItems.flatMap { it.blocks }.firstOrNull { it.target == TERMS_TARGET }
        // Dismissing does not clear showTerms here. It asks the view model to hide the dialog,
        // which closes once the next event reaches the collector above.
        HealthNeedsTermsDialog(terms, onDismiss = { viewModel.showHideModalHealthNeedsTermsAndConditions(false) })
    }
}

private const val TERMS_TARGET = "health_needs_terms_and_conditions"
