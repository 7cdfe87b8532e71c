/*
 * Shows the customer's subscriptions, and either the list or one opened subscription with its
 * orders. The view model supplies the list, the selected summary, the current sheet and the
 * invoice-download state. The screen keeps local flags for which summary is open, which order's
 * ticket is wanted and the cached PDF file. Tapping an order records its id before asking the view
 * model to verify the invoice. The view model then moves through its sheets, and the screen
 * creates the cache file the invoice is written to and shows it.
 */
package cl.belbetor.ecommerce.ui.subscriptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.common.component.PdfDocument
import cl.belbetor.ecommerce.ui.subscriptions.component.SubscriptionDeleteSheetContent
import cl.belbetor.ecommerce.ui.subscriptions.component.SubscriptionOrders
import cl.belbetor.ecommerce.ui.subscriptions.component.SubscriptionsBottomContent
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionSheetEnum
import cl.belbetor.ecommerce.ui.subscriptions.viewmodel.SubscriptionsViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import java.io.File
import java.io.FileOutputStream

/**
 * The customer's periodic subscriptions; one opened shows its orders, whose tickets can be seen, and
 * can be cancelled. The view model's sheet shows as a bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionsScreen(navigateUp: () -> Unit, navigateToOffers: () -> Unit, viewModel: SubscriptionsViewModel = hiltViewModel()) {
    val state by viewModel.subscriptionsUiState.collectAsState()
    val summary by viewModel.subscriptionSummaryUiState.collectAsState()
    val sheet by viewModel.getSheetContent().collectAsState()
    val download by viewModel.downloadInvoiceUiState.collectAsState()
    val context = LocalContext.current
    // rememberSaveable keeps this flag across recreation. The summary itself comes from the view
    // model.
    var showSummary by rememberSaveable { mutableStateOf(false) }
    var ticketOrder by rememberSaveable { mutableStateOf("") }
    // Only remember, not saveable: after recreation it is null, so the INVOICE sheet draws nothing
    // until a new file is created.
    var ticket by remember { mutableStateOf<File?>(null) }
    // Keyed on Unit, so the list is fetched once, on first composition, not on recompositions.
    LaunchedEffect(Unit) { viewModel.getSubscriptions() }
    LaunchedEffect(Unit) {
        // Each emission makes a cache file named after the order tapped most recently, because
        // ticketOrder is read when the emission arrives. For example, order "123" gives
        // boleta-123.pdf. The file is kept for the INVOICE sheet, and an output stream to it is
        // handed to the view model.
        viewModel.showFileSaver.collect {
            val file = File(context.cacheDir, "boleta-$ticketOrder.pdf")
            ticket = file
            viewModel.onFileOutputStreamCreated(FileOutputStream(file))
        }
    }
    // a cancelled subscription is no longer listed: its summary closes
    val opened = summary?.takeIf { open -> showSummary && state.subscriptions.orEmpty().any { it.id == open.id } }
    // Back is intercepted only while a summary is open; otherwise the system handles it as usual.
    BackHandler(opened != null) { showSummary = false }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The view model's sheet drives visibility: NONE hides the sheet and any other value shows it.
    // Because the effect is keyed on the value, emitting the same value again doesn't re-run it.
    LaunchedEffect(sheet) { if (sheet == SubscriptionSheetEnum.NONE) sheetState.hide() else sheetState.show() }
    // If the user dismisses the sheet by swipe or scrim, the view model would still hold its
    // sheet, and reopening that same value would not retrigger the effect above. Closing it here
    // keeps both sides in step.
    LaunchedEffect(sheetState.isVisible) { if (!sheetState.isVisible && sheet != SubscriptionSheetEnum.NONE) viewModel.onClickCloseSheet() }

    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        Column(Modifier.fillMaxWidth().padding(normal100)) {
            when (sheet) {
                // The delete action uses the selected summary's id; with no summary, tapping it
                // does nothing.
                SubscriptionSheetEnum.DELETE -> SubscriptionDeleteSheetContent(
                    onClickCloseSheet = viewModel::onClickCloseSheet,
                    onClickDelete = { summary?.let { viewModel.deleteSubscription(it.id) } },
                )
                // Offers the download for ticketOrder, the order id recorded when an order was
                // tapped.
                SubscriptionSheetEnum.VIEW_DOCUMENT -> {
                    Text(stringResource(R.string.subscription_ticket_ready, ticketOrder), color = otherColors().secondaryText)
                    GreenPrimaryButton(
                        modifier = Modifier.padding(top = normal100),
                        text = stringResource(R.string.lbl_download_invoice),
                        onClick = { viewModel.downloadSubscriptionInvoiceClick(ticketOrder) },
                    )
                }
                // Renders the cached PDF, scrollable, once the file-saver flow has created it.
                SubscriptionSheetEnum.INVOICE -> ticket?.let { PdfDocument(it, Modifier.verticalScroll(rememberScrollState())) }
                SubscriptionSheetEnum.MESSAGE -> {
                    // The message resource comes from the download state; with none, only the
                    // close button shows.
                    download.downloadMessage?.let { Text(stringResource(it.message), color = otherColors().secondaryText) }
                    GreenOutlineButton(Modifier.padding(top = normal100), stringResource(R.string.cancel_label), viewModel::onClickCloseSheet)
                }
                else -> Text("")
            }
        }
    }) {
        // With a summary open, the title becomes the product name and the up arrow closes the
        // summary instead of leaving the screen.
        GreenCrossExtendScaffold(
            appBarTitle = opened?.productName ?: stringResource(R.string.subscriptions_title),
            navigateUp = if (opened != null) ({ showSummary = false }) else navigateUp,
        ) {
            if (opened == null) {
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) lets the list take the remaining height, keeping the bottom
                    // content below it.
                    LazyColumn(Modifier.weight(1f)) {
                        items(state.subscriptions.orEmpty()) { subscription ->
                            Column(
                                Modifier.fillMaxWidth().clickable {
                                    // The view model selects the subscription before the flag
                                    // flips. opened still requires that id to be in the list.
                                    viewModel.onClickSubscription(subscription)
                                    showSummary = true
                                }.padding(normal100)
                            ) {
                                Text(subscription.productName, style = MaterialTheme.typography.subtitle1)
                                Text(
                                    stringResource(R.string.subscription_frequency_units, subscription.frequency, subscription.quantity),
                                    color = otherColors().secondaryText,
                                )
                                // price is a digit string converted to Float for formatting, for
                                // example "12990" to 12990f. toFloat throws on non-numeric text.
                                Text(subscription.price.toFloat().toCurrency(), color = MaterialTheme.colors.primary)
                            }
                            Divider()
                        }
                    }
                    SubscriptionsBottomContent(navigateToOffers)
                }
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    item {
                        Text(
                            stringResource(R.string.subscription_frequency_units, opened.frequency, opened.quantity),
                            Modifier.padding(normal100),
                        )
                    }
                    // Each order receives the subscription's price, its index and the order count.
                    itemsIndexed(opened.orders) { index, order ->
                        SubscriptionOrders(order, opened.price, index, opened.orders.size) {
                            // Recorded first, so the sheets and the cache file name that follow
                            // refer to this order.
                            ticketOrder = order.id
                            viewModel.verifiedInvoiceClick(order.id)
                        }
                    }
                    item {
                        // Goes through the view model, which decides the sheet that follows.
                        GreenOutlineButton(Modifier.padding(normal100), stringResource(R.string.subscription_cancel), viewModel::onClickDelete)
                    }
                }
            }
            // Drawn after the content, so the overlay covers both the list and the summary.
            GreenFullScreenLoading(isLoading = state.isLoading)
        }
    }
}
