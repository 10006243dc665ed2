/*
 * Handles a picked birth date. It logs one analytics event for each of day, month and year that
 * differs from the current date, so a single pick can send from zero to three events. It then
 * stores the picked date in the view model as epoch milliseconds.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import dates.appTimeZone
import java.util.Calendar
import java.util.Date

/** Слушатель на выбор даты рождения */
private class BirthDatePickedListener(
    private val fragment: ProfileSettingsFragment,
    private val date: Long?,
) : (Int, Int, Int) -> Unit {

    override fun invoke(year: Int, month: Int, day: Int) {
        // A null current date falls back to epoch 0, so each picked field is compared with the
        // epoch's calendar day in the default time zone.
        val calendar = Calendar.getInstance().apply { time = Date(date ?: 0) }
        if (day != calendar.get(Calendar.DAY_OF_MONTH)) {
            AnalyticsTracker.track(
                fragment.settings,
                "PROFILE-SETTINGS",
                "PROFILE-SETTINGS_CLICK_BIRTHDAY-DAY"
            )
        }
        // The picked month is compared with Calendar.MONTH as is, so the picker must pass a
        // zero-based month, where January is 0.
        if (month != calendar.get(Calendar.MONTH)) {
            AnalyticsTracker.track(
                fragment.settings,
                "PROFILE-SETTINGS",
                "PROFILE-SETTINGS_CLICK_BIRTHDAY-MONTH"
            )
        }
        if (year != calendar.get(Calendar.YEAR)) {
            AnalyticsTracker.track(
                fragment.settings,
                "PROFILE-SETTINGS",
                "PROFILE-SETTINGS_CLICK_BIRTHDAY-YEAR"
            )
        }
        // Only day, month and year are set on a calendar in appTimeZone, so the hours, minutes and
        // seconds keep the current time of day.
        fragment.viewModel.setBirthDate(
            Calendar.getInstance(appTimeZone()).apply {
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
            }.timeInMillis
        )
    }

}
