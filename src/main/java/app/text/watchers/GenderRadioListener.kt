/*
 * Handles the gender choice in a bottom sheet: the checked radio id is mapped to a gender and sent
 * to the fragment's view model, then the sheet closes.
 */
package app.text.watchers

import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment

class GenderRadioListener(
    private val fragment: CreateResumeUserInfoFragment,
    private val dialog: BottomSheetDialog
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbMale -> {
                fragment.viewModel.onGenderSelected(DataGender.MALE)
            }
            R.id.rbFemale -> {
                fragment.viewModel.onGenderSelected(DataGender.FEMALE)
            }
        }
        // Runs for every checked id, so an id matching neither button still closes the sheet
        // without selecting a gender.
        dialog.dismiss()
    }
}
