/*
 * Reacts to focus changes in one of three ways, chosen by the kind code given at construction, and
 * casts target to the type that kind expects. Kinds 0 and 1 log an analytics event through the
 * fragment's settings when a field gains focus. Any other kind clears the error shown on a
 * TextInputLayout once it gains focus. A target of the wrong type for its kind fails with
 * ClassCastException on the first focus change.
 */
package app.profile.diploma

import android.view.View
import app.analytics.AnalyticsTracker
import com.google.android.material.textfield.TextInputLayout
import ru.melrivel.app2.features.profile.settings.ui.diploma.ProfileDiplomaFragment
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ProfileFocusChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as ProfileDiplomaFragment
                if (hasFocus) {
                    fragment.settings.logEvent("DiplomaProfile",
                        "PROFILE-SETTINGS-CERTIFICATES_CLICK_NAME"
                    )
                }
            }
            1 -> {
                val fragment = this.target as ProfileSettingsFragment
                if (hasFocus) {
                    fragment.settings.logEvent("PROFILE-SETTINGS",
                        "PROFILE-SETTINGS_CLICK_NAME"
                    )
                }
            }
            else -> {
                val layout = this.target as TextInputLayout
                if (hasFocus) {
                    layout.error = null
                }
            }
        }
    }
}
