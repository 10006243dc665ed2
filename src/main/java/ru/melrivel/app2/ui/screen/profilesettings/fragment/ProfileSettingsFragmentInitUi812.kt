/*
 * Handles a picked birthday. It logs a click event for each of day, month and year that differs
 * from the stored birthday, then passes the picked date in milliseconds to the view model.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import dates.getDefaultTimeZone
import java.util.Calendar
import java.util.Date

/** @see ProfileSettingsFragment.initUi */
internal class ProfileSettingsFragmentInitUi812(
    private val fragment: ProfileSettingsFragment,
    private val birthday: Long?
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) = with(fragment) {
        val calendar = Calendar.getInstance()
        // Without a stored birthday, the comparison date is the epoch.
        calendar.time = Date(birthday ?: 0L)

        if (day != calendar[Calendar.DAY_OF_MONTH]) {
            tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_BIRTHDAY-DAY")
        }
        if (month != calendar[Calendar.MONTH]) {
            tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_BIRTHDAY-MONTH")
        }
        if (year != calendar[Calendar.YEAR]) {
            tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_BIRTHDAY-YEAR")
        }

        // The time of day comes from the current moment, because only the date fields are set.
        viewModel.setBirthday(
            Calendar.getInstance(getDefaultTimeZone()).apply {
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
            }.timeInMillis
        )
        Unit
    }
}
