/*
 * Runs an invisible reCAPTCHA inside a WebView and returns the token as this activity's result.
 * onCreate reads the site key from the intent, builds an HTML page around it, loads the page and
 * registers a JavaScript bridge that ends the activity. While a page loads, the WebViewClient
 * shows a progress bar instead of the WebView, and it calls the page's executeRecaptcha once
 * loading finishes. WebViewCaptchaContract builds the launching intent and parses the result this
 * activity sets.
 */
package ru.melrivel.app2.captcha

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import captchaapi.CaptchaJsBridge
import ru.melrivel.app2.captcha.databinding.CaptchaWebviewLayoutBinding

internal class WebViewCaptchaActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra holding the site key; without it no page is built.
         */
        const val CAPTCHA_KEY_EXTRA = "CAPTCHA_KEY_EXTRA"
        /**
         * Result extra holding the token; WebViewCaptchaContract reads it through this constant,
         * not through the string value.
         */
        const val CAPTCHA_TOKEN_EXTRA = "CAPTCHA_TOKEN"
    }

    /**
     * Bound from the content view, so it must not be read before setContentView runs.
     */
    private val binding by viewBinding(CaptchaWebviewLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.captcha_webview_layout)
        binding.toolbar.run {
            setTitle(null)
            // Navigation finishes without setting a result, which the caller receives as the
            // default RESULT_CANCELED.
            setNavigationOnClickListener { finish() }
        }

        val siteKey = intent.getStringExtra(CAPTCHA_KEY_EXTRA)
        // Without a key the result is marked canceled and the WebView setup below is skipped.
        if (siteKey == null) {
            setResult(Activity.RESULT_CANCELED)
            return
        }

        binding.webView.apply {
            settings.apply {
                // JavaScript must be on for the page script and the RecaptchaAndroid bridge calls
                // to run.
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Reveals the WebView again and asks the page to execute the invisible widget.
                    setLoading(false)
                    this@apply.evaluateJavascript("executeRecaptcha();", null)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Hides the WebView behind the progress bar until onPageFinished.
                    setLoading(true)
                }
            }

            // The site key is interpolated twice, in the widget's data-sitekey attribute and in
            // the explicit render call. onRecaptchaLoad renders the invisible widget and, because
            // autoExecute is true, executes it at once. A token goes to
            // RecaptchaAndroid.onCaptchaSuccess. An error goes to
            // RecaptchaAndroid.onRecaptchaError, and a reset plus re-execute is scheduled after
            // 2000 ms. If grecaptcha already exists the setup runs immediately; otherwise
            // onRecaptchaLoad is exposed on window.
            val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <script src="https://www.google.com/recaptcha/api.js" async defer></script>
                <style>
                    body { margin: 0; padding: 0; background: transparent; }
                    .hidden { display: none; }
                </style>
            </head>
            <body>
                <div id="recaptcha-widget" 
                     class="g-recaptcha"
                     data-sitekey="$siteKey"
                     data-callback="onRecaptchaSuccess"
                     data-error-callback="onRecaptchaError"
                     data-size="invisible">
                </div>
                
                <script>
                    let recaptchaWidgetId;
                    let autoExecute = true;
                    
                    function onRecaptchaLoad() {
                        recaptchaWidgetId = grecaptcha.render('recaptcha-widget', {
                            'sitekey': '$siteKey',
                            'size': 'invisible',
                            'callback': onRecaptchaSuccess,
                            'error-callback': onRecaptchaError
                        });
                        
                        // Автоматически выполняем при загрузке
                        if (autoExecute) {
                            executeRecaptcha();
                        }
                    }
                    
                    function executeRecaptcha() {
                        grecaptcha.execute(recaptchaWidgetId);
                    }
                    
                    function onRecaptchaSuccess(token) {
                        RecaptchaAndroid.onCaptchaSuccess(token);
                    }
                    
                    function onRecaptchaError() {
                        RecaptchaAndroid.onRecaptchaError('Auto-verification failed');
                        // Можно попробовать снова через некоторое время
                        setTimeout(() => {
                            grecaptcha.reset(recaptchaWidgetId);
                            executeRecaptcha();
                        }, 2000);
                    }
                    
                    // Инициализация когда API загружен
                    if (typeof grecaptcha !== 'undefined') {
                        onRecaptchaLoad();
                    } else {
                        window.onRecaptchaLoad = onRecaptchaLoad;
                    }
                </script>
            </body>
            </html>"""

            // A base URL is given so the page runs under that https origin rather than an opaque
            // data origin.
            loadDataWithBaseURL("https://jobsite.example", html, "text/html", "UTF-8", null)

            // The name must match the RecaptchaAndroid object the page script calls. onError
            // finishes with RESULT_CANCELED, and onToken finishes with RESULT_OK and the token
            // under CAPTCHA_TOKEN_EXTRA.
            addJavascriptInterface(
                CaptchaJsBridge(
                    onError = {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    },
                    onToken = {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(CAPTCHA_TOKEN_EXTRA, it)
                        )
                        finish()
                    }
                ),
                "RecaptchaAndroid"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches child views and destroys the WebView so its resources are released with the
        // activity.
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    /**
     * Exactly one of the two views is visible: true shows the progress bar and hides the WebView.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.webView.isVisible = !isLoading
        binding.progressBar.isVisible = isLoading
    }
}
