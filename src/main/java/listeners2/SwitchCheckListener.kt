/*
 * A checked-change listener where kind picks the action. Kind 0 enables the submit button while at
 * least one of the personal-data and offer checkboxes is checked. Any other kind stores the new
 * state under "hiddenBirthdate" in the resume-setting view model's settings state.
 */
package listeners2

import agreementsbinding.AgreementsBinding
import android.widget.CompoundButton
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment

/**
 * Checked-change listener shared by two screens; [kind] selects the handler.
 */
class SwitchCheckListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val binding = target as AgreementsBinding
                // Reads both boxes instead of isChecked, so the result is right whichever box
                // fired. For example, personal data unchecked and offer checked leaves the button
                // enabled.
                binding.submitButton.isEnabled = binding.personalDataCheckbox.isChecked || binding.offerCheckbox.isChecked
            }
            else -> {
                val fragment = target as ResumeSettingFragment
                fragment.viewModel.settingsState.put("hiddenBirthdate", isChecked)
            }
        }
    }
}
