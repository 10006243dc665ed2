/*
 * Shows a WebView that loads the URL passed in the launching intent under LOAD_URL_KEY, as
 * RespondOfferTextView does, with DOM storage and script-opened windows enabled.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.melrivel.app2.R

class WebViewActivity : Activity() {

	companion object {
    const val LOAD_URL_KEY = "LOAD_URL_KEY"
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
			// The inflated layout must contain a WebView with id webView, which the following
			// lines look up.
			setContentView(R.layout.fragment_web_view)

			val bundle = intent.extras

			val loadUrl = bundle?.getString(LOAD_URL_KEY)

			// A plain WebViewClient keeps followed links loading inside this WebView instead of
			// passing them to another app.
			findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
			findViewById<WebView>(R.id.webView).settings.apply {
				javaScriptCanOpenWindowsAutomatically = true
				domStorageEnabled = true
			}
			findViewById<WebView>(R.id.webView).loadUrl(loadUrl)

    }
}
