/*
 * Reports a cancelled dialog, for example one closed with back or an outside tap, to the resume
 * rows' view model as onDialogDismiss.
 */
package app.ui.items

import android.content.DialogInterface
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows

internal class ResumeRowsDismissListener(
    private val rows: ItemProfileResumeRows,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        rows.viewModel.onDialogDismiss()
    }

}
