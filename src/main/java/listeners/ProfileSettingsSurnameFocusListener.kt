/*
 * Logs a profile-settings surname analytics event each time the field gains focus, and logs
 * nothing when focus is lost. The tracker settings are read from the fragment.
 */
package listeners

import android.view.View
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ProfileSettingsSurnameFocusListener(
    private val fragment: ProfileSettingsFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            AnalyticsTracker.AnalyticsEvents.trackEvent(
                fragment.settings,
                "PROFILE-SETTINGS",
                "PROFILE-SETTINGS_CLICK_SURNAME"
            )
        }
    }
}
