/*
 * Logs the language-add click, then calls the view model's languages handler, which takes no
 * position argument.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class LanguageAddClickAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_LANGUAGE-ADD")
        fragment.viewModel.onLanguagesClick()
    }
}
