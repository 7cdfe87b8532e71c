/*
 * Shows a WebView whose address and title come from the view model's webViewParamsUiState, which
 * is fed by the params passed in. The view model decides each navigation through
 * shouldOverrideUrlLoading. When it fills navigateOtherView, a BlacklistDialog appears over the
 * page.
 */
package cl.belbetor.ecommerce.ui.web

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.checkout.component.BlacklistDialog
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import cl.belbetor.ecommerce.ui.web.viewmodel.WebViewViewModel

/**
 * An in-app web page: the page [params] name, with the parameters the view model adds. A link on
 * the settings blacklist is not loaded: a dialog offers the app's own screen instead.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    params: WebViewParams,
    navigateUp: () -> Unit,
    onBlacklisted: (EnumBlacklist) -> Unit,
    viewModel: WebViewViewModel = hiltViewModel(),
) {
    val page by viewModel.webViewParamsUiState.collectAsState()
    val blocked by viewModel.navigateOtherView.collectAsState()

    LaunchedEffect(params) { viewModel.setWebViewParams(params) }

    GreenCrossSimpleScaffold(appBarTitle = page.title, onBackPressed = navigateUp) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // Returning true from shouldOverrideUrlLoading stops the WebView from loading
                    // that link, so the view model's answer alone decides whether the link opens
                    // here.
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                            viewModel.shouldOverrideUrlLoading(request.url.toString())
                    }
                }
            },
            update = { webView -> if (page.url.isNotEmpty() && webView.tag != page.url) webView.tag = page.url.also(webView::loadUrl) },
        )
    }
    // The dialog exists only while navigateOtherView is non-null; clearNavigateOtherView is passed
    // for two of its callbacks.
    blocked?.let { BlacklistDialog(it, viewModel::clearNavigateOtherView, onBlacklisted, viewModel::clearNavigateOtherView) }
}
