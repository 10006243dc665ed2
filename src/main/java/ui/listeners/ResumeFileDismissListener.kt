/*
 * Clears the resume file fragment's presenter when the dialog is dismissed, as CancelListener does
 * for kind 0.
 */
package ui.listeners

import android.content.DialogInterface
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2

class ResumeFileDismissListener(
    val fragment: BaseResumeFileFragmentV2,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        fragment.presenter =
            null
    }
}
