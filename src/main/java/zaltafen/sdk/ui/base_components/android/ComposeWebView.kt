/*
 * Shows a web page inside Compose by hosting one Android WebView under a toolbar. The WebView is
 * remembered once and handed to AndroidView, whose factory makes it fill its parent, attaches a
 * WebViewClient and loads the URL. The toolbar's back action and the BackHandler follow the same
 * rule: step back in the page history when the WebView has any, otherwise call onClose.
 */
package zaltafen.sdk.ui.base_components.android

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import screenhelper.ToolbarWithBackAndClose

@Keep
@Composable
fun ComposeWebView(
    url: String,
    onClose: () -> Unit = {},
) {
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val client = WebViewClient()
    val context = LocalContext.current
    // derivedStateOf here reads no other state, so the block runs once and the same WebView, built
    // with the composition's context, survives recompositions.
    val webView: State<WebView?> =
        remember { derivedStateOf<WebView?> { WebView(context) } }

    // Passed to the toolbar and checked by the update block; while it is false, each update call
    // loads the URL again.
    val canGoBackHistory = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("Загрузка...") }
    Column {
        ToolbarWithBackAndClose(
            {
                // The WebView is read when the click happens, so canGoBack reflects the page
                // history at that moment rather than at composition time.
                val view = webView.value
                if (view != null && view.canGoBack()) {
                    view.goBack()
                } else {
                    onClose()
                }
            },
            onClose,
            { title.value },
            canGoBackHistory.value,
            null,
            false,
        )

        // AndroidView is only added when the remembered WebView is non-null.
        webView.value?.let { view ->
            AndroidView(
                // Reuses the remembered WebView instead of creating a new one
                factory = {
                    view.apply {
                        // MATCH_PARENT in both directions makes the WebView take all the space the
                        // Column gives it.
                        this.layoutParams = layoutParams
                        this.webViewClient = client
                        this.loadUrl(url)
                    }
                },
                update = {
                    if (!canGoBackHistory.value) {
                        it.loadUrl(url)
                    }
                }
            )
        }

        BackHandler(enabled = false) {
            val view = webView.value
            if (view != null && view.canGoBack()) {
                view.goBack()
            } else {
                onClose()
            }
        }
    }
}
