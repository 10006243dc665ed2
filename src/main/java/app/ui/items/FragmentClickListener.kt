/*
 * Dispatches a click to one of three screens by type, casting owner and payload to the types that
 * case expects. Type 0 sends the required field's resume destination to the resume rows' view
 * model. Type 1 passes both agreement checkbox states, read at click time, to the agreements
 * dialog's view model. Any other type launches the file picker with the fragment's MIME type and
 * then closes the bottom sheet.
 */
package app.ui.items

import agreements.AgreementsPopupBinding
import android.view.View
import androidx.lifecycle.a0_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.resume6.ResumeRequiredField
import ru.melrivel.app2.features.agreementspopup.ui.AgreementsBottomSheetDialog
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment

internal class FragmentClickListener(
    private val owner: a0_2,
    private val payload: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val rows = owner as ItemProfileResumeRows
                val field = payload as ResumeRequiredField
                rows.viewModel.onRequiredFieldClick(field.resumeDestination)
            }
            1 -> {
                val fragment = owner as AgreementsBottomSheetDialog
                val binding = payload as AgreementsPopupBinding
                fragment.viewModel.onAgreementsAccept(
                    binding.checkBoxFirst.isChecked,
                    binding.checkBoxSecond.isChecked
                )
            }
            else -> {
                val fragment = owner as BaseResumeFileFragment
                val dialog = payload as BottomSheetDialog
                fragment.takeFileCaller.launch(fragment.fileMimeType())
                dialog.dismiss()
            }
        }
    }

}
