/*
 * Applies the gender picked in a bottom-sheet radio group to the profile view model, then closes
 * the sheet.
 */
package listeners

import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class GenderCheckedListener(
    private val fragment: ProfileSettingsFragment,
    private val dialog: BottomSheetDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.maleRb -> fragment.viewModel.setGender(DataGender.MALE)
            R.id.femaleRb -> fragment.viewModel.setGender(DataGender.FEMALE)
        }
        // Runs for any checked id, so an unmatched id still closes the sheet without changing the
        // gender.
        dialog.dismiss()
    }
}
