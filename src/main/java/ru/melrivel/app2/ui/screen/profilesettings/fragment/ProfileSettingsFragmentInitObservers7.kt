/*
 * Shows the birthday, given in milliseconds, as day, month name and year in the birthday field,
 * and clears the field when the value is null.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import dates.formatDate

/** @see ProfileSettingsFragment.initObservers */
internal class ProfileSettingsFragmentInitObservers7(
    private val fragment: ProfileSettingsFragment
) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        fragment.binding.birthdayContent.text = value?.let {
            formatDate(it, "d MMMM yyyy")
        }
    }
}
