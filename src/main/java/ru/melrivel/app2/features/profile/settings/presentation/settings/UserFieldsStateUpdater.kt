/*
 * Returns a copy of the current settings state with the education, experience and certificate
 * lists and the language string taken from the profile; a null profile gives empty lists and null
 * languages rather than keeping old values.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import app.deleteuser.AutoresponseResponse

internal class UserFieldsStateUpdater(
    private val profile: AutoresponseResponse?
) : Function1<ProfileSettingsState, ProfileSettingsState> {

    override fun invoke(currentState: ProfileSettingsState): ProfileSettingsState {
        val educations = profile?.educations.orEmpty()
        val experiences = profile?.experiences.orEmpty()
        val certificates = profile?.certificates.orEmpty()
        val languagesString = profile?.buildLanguagesString()

        return currentState.copy(
            educations = educations,
            experiences = experiences,
            certificates = certificates,
            languages = languagesString
        )
    }
}
