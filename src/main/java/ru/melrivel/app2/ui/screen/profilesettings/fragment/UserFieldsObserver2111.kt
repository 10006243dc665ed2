/*
 * Copies the profile's education, experience and certificate lists and its built languages string
 * into a state. A null profile empties the lists and leaves languages null.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profile.UserBlockInfo

internal class UserFieldsObserver2111(
    private val profileData: UserBlockInfo?
) : (ProfileSettingsState) -> ProfileSettingsState {
    override fun invoke(state: ProfileSettingsState) =
        state.copy(
            educations = profileData?.educations ?: emptyList(),
            experiences = profileData?.experiences ?: emptyList(),
            certificates = profileData?.certificates ?: emptyList(),
            languages = profileData?.buildLanguagesString()
        )
}
