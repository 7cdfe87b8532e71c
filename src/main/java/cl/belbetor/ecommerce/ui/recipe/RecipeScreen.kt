/*
 * Builds a WebView only after both the credential and user data states report success, then loads
 * credential.data plus RECIPE_PATH with the session through loadWithSession. The view model
 * decides each in-page navigation through shouldOverrideUrlLoading, and on every page start
 * handlerBottomSheetStatus says whether the bottom bar stays visible. Leaving the screen turns the
 * bar back on and refreshes the basket. A non-null navigateOtherView value shows BlacklistDialog.
 */
package cl.belbetor.ecommerce.ui.recipe

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.extensions.loadWithSession
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.checkout.component.BlacklistDialog
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.recipe.viewmodel.RecipeViewModel

/**
 * Joined to credential.data by plain string concatenation, with no separator added.
 */
private const val RECIPE_PATH = "recetas"

/**
 * The prescriptions tab: the web domain's prescriptions page, opened with the stored session. A page
 * outside the live config's paths hides the bottom bar; a blacklisted link offers the app's screen.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RecipeScreen(
    onBottomBarStatus: (Boolean) -> Unit,
    onBlacklisted: (EnumBlacklist) -> Unit,
    viewModel: RecipeViewModel = hiltViewModel(),
) {
    val credential by viewModel.credential.collectAsState()
    val userData by viewModel.userData.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val blocked by viewModel.navigateOtherView.collectAsState()

    // Keyed on the view model, so the screen-view event fires once each time this view model's
    // screen enters composition.
    LaunchedEffect(viewModel) { viewModel.triggerEventScreenView() }
    // Runs when the screen leaves composition: the bar is turned back on because a page may have
    // hidden it, and the basket is refreshed.
    DisposableEffect(Unit) { onDispose { onBottomBarStatus(true); viewModel.onRefreshBasket() } }

    Box(Modifier.fillMaxSize()) {
        // The factory below runs once per created view, and there is no update block, so a later
        // change in credential does not reload the page.
        if (credential.isSuccess && userData.isSuccess) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        // The SetJavaScriptEnabled lint warning is suppressed on the function for
                        // this line.
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Per WebViewClient, returning true stops the WebView's own load of
                            // the URL and returning false lets it proceed.
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                                viewModel.shouldOverrideUrlLoading(request.url.toString(), view)

                            // Called for every page start, including the first load.
                            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                                onBottomBarStatus(viewModel.handlerBottomSheetStatus(url))
                            }
                        }
                        // The session comes from userData and may be null; it is passed on as it
                        // is.
                        loadWithSession(credential.data + RECIPE_PATH, userData.userData?.session)
                    }
                },
            )
        }
        // Loading shows while the view model loads or until the credential succeeds.
        GreenFullScreenLoading(isLoading = loading || !credential.isSuccess)
    }
    // The dialog gets the blacklisted value along with callbacks to clear it, to navigate to the
    // app's own screen, and to dismiss.
    blocked?.let { BlacklistDialog(it, viewModel::clearNavigateOtherView, onBlacklisted, viewModel::onDismissDialog) }
}
