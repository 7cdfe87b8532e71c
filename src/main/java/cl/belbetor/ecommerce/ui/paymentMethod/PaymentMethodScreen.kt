/*
 * Shows the saved cards, or the add-card form, using PaymentMethodViewModel's flows. Whether the
 * form is open lives in the view model, and system back closes the form while it is open. Card
 * actions pass the card's id to the view model, and a loading overlay covers the content while the
 * view model is busy.
 */
package cl.belbetor.ecommerce.ui.paymentMethod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.paymentMethod.component.CreditCardItem
import cl.belbetor.ecommerce.ui.paymentMethod.component.FormCreditCard
import cl.belbetor.ecommerce.ui.paymentMethod.component.WithoutCreditCard
import cl.belbetor.ecommerce.ui.paymentMethod.viewmodel.PaymentMethodViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** Payment methods: the saved cards, or the add-card form. */
@Composable
fun PaymentMethodScreen(navigateUp: () -> Unit, viewModel: PaymentMethodViewModel = hiltViewModel()) {
    // Null until the cards have loaded, so the list part stays blank until then.
    val cards by viewModel.cards.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    val isFormShown by viewModel.isFormShown.collectAsState()
    // read so that the save button follows every edit
    listOf(viewModel.numberField, viewModel.holderField, viewModel.expirationField, viewModel.cvvField)
        .forEach { it.text.collectAsState().value }

    // Enabled only while the form is open. Otherwise back is handled as usual.
    BackHandler(enabled = isFormShown, onBack = viewModel::onCloseForm)

    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_payment_methods), navigateUp = navigateUp) {
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(normal100)
            ) {
                // Any error message is shown above either the list or the form.
                error?.message?.let { ErrorMessageAlert(messageText = it) }
                if (isFormShown) {
                    // isFormValid is evaluated again on each recomposition, which the field reads
                    // above cause on every edit.
                    FormCreditCard(
                        numberField = viewModel.numberField,
                        holderField = viewModel.holderField,
                        expirationField = viewModel.expirationField,
                        cvvField = viewModel.cvvField,
                        isSaveEnabled = viewModel.isFormValid(),
                        onClickSave = viewModel::onSaveCardClicked,
                        onClickCancel = viewModel::onCloseForm,
                    )
                } else {
                    // The no-cards message shows only for a loaded, empty list, not while the list
                    // is still null.
                    if (cards?.isEmpty() == true) WithoutCreditCard(Modifier.fillMaxWidth())
                    cards.orEmpty().forEach { card ->
                        CreditCardItem(
                            card = card,
                            onClickDefault = { viewModel.setDefaultCard(card.id) },
                            onClickDelete = { viewModel.deleteCard(card.id) },
                        )
                    }
                    // The add button stays below the list in every case.
                    GreenPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.lbl_add_card), onClick = viewModel::onAddCardClicked)
                }
            }
            // The overlay is the Box's last child, so it is drawn over the scrolling column.
            GreenFullScreenLoading(isLoading = loading)
        }
    }
}
