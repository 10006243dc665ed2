/*
 * Applies the gender picked in the bottom sheet's radio group to the fragment's view model, then
 * closes the sheet. A checked id other than rbMale or rbFemale sets the gender to null.
 */
package resume.generalinfo

import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment

class GenderCheckedListener(
    private val fragment: ResumeGeneralInfoFragment,
    private val bottomSheet: BottomSheetDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val gender = when (checkedId) {
            R.id.rbMale -> DataGender.MALE
            R.id.rbFemale -> DataGender.FEMALE
            else -> null
        }
        fragment.viewModel.setGender(gender)
        bottomSheet.dismiss()
    }
}
