/*
 * Builds the password recovery screen: a scaffold with a title and back navigation wraps a
 * scrollable column holding an identification input and a submit button. Everything is hoisted, so
 * the caller owns the field state, the delegate passed through to the field, and the click action,
 * and this function only reads them.
 */
package cl.belbetor.ecommerce.ui.recoverpassword.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.common.identification.component.IdentificationField
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.white

/**
 * Recomposes whenever the caller passes a new identificationFieldState, which re-evaluates the
 * button's enabled flag.
 */
@Composable
fun RecoverPasswordContent(
  navigateUp: () -> Unit,
  identificationFieldState: IdentificationFieldState,
  identificationFieldDelegate: IdentificationFieldViewModelDelegate,
  recoverPassOnClick: () -> Unit,
) {
  GreenCrossExtendScaffold(
    appBarTitle = stringResource(R.string.til_recover_password),
    navigateUp = navigateUp,
    content = {
      Column(
        modifier =
          Modifier.padding(horizontal = normal100)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
      ) {
        Spacer(modifier = Modifier.height(large100))

        // Only handed to the field; nothing in this function requests focus with it.
        val requester = FocusRequester()
        IdentificationField(
          identificationFieldState = identificationFieldState,
          delegate = identificationFieldDelegate,
          identificationFocusRequester = requester,
        )

        Spacer(modifier = Modifier.height(large100))

        // The button is disabled if either check fails. An empty identification with no error
        // stays disabled, and a non-empty one with hasError true also stays disabled.
        GreenPrimaryButton(
          text = stringResource(R.string.label_recover_pass),
          textColor = white,
          enabled =
            !(identificationFieldState.hasError ||
              identificationFieldState.identification.isEmpty()),
          onClick = recoverPassOnClick,
        )
      }
    },
  )
}
