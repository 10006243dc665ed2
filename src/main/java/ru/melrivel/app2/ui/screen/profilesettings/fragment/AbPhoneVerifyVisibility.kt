/*
 * Shows the phone verify view when the observed value is exactly true and hides it in every other
 * case.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.view.View

internal class AbPhoneVerifyVisibility(val fragment: ProfileSettingsFragment) : (Any?) -> Unit {
    override fun invoke(next: Any?) {
        fragment.binding.abPhoneVerify.visibility =
            if (next == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
