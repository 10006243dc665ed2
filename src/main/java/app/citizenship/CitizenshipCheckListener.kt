/*
 * Forwards every checked-state change of a compound button to the fragment's view model, without
 * using the button itself.
 */
package app.citizenship

import android.widget.CompoundButton
import ru.melrivel.app2.features.lanvoro.ui.citizenship.CitizenshipSuggesterResultFragment

class CitizenshipCheckListener(private val fragment: CitizenshipSuggesterResultFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.onCheckboxChanged(isChecked)
    }
}
