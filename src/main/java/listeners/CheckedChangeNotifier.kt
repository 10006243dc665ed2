/*
 * Handles a checked-state change in one of two ways chosen by kind. Kind 0 casts target to the
 * profile settings screen, logs the has-children analytics event with the new value, and then
 * passes that value to the view model. Any other kind rebuilds the toggle item's SelectableData
 * with the new flag before handing it to the item's callback.
 */
package listeners

import android.widget.CompoundButton
import checkable.SelectableToggleItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class CheckedChangeNotifier(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (target as ProfileSettingsFragment).run {
                analytics.track(
                    screenName = "PROFILE-SETTINGS",
                    eventName = "PROFILE-SETTINGS_CLICK_HAS-CHILDREN",
                    dataList = mapOf(
                        "has_children" to isChecked
                    )
                )
                viewModel.onChildrenSwitchChecked(isChecked)
            }

            else -> (target as SelectableToggleItem).run {
                // Replacing selectedData before the callback means a later read of the item shows
                // the same state the callback saw.
                selectedData = SelectableData(selectedData.data, isChecked)
                onCheckedChange(selectedData)
            }
        }
    }
}
