/*
 * On each signal, logs the save-popup event and shows a confirmation dialog whose close and cancel
 * actions are handlers bound to the fragment.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import dialogs.ConfirmDialog
import ru.melrivel.app2.R

internal class ProfileSettingsFragmentInitObservers46(
    private val fragment: ProfileSettingsFragment
) : (Unit) -> Unit {
    override fun invoke(value: Unit) = with(fragment) {
        // The event is logged before the dialog is built, so it is recorded even if showing the
        // dialog throws.
        tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_SHOW_SAVE-POPUP")
        ConfirmDialog.Builder(
            context = requireContext(),
            title = getString(R.string.long_text_input_cancelling_title),
            textCancel = getString(R.string.long_text_input_cancelling_cancel),
            textClose = getString(R.string.long_text_input_cancelling_accept),
            onCloseClick = ShowCloseDialog1(fragment = fragment),
            onCancelClick = ShowCloseDialog2(fragment = fragment),
        ).build().show()
    }
}
