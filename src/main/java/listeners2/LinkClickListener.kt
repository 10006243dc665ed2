/*
 * A clickable link span where kind picks the action. Kind 0 treats target as the agreements
 * dialog, reports the offer link click and flips its agree-with-everything checkbox. Any other
 * kind treats target as an OfferTextView and opens a fixed address through it.
 */
package listeners2

import android.view.View
import ru.melrivel.app2.features.agreementspopup.ui.AgreementsBottomSheetDialog
import ru.melrivel.app2.shared.core.ui.view.OfferTextView
import app.ui.views.NoUnderlineClickableSpan

/**
 * Clickable link span shared by two screens; [kind] selects the handler.
 */
class LinkClickListener(
    private val target: Any,
    private val kind: Int
) : NoUnderlineClickableSpan() {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // target must be of the type its kind expects; otherwise the cast throws
                // ClassCastException on click.
                val dialog = target as AgreementsBottomSheetDialog
                dialog.viewModel.onOfferLinkClicked()
                dialog.binding.iAgreeWithEverythingCheckBox.isChecked = !dialog.binding.iAgreeWithEverythingCheckBox.isChecked
            }
            else -> {
                val view = target as OfferTextView
                OfferTextView.openUrl(view, "https://jobsite.example/info/#person")
            }
        }
    }
}
