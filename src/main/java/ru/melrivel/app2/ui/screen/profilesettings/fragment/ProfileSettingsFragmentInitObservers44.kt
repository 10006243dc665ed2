/*
 * Applies a map of field keys to error messages onto the profile form, one entry at a time in the
 * map's iteration order.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import ru.melrivel.app2.components.extensions.showToast

internal class ProfileSettingsFragmentInitObservers44(
    private val fragment: ProfileSettingsFragment
) : (Map<String, String>) -> Unit {
    override fun invoke(value: Map<String, String>) = with(fragment) {
        // Errors for known request fields go to their inputs, any other error is shown as a toast
        for ((field, error) in value.entries) {
            // Keys must match the whole string exactly, so any other key, even a close variant,
            // becomes a toast. No toast appears while the fragment has no activity. Citizenship
            // errors are shown on areContainer.
            when (field) {
                "request.profile.name" -> binding.firstNameContainer.error = error
                "request.profile.birth_at" -> binding.birthdayContainer.error = error
                "request.profile.gender" -> binding.genderContainer.error = error
                "request.profile.middle_name" -> binding.middleNameContainer.error = error
                "request.profile.last_name" -> binding.lastNameContainer.error = error
                "request.profile.education_level" -> binding.educationLevelContainer.error =
                    error

                "request.profile.citizenship" -> binding.areContainer.error = error
                else -> activity?.showToast(
                    error
                )
            }
        }
    }
}
