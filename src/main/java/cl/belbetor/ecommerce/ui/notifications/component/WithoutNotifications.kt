/*
 * Shows the empty state for notifications: a notification icon above a centred message, sized and
 * spaced with the shared theme dimensions.
 */
package cl.belbetor.ecommerce.ui.notifications.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.bannerMinImageHeight
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * Has no state of its own, and the caller's modifier reaches only the outer Box, so the caller
 * decides size and placement.
 */
@Composable
fun WithoutNotifications(modifier: Modifier = Modifier) {
  Box(
      modifier = modifier,
      contentAlignment = Alignment.TopStart,
  ) {
    // The Column's own align(Alignment.Center) overrides the Box's TopStart, so the content sits
    // centred in the Box.
    Column(
        modifier = Modifier.padding(normal100).align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally) {
          // With a null contentDescription, accessibility services treat the icon as decorative.
          Image(
              painterResource(R.drawable.ic_notification),
              contentDescription = null,
              modifier = Modifier.size(bannerMinImageHeight),
          )
          Spacer(modifier = Modifier.size(large100))
          // This padding adds to the Column's normal100, so the text is inset twice at the sides
          // and bottom.
          Text(
              text = stringResource(R.string.lbl_without_notification),
              color = otherColors().secondaryText,
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.h2,
              modifier = Modifier.padding(horizontal = normal100).padding(bottom = normal100),
          )
        }
  }
}
