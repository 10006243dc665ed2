/*
 * Reacts to focus changes on form inputs, with the behaviour chosen by the action code fixed at
 * construction. Action 0 logs a profile phone-field analytics event, action 1 handles the login
 * input, and any other value handles the password input. The fragment is cast to the type that the
 * action expects, so a fragment and action that do not match make the cast throw. Losing focus
 * does nothing in any branch.
 */
package listeners

import android.view.View
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class FormFocusListener(
    private val fragment: BaseVMFragment,
    private val action: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {

        when (action) {
            0 -> {
                val profileFragment = fragment as ProfileSettingsFragment
                if (focus) {
                    AnalyticsTracker.AnalyticsEvents.trackEvent(
                        profileFragment.settings,
                        "PROFILE-SETTINGS",
                        "PROFILE-SETTINGS_CLICK_PHONE"
                    )
                }
            }
            1 -> {
                (fragment as LoginFragment).let {
                    if (focus) {
                        it.viewModel.onLoginInputFocused()
                        // Hides the field's error state as soon as the user returns to the input.
                        it.binding.loginInputLayout.isErrorEnabled = false
                    }
                }
            }
            else -> {
                (fragment as PasswordChangeFragment).let {
                    if (focus) {
                        it.viewModel.onPasswordInputFocused()
                        it.binding.passwordInputLayout.isErrorEnabled = false
                    }
                }
            }
        }
    }
}
