/*
 * Opens the education levels bottom sheet with the current level preselected when a state arrives.
 * An empty Optional does nothing.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import educationlevels.EducationLevelsState
import ru.melrivel.app2.features.resume.create.ui.education.EducationLevelsBottomSheetDialog
import java.util.Optional

internal class ProfileSettingsFragmentInitObservers45(
    private val fragment: ProfileSettingsFragment
) : (Optional<*>) -> Unit {
    override fun invoke(value: Optional<*>) {
        if (!value.isPresent) return
        // If the Optional holds a value of any other type, this cast throws.
        val state = value.get() as EducationLevelsState
        EducationLevelsBottomSheetDialog(
            fragment.requireContext(),
            state.levels,
            state.selectedLevel,
            ProfileSettingsFragmentOpenEducationLevelsDialog1(fragment = fragment)
        ).show()
    }
}
