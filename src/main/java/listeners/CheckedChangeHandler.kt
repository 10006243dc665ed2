/*
 * Forwards a checkbox or switch change to one of four handlers chosen by kind, casting target to
 * the type each kind expects. Kinds 0 and 1 pass the flag to a profile or resume settings view
 * model. Kind 2 and the default first write the new state into the list item's own data, then call
 * that item's callback with it.
 */
package listeners

import android.widget.CompoundButton
import app.ui.items3.SelectableCheckBoxItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment
import suggest.SuggestItem

class CheckedChangeHandler(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (target as ProfileSettingsFragment).viewModel.onSwitchChecked(isChecked)

            1 -> (target as ResumeSettingFragment).viewModel.settingValues.put("hiddenFullName", isChecked)

            2 -> (target as SuggestItem<Any>).run {
                // The item is marked before onSelectedChange runs, so the callback receives it
                // already carrying the new state.
                item.isSelected = isChecked
                onSelectedChange(item)
            }

            else -> (target as SelectableCheckBoxItem).run {
                // A new SelectableData keeps the old data and takes the new flag, so the callback
                // gets the updated pair.
                selectedData = SelectableData(selectedData.data, isChecked)
                onCheckedChange(selectedData)
            }
        }
    }
}
