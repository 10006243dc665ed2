/*
 * A checked-change listener where kind picks one of three actions. Kind 0 enables submit while
 * either the personal-data or the offer checkbox is checked. Kind 1 stores the state under
 * "hiddenContacts" in the view model's settings state. Any other kind updates a SwitchItem. target
 * must be of the type its kind expects, or the cast throws.
 */
package listeners2

import agreementsbinding.AgreementsBinding
import android.widget.CompoundButton
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment
import app.ui.items3.SwitchItem

/**
 * Checked-change listener shared by several screens; [kind] selects the handler.
 */
class ToggleCheckListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val binding = target as AgreementsBinding
                binding.submitButton.isEnabled = binding.personalDataCheckbox.isChecked || binding.offerCheckbox.isChecked
            }
            1 -> {
                val fragment = target as ResumeSettingFragment
                fragment.viewModel.settingsState.put("hiddenContacts", isChecked)
            }
            else -> {
                val item = target as SwitchItem
                // The selection is replaced with a new SelectableData that keeps the same data,
                // and this happens before the callback, so onCheckedChange sees the updated item.
                item.selectableItem = SelectableData(item.selectableItem.data, isChecked)
                item.onCheckedChange.invoke(isChecked)
            }
        }
    }
}
