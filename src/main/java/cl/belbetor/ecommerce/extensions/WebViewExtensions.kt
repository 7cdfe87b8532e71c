package cl.belbetor.ecommerce.extensions

import android.webkit.CookieManager
import android.webkit.WebView
import cl.belbetor.ecommerce.data.sources.login.service.LoginService

/** Loads [url] with the stored [session] as the backend's session cookie, so the page is the customer's. */
fun WebView.loadWithSession(url: String, session: String?) {
    session?.let { CookieManager.getInstance().setCookie(url, "${LoginService.SESSION_COOKIE}=$it") }
    loadUrl(url)
}
