/*
 * A link span for the agreements dialog. On a tap it reports the personal-data link click to the
 * dialog's view model, then flips the dialog's social-network authorization checkbox.
 */
package listeners2

import android.view.View
import ru.melrivel.app2.features.agreementspopup.ui.AgreementsBottomSheetDialog
import app.ui.views.NoUnderlineClickableSpan

internal class AgreementClickListener(
    private val target: AgreementsBottomSheetDialog
) : NoUnderlineClickableSpan() {

    override fun onClick(widget: View) {
        target.viewModel.onPersonalDataLinkClicked()
        target.binding.authorizationInSocialNetworkCheckBox.isChecked = !target.binding.authorizationInSocialNetworkCheckBox.isChecked
    }
}
