/*
 * Holds one fragment and returns that same instance on every call.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.fragment.app.Fragment

class ProfileSettingsFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
