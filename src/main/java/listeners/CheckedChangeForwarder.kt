/*
 * Routes a switch's checked-state change to a target picked by kind, casting target to the type
 * that kind needs, so a mismatched pair throws ClassCastException. Kind 0 tracks an analytics
 * event and then updates the profile view model, kind 1 records the flag in the resume settings
 * values, and any other kind calls target as a (Boolean) -> Unit.
 */
package listeners

import android.widget.CompoundButton
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment

class CheckedChangeForwarder(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (target as ProfileSettingsFragment).run {
                analytics.track(
                    screenName = "PROFILE-SETTINGS",
                    eventName = "PROFILE-SETTINGS_CLICK_IS-MARRIED",
                    dataList = mapOf(
                        "is_married" to isChecked
                    )
                )
                // The analytics event is sent before the view model sees the new value.
                viewModel.onMarriedSwitchChecked(isChecked)
            }

            1 -> (target as ResumeSettingFragment).viewModel.settingValues.put("hiddenLastWork", isChecked)

            else -> (target as (Boolean) -> Unit).invoke(isChecked)
        }
    }
}
