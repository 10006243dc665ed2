/*
 * Handles a profile-settings click by action code. Action 0 logs the region-click analytics event
 * and then opens the avatar picker, and any other value shows the loader.
 */
package listeners

import android.view.View
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ProfileSettingsRegionClickListener(
    private val fragment: ProfileSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The event is sent before the picker call, so it is recorded even if opening the
                // picker throws.
                AnalyticsTracker.AnalyticsEvents.trackEvent(
                    fragment.settings,
                    "PROFILE-SETTINGS",
                    "PROFILE-SETTINGS_CLICK_REGION"
                )
                fragment.viewModel.showAvatarPicker()
            }
            else -> fragment.viewModel.showLoader()
        }
    }
}
