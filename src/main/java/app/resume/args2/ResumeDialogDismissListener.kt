/*
 * Reacts to a dialog dismissal for one of three owners chosen by type. For the two resume screens
 * it clears the stored dialog reference. For any other value it treats target as a
 * LanguageLevelBottomSheet.
 */
package app.resume.args2

import android.content.DialogInterface
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import ru.melrivel.app2.shared.resume.ui.language.suggesters.LanguageLevelBottomSheet

class ResumeDialogDismissListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // 0: resume screen, 1: resume file screen, otherwise the language level sheet
        when (type) {
            0 -> (target as ResumeFragment).menuDialog = null
            1 -> (target as BaseResumeFileFragment).dialog = null
            else -> {
                val sheet = target as LanguageLevelBottomSheet
                val levelItem = sheet.levelItem
                // If the sheet closes with no level chosen, the item is unselected so it is not
                // left marked without a level; onDismissed fires in both cases.
                if (levelItem.selectedLevel == null) {
                    levelItem.isSelected = false
                }
                sheet.onDismissed.invoke()
            }
        }
    }
}
