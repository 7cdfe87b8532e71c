package cl.belbetor.ecommerce.ui.checkout.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist

/** A web view's link on the settings blacklist: accepting opens the app's own screen for [target]. */
@Composable
fun BlacklistDialog(target: EnumBlacklist, clear: () -> Unit, onBlacklisted: (EnumBlacklist) -> Unit, onDismiss: () -> Unit) {
    GreenCrossDialog(
        dialogMessage = stringResource(R.string.web_page_in_app),
        onConfirmClick = {
            clear()
            onBlacklisted(target)
        },
        onDismissRequest = onDismiss,
    )
}
