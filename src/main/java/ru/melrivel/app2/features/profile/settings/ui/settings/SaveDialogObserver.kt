/*
 * Each emitted Unit logs the save popup event and then shows a new bottom sheet asking whether to
 * save changes. Confirm is handled by CloseDialogConfirm and decline by CloseDialogCancel.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import dialog.AlertBottomSheetDialog

/** Наблюдатель за диалогом на случай если нужно сохранить изменения */
private class SaveDialogObserver(
    private val fragment: ProfileSettingsFragment,
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        AnalyticsTracker.track(
            fragment.settings,
            "PROFILE-SETTINGS",
            "PROFILE-SETTINGS_SHOW_SAVE-POPUP",
        )
        // requireContext throws if the fragment is detached, and by then the tracking call above
        // has already run.
        AlertBottomSheetDialog.Builder(
            context = fragment.requireContext(),
            header = fragment.getString(R.string.profile_dialogs_save_title),
            confirm = fragment.getString(R.string.profile_dialog_save_positive),
            decline = fragment.getString(R.string.profile_dialog_save_negative),
            confirmClick = CloseDialogConfirm(fragment),
            delineClick = CloseDialogCancel(fragment),
        ).build().show()
    }

}
