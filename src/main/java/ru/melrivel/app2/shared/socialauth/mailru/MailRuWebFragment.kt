/*
 * Runs the Mail.ru OAuth implicit-grant login in a WebView and reports the outcome to the shared
 * MailAuthViewModel as MailMessage events. When the view is created, it enables JavaScript and DOM
 * storage, installs a WebViewClient and loads the authorize page. The client checks each
 * navigation for the connect.mail.ru /oauth/success redirect, takes access_token from the URL
 * fragment and emits Success. A main-frame load or HTTP error emits Error, and the back button
 * emits Close. Page start and finish switch the screen between the web view and a progress bar,
 * and the web view is destroyed along with the fragment's view.
 */
package ru.melrivel.app2.shared.socialauth.mailru

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.socialauth.mailru.databinding.FragmentMailruAuthBinding
import source.MailAuthViewModel
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage

internal class MailRuWebFragment : BaseFragment<FragmentMailruAuthBinding>() {

    private val viewModel: MailAuthViewModel by inject()
    override val binding: FragmentMailruAuthBinding by viewBinding(FragmentMailruAuthBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_mailru_auth

    override fun onDestroyView() {
        binding.mailRuWeb.removeAllViews()
        binding.mailRuWeb.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.mailRuWeb) {
            with(this.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                // This callback is for older APIs and receives a raw string. The token comes from
                // the text after '#', or from the whole url when it has no '#'. Returning true
                // stops the WebView from loading the url. A null url is treated as "http". A url
                // without "://" keeps the whole string as its scheme, so "about:blank" is neither
                // empty nor "http" and loads.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.takeIf { isOAuthRedirect(Uri.parse(it)) }?.run {
                        extractAccessToken(substringAfter("#", this))
                    }
                    // Plain http links, the OAuth redirect included, are not loaded in the web view
                    return (url?.substringBefore("://") ?: "http").let { scheme ->
                        scheme.isEmpty() || scheme == "http"
                    }
                }

                // This callback is for newer APIs. The fragment is read through Uri, and a null
                // request or url returns false, so the WebView loads as usual.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                    request?.url?.let { url ->
                        url.takeIf { isOAuthRedirect(it) }?.run {
                            fragment?.let { token -> extractAccessToken(token) }
                        }
                        // Plain http links, the OAuth redirect included, are not loaded in the web view
                        url.scheme.isNullOrEmpty() || url.scheme == "http"
                    } ?: false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    setLoadingState(true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    setLoadingState(false)
                }

                // Only main-frame failures end the login; failed images or scripts inside the page
                // are ignored.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame == true) viewModel.event(MailMessage.Error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (request?.isForMainFrame == true) viewModel.event(MailMessage.Error)
                }
            }
            loadUrl("https://connect.mail.ru/oauth/authorize?client_id=YOUR_MAILRU_CLIENT_ID&response_type=token&redirect_uri=http%3A%2F%2Fconnect.mail.ru%2Foauth%2Fsuccess.html")
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. The Close
        // event makes the delegate report a cancel.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.event(MailMessage.Close)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun isOAuthRedirect(uri: Uri): Boolean =
        uri.host.equals("connect.mail.ru", ignoreCase = true) &&
            uri.path?.startsWith("/oauth/success") == true

    /**
     * The input "access_token=abc&expires_in=3600" becomes {access_token=abc, expires_in=3600},
     * and Success("abc") is emitted. A pair without '=' maps to "", a repeated key keeps its last
     * value, and nothing is emitted when there is no access_token.
     */
    private fun extractAccessToken(fragment: String) {
        fragment.split("&")
            .associateBy({ it.split("=")[0] }, { it.split("=").getOrElse(1) { "" } })["access_token"]?.let {
                viewModel.event(MailMessage.Success(it))
            }
    }

    /**
     * While a page loads, the progress bar shows and the web view is hidden. The isAdded check
     * skips callbacks that arrive while the fragment is not attached.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isAdded) {
            binding.mailRuWeb.isGone = isLoading
            binding.progressBar.isGone = isLoading.not()
        }
    }
}
