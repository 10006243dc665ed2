/*
 * Clears the fragment's datePickerBottomSheet reference whenever the dialog this listener watches
 * is dismissed.
 */
package app.ui.listeners2

import android.content.DialogInterface
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment

class EducationDismissListener(
    private val fragment: BaseEducationFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        fragment.datePickerBottomSheet = null
    }
}
