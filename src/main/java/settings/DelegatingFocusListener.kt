/*
 * Depending on kind, either clears a TextInputLayout's error or logs a profile-settings analytics
 * event when the view gains focus. Losing focus does nothing in either branch.
 */
package settings

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

// Focus listener shared by several screens; kind selects what is done with the target.
class DelegatingFocusListener(private val target: Any, private val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only kind 0 casts target to TextInputLayout; any other value casts it to
        // ProfileSettingsFragment, so a target of the wrong type throws ClassCastException on the
        // first focus gain.
        when (kind) {
            0 -> {
                if (hasFocus) {
                    (target as TextInputLayout).setError(null)
                }
            }
            else -> {
                if (hasFocus) {
                    AnalyticsTracker.AnalyticsEvents.trackEvent(
                        (target as ProfileSettingsFragment).getSettings(),
                        "PROFILE-SETTINGS",
                        "PROFILE-SETTINGS_CLICK_SECOND-NAME"
                    )
                }
            }
        }
    }


}
