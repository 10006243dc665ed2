/*
 * Shows an OAuth authorization page in a WebView and turns its outcome into a MailAuthBus message.
 * Every navigation is checked by isAuthRedirect. On the success redirect the URL fragment is split
 * into parameters, and an access_token found there is sent as MailMessage.Success before
 * navigating up. A main-frame load or HTTP error sends MailMessage.Error and also navigates up.
 * Paired callback overloads cover older and newer API levels, and loading swaps the WebView and a
 * progress bar on every page start and finish.
 */
package ru.melrivel.app2.features.authorization.ui.auth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailAuthBus
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment

class MailRuWebFragment : BaseFragment<ViewBinding>() {

    companion object {
        /**
         * Matched by prefix in isAuthRedirect, so a path such as "/oauth/success.html" still
         * counts as the redirect.
         */
        private const val MAIL_AUTH_AUTHORITY = "connect.mail.ru/oauth/success"
        /**
         * response_type=token makes the token arrive in the redirect's fragment (after "#") rather
         * than its query, which is why processUrl is fed the fragment.
         */
        private const val MAIL_AUTH_URL =
            "https://connect.mail.ru/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=token&redirect_uri=http%3A%2F%2Fconnect.mail.ru%2Foauth%2Fsuccess.html"

        private const val FRAGMENT_ANCHOR = "#"
        private const val TOKEN_KEY = "access_token"
        private const val SCHEME_DELIMITER = "://"
        private const val HTTP_SCHEME = "http"
    }

    /**
     * Resolved lazily from Koin on first use, so the bus is only looked up when a message is sent.
     */
    private val mailAuthBus: MailAuthBus by inject()

    override val layoutId = R.layout.fragment_mailru_auth

    /** The screen has no binding class: its views are looked up by id under the root. */
    override val binding: ViewBinding get() = ViewBinding { requireView() }

    /**
     * findNavController throws when the fragment is not hosted in a NavHost; runCatching turns
     * that into null, and then navigation is skipped while the bus message is still sent.
     */
    private val navController get() = runCatching { findNavController() }.getOrNull()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<WebView>(R.id.mailRuWeb)) {
            // The page runs with JavaScript and DOM storage on; the lint warning for enabling
            // JavaScript is suppressed on this method.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Each page start hides the WebView and shows the progress bar until
                    // onPageFinished reverses it, so every redirect hop briefly shows the spinner.
                    loading(true)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only main-frame failures abort. A broken image or script does not. This
                    // overload is used only from API 23, where isForMainFrame is available on the
                    // error path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request?.isForMainFrame == true) {
                        processError()
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // HTTP error statuses on subresources are ignored; only a failing main
                    // document reports an error.
                    if (request?.isForMainFrame == true) {
                        processError()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // From API 23 the default new-style onReceivedError, invoked via super above,
                    // also calls this legacy method for main-frame errors, so without the check
                    // one failure would report twice.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        processError()
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loading(false)
                }

                // Picks the token out of the OAuth redirect and blocks loading of non-https schemes
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Example: a URL with host connect.mail.ru, path /oauth/success.html and
                    // fragment "access_token=abc&expires_in=1" makes
                    // processUrl("access_token=abc&expires_in=1") send the token "abc". Because
                    // the scheme is "http", true is returned and that redirect page is not loaded.
                    request?.url?.let { uri ->
                        uri.takeIf { isAuthRedirect(it) }?.let {
                            it.fragment?.let { fragment ->
                                processUrl(fragment)
                            }
                        }
                        return isWrongScheme(uri.scheme)
                    }
                    // A null request or URL lets the WebView load as usual.
                    return false
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null && isAuthRedirect(Uri.parse(url))) {
                        // The fragment is cut from the raw string here. If there is no "#",
                        // substringAfter returns the whole URL, which normally holds no bare
                        // access_token key, so nothing is sent.
                        processUrl(url.substringAfter(FRAGMENT_ANCHOR))
                    }
                    // substringBefore returns the whole string when "://" is absent, so a URL like
                    // "about:blank" is treated as its own scheme and is allowed to load.
                    val scheme = if (url != null) {
                        url.substringBefore(
                            SCHEME_DELIMITER
                        )
                    } else null

                    return isWrongScheme(scheme)
                }
            }

            // The client is set before loading, so the first page's callbacks already go through
            // it.
            loadUrl(MAIL_AUTH_URL)
        }
    }

    private fun isAuthRedirect(uri: Uri): Boolean {
        // Rebuilt on each call. Comparing host case-insensitively and path by prefix means the
        // scheme is not checked, so an https redirect to the same host and path also matches.
        val expected = Uri.parse(HTTP_SCHEME + SCHEME_DELIMITER + MAIL_AUTH_AUTHORITY)
        // A URI with a null host gives false, because the expected host is never null.
        return uri.host.equals(expected.host, ignoreCase = true) &&
            uri.path?.startsWith(expected.path.orEmpty()) == true
    }

    /**
     * Values are not URL-decoded. "a=b=c" maps a to "b", and a bare "flag" maps to "". With
     * duplicate keys the last one wins. An empty fragment yields a single "" to "" entry.
     */
    private fun mapOfParameters(fragment: String): Map<String, String> {
        val parameters = fragment.split("&")
        val map = mutableMapOf<String, String>()
        parameters.forEach {
            val tuple = it.split("=")
            map[tuple[0]] = tuple.getOrElse(1) { "" }
        }
        return map
    }

    private fun processUrl(fragment: String) {
        val path = mapOfParameters(fragment)
        // Without an access_token key nothing is sent and the page stays, so the user remains on
        // the WebView.
        path[TOKEN_KEY]?.let {
            mailAuthBus.sendMessage(MailMessage.Success(it))
            // The message is sent before navigating up, so the bus carries the token even if no
            // NavController is found.
            navController?.navigateUp()
        }
    }

    private fun processError() {
        mailAuthBus.sendMessage(MailMessage.Error)
        navController?.navigateUp()
    }

    /**
     * view is read null-safely because WebView callbacks can arrive after the fragment's view is
     * destroyed.
     */
    private fun loading(isLoading: Boolean) {
        view?.findViewById<WebView>(R.id.mailRuWeb)?.visibility =
            if (isLoading) View.GONE else View.VISIBLE
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * True, which cancels the load, only for a null or empty scheme or exactly "http"
     * (case-sensitive). "https" and any other scheme return false and load normally.
     */
    private fun isWrongScheme(scheme: String?) = scheme.isNullOrEmpty() || scheme == HTTP_SCHEME
}
