/*
 * Shows the birth date in the fragment's birth date field, formatted with readableDate, or passes
 * null there when no date is set.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import dates.readableDate

private class BirthDateObserver(
    private val fragment: ProfileSettingsFragment,
) : (Long?) -> Unit {

    override fun invoke(date: Long?) {
        val formattedDate = date?.readableDate()
        fragment.binding.birthDateText.setText(formattedDate)
    }

}
