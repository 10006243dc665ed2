/*
 * Differs from the add action only in its analytics event; both call the same argument-less
 * languages handler.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class LanguageEditClickAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_LANGUAGE-EDIT")
        fragment.viewModel.onLanguagesClick()
    }
}
