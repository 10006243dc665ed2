/*
 * Shows the comment field only while the last radio button is checked, and clears its text and
 * error on every selection change.
 */
package dialog

import android.widget.RadioGroup
import androidx.core.view.isVisible
import binding.SingleChooseCustomBottomSheetBinding
import ru.melrivel.app2.components.ui.dialogs.SingleChooseWithCustomVariantBottomSheetDialog

class CustomVariantCheckedListener(
    private val dialog: SingleChooseWithCustomVariantBottomSheetDialog,
    private val binding: SingleChooseCustomBottomSheetBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The index comes from scanning the buttons, not from checkedId. With an empty list, both
        // this index and lastIndex are -1, so the field shows.
        val selectedIndex = dialog.radioButtons.indexOfFirst { it.second.isChecked }
        with(binding) {
            tilComment.isVisible = selectedIndex == dialog.radioButtons.lastIndex
            commentInput.setText(null)
            tilComment.error = null
        }
    }
}
