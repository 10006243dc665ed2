/*
 * Clickable span without an underline that, when tapped, opens a fixed info page through
 * OfferTextView.openUrl.
 */
package app.telvimex

import android.view.View
import app.ui.views.NoUnderlineClickableSpan
import ru.melrivel.app2.shared.core.ui.view.OfferTextView

class InfoLinkSpan(
    private val view: OfferTextView
) : NoUnderlineClickableSpan() {

    override fun onClick(widget: View) {
        OfferTextView.openUrl(view, "https://jobsite.example/info/")
    }
}
