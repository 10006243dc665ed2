/*
 * Logs the save click in the save popup, then asks the view model to save changes.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class SaveDialogSaveAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS-SAVE-POPUP_CLICK_SAVE")
        fragment.viewModel.saveChanges()
    }
}
