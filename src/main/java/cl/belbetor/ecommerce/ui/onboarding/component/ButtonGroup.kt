/*
 * Renders the onboarding footer: a skip button on the left and an advance button on the right. It
 * holds no paging state. The caller passes isLastPage, which only changes the right-hand label.
 * Both clicks go straight to the caller's lambdas.
 */
package cl.belbetor.ecommerce.ui.onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

@Composable
internal fun ButtonGroup(
  onSkipClicked: () -> Unit,
  onNextClicked: () -> Unit,
  isLastPage: Boolean,
) {
  // SpaceBetween has little visible effect here, because both children take weight 1f and so split
  // the padded width in half.
  Row(
    modifier = Modifier.padding(small100),
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    TextButton(
      onClick = onSkipClicked,
      modifier = Modifier.weight(1f),
    ) {
      // fillMaxWidth makes the text span its half, so TextAlign.Start can pin the label to the
      // left edge; the second button mirrors this with End.
      Text(
        stringResource(R.string.lbl_skip),
        modifier = Modifier.fillMaxWidth(),
        color = otherColors().stepsButtonOnBoardingColor,
        textAlign = TextAlign.Start,
      )
    }
    TextButton(
      onClick = onNextClicked,
      modifier = Modifier.weight(1f),
    ) {
      // The same onNextClicked fires on every page; isLastPage = true only swaps the label to the
      // get-started string.
      Text(
        stringResource(if (isLastPage) R.string.lbl_get_started else R.string.lbl_next),
        modifier = Modifier.fillMaxWidth(),
        color = otherColors().stepsButtonOnBoardingColor,
        textAlign = TextAlign.End,
      )
    }
  }
}
