/*
 * When the education level sheet is dismissed, it reports its current selectedLevel back through
 * its own onLevelSelected.
 */
package app.ui.listeners2

import android.content.DialogInterface
import ru.melrivel.app2.shared.resume.ui.education.EducationLevelsBottomSheetDialog

class EducationDialogDismissListener(
    private val fragment: EducationLevelsBottomSheetDialog
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        fragment.onLevelSelected(fragment.selectedLevel)
    }
}
