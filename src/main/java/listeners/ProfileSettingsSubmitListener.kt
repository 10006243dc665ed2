/*
 * Handles a profile-settings click by action code. Action 0 logs the save-click analytics event
 * and then refreshes the view model, and any other value opens the gender picker.
 */
package listeners

import android.view.View
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ProfileSettingsSubmitListener(
    private val fragment: ProfileSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                AnalyticsTracker.AnalyticsEvents.trackEvent(
                    fragment.settings,
                    "PROFILE-SETTINGS",
                    "PROFILE-SETTINGS_CLICK_SAVE"
                )
                // Tracking runs first, so the save click is recorded before the refresh starts.
                fragment.viewModel.refresh()
            }
            else -> fragment.viewModel.showGenderPicker()
        }
    }
}
