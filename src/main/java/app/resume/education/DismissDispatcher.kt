package app.resume.education

import android.content.DialogInterface
import dialog.ConfirmBottomSheetDialog
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment

// kind 0 clears the fragment's sheet reference; any other kind forwards the dismiss to the dialog's callback
class DismissDispatcher(val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            // The cast is unchecked; a target of the wrong type for its kind fails here with
            // ClassCastException, not at construction.
            0 -> { (target as ResumeEducationFragment).datePickerSheet = null }
            else -> (target as ConfirmBottomSheetDialog).onDismiss?.invoke()
        }
    }
}
