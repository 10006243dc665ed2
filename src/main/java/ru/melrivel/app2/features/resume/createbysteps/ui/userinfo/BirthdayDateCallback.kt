/*
 * Turns a date picked in a date picker into epoch milliseconds and passes it to the fragment's
 * view model; the picked day, month and year replace today's date, while the time of day stays at
 * the current time.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.userinfo

import locale.LocaleProvider
import java.util.Calendar
import java.util.Date

internal class BirthdayDateCallback(
    val fragment: CreateResumeUserInfoFragment,
    val birthday: Long?
) : (Int, Int, Int) -> Unit {

    /**
     * Вызывается при выборе даты
     * @param year - год
     * @param month  - месяц (0-11)
     * @param day - день
     */
    override fun invoke(year: Int, month: Int, day: Int) {
        Calendar.getInstance().apply {
            time = Date(birthday ?: 0)
        }
        // The calendar starts at the current moment in the app locale, and only the date fields
        // are replaced; picking (2000, 0, 15) gives 15 January 2000 at the current hour and
        // minute.
        val calendar = Calendar.getInstance(LocaleProvider.getLocale())

        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        fragment.viewModel.onBirthDayChanged(calendar.timeInMillis)
    }

}
