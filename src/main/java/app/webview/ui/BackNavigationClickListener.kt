/*
 * Handles a back click for a WebViewActivity by stepping back in the WebView's history when
 * history use is on and possible, and otherwise finishing the activity.
 */
package app.webview.ui

import android.view.View
import android.webkit.WebView
import ru.melrivel.app2.features.authorization.ui.login.activity.WebViewActivity

class BackNavigationClickListener(
    val useWebViewHistory: Boolean,
    val webView: WebView?,
    val activity: WebViewActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val act = activity
        if (useWebViewHistory) {
            val wv = webView
            // If history use is on but there is no WebView, the click does nothing.
            if (wv != null) {
                if (wv.canGoBack()) {
                    wv.goBack()
                } else {
                    act.finish()
                }
            }
        } else {
            act.finish()
        }
    }

}
