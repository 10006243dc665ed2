package careerpotential

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ru.melrivel.app2.features.search.R

/**
 * The career potential page's client: its links open in the screen's WebView, and once a page has
 * loaded the WebView shows in place of the progress bar.
 */
class CareerPotentialWebViewClient(private val fragment: Fragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val root = fragment.view ?: return
        root.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
        view.visibility = View.VISIBLE
    }
}
