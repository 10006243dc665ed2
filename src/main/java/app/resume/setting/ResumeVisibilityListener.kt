/*
 * Maps the checked radio button in the resume visibility group to a VisibilitySetting. The result
 * is written straight into the fragment's view model.
 */
package app.resume.setting

import android.widget.RadioGroup
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment

class ResumeVisibilityListener(
    val fragment: ResumeSettingFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Any other ID maps to null and is written as such. This includes -1, which RadioGroup
        // passes when its check is cleared.
        val setting: VisibilitySetting? = when (checkedId) {
            R.id.rbVisibilityAll -> VisibilitySetting.ALL
            R.id.rbVisibilityRegistered -> VisibilitySetting.REGISTERED
            R.id.rbVisibilityResponded -> VisibilitySetting.RESPONDED
            else -> null
        }
        fragment.viewModel.visibilitySetting.value = setting
    }
}
