/*
 * Shows the checkout page in a WebView once the web domain has loaded and user data is not
 * loading, with JavaScript on and every navigation sent to the view model first. A non-null
 * navigateOtherView raises the blacklist dialog over the page. Leaving the screen triggers a
 * basket refresh through a DisposableEffect.
 */
package cl.belbetor.ecommerce.ui.checkout

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.loadWithSession
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.checkout.component.BlacklistDialog
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.checkout.viewmodel.CheckoutViewModel

/**
 * Appended with no separator, so the domain must already end in a slash: a domain "D/" gives
 * "D/checkout".
 */
private const val CHECKOUT_PATH = "checkout"

/**
 * The checkout: the web domain's checkout page for the session's basket, opened with the stored session.
 * A link on the settings blacklist is not loaded: a dialog offers the app's own screen, or goes back.
 * On leaving, the basket is fetched again, as the purchase may have changed it.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CheckoutScreen(
    navigateUp: () -> Unit,
    onBlacklisted: (EnumBlacklist) -> Unit,
    viewModel: CheckoutViewModel = hiltViewModel(),
) {
    val credential by viewModel.credential.collectAsState()
    val userData by viewModel.userData.collectAsState()
    val blocked by viewModel.navigateOtherView.collectAsState()

    // onDispose runs when the screen leaves composition, for any reason, after a purchase or not.
    DisposableEffect(Unit) { onDispose(viewModel::onRefreshBasket) }

    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.lbl_go_to_checkout), onBackPressed = navigateUp) {
        // Needs only that user data has stopped loading, not that it succeeded, so the page can
        // open with a null session.
        if (credential.isSuccess && !userData.isLoading) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Returning true stops the WebView from loading that URL; false lets
                            // it continue. The view model decides, and it also gets the WebView to
                            // act on.
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                                viewModel.shouldOverrideUrlLoading(request.url.toString(), view)
                        }
                        // The factory runs once per AndroidView, so a later change of domain or
                        // session does not reload the page.
                        loadWithSession(credential.data + CHECKOUT_PATH, userData.userData?.session)
                    }
                },
            )
        }
        // Tied to credential only: while user data is still loading after the domain arrives,
        // neither the page nor the spinner shows.
        GreenFullScreenLoading(isLoading = !credential.isSuccess)
    }
    // Confirming clears navigateOtherView and then navigates; dismissing only calls
    // onDismissDialog.
    blocked?.let { BlacklistDialog(it, viewModel::clearNavigateOtherView, onBlacklisted, viewModel::onDismissDialog) }
}
