/*
 * Logs the cancel click in the save popup, then tells the view model to discard the changes.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class SaveDialogCancelAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS-SAVE-POPUP_CLICK_CANCEL")
        fragment.viewModel.discardChanges()
    }
}
