/*
 * Sets a "confirm phone" error on the phone layout for a true value and clears it for anything
 * else.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import ru.melrivel.app2.R

internal class PhoneErrorObserver(val fragment: ProfileSettingsFragment) : (Any?) -> Unit {
    override fun invoke(next: Any?) {
        val state = next == true
        fragment.binding.phoneLayout.apply {
            if (state) {
                error = fragment.getString(R.string.profile_settings_need_confirm_phone_error)
            } else {
                // Both steps run together, so false or null leaves no error text and no error
                // display.
                isErrorEnabled = false
                error = null
            }
        }
    }
}
