/*
 * Clickable span without an underline that opens a fixed offer page through OfferTextView.openUrl,
 * passing its stored view rather than the clicked widget.
 */
package app.telvimex

import android.view.View
import app.ui.views.NoUnderlineClickableSpan
import ru.melrivel.app2.shared.core.ui.view.OfferTextView

class OfferLinkSpan(
    private val view: OfferTextView
) : NoUnderlineClickableSpan() {

    override fun onClick(widget: View) {
        OfferTextView.openUrl(view, "https://jobsite.example/v3_oferta.html")
    }
}
