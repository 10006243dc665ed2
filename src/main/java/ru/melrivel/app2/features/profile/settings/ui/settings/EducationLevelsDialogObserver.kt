/*
 * Opens a bottom sheet for choosing an education level each time a present value arrives. It
 * passes the value's levels and selected level, and sends the choice to
 * EducationLevelSelectListener. An empty Optional does nothing.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import education.EducationLevelsInfo
import ru.melrivel.app2.shared.resume.ui.education.EducationLevelsBottomSheetDialog
import java.util.Optional

/** Наблюдатель за диалогом выбора уровня образования */
private class EducationLevelsDialogObserver(
    private val fragment: ProfileSettingsFragment,
) : (Optional<EducationLevelsInfo>) -> Unit {

    override fun invoke(info: Optional<EducationLevelsInfo>) {
        if (info.isPresent) {
            val educationInfo = info.get()
            // requireContext throws if the fragment is not attached to a context when the value
            // arrives.
            EducationLevelsBottomSheetDialog(
                context = fragment.requireContext(),
                levels = educationInfo.levels,
                selectedLevel = educationInfo.selectedLevel,
                onSelected = EducationLevelSelectListener(fragment)
            ).show()
        }
    }

}
