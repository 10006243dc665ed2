package app.ui.items

import android.content.DialogInterface
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows

/**
 * Cancelling reports onDialogDismiss to the view model, then closes the dialog.
 */
internal class ResumeRowsCancelListener(
    private val rows: ItemProfileResumeRows,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        rows.viewModel.onDialogDismiss()
        dialog.dismiss()
    }

}
