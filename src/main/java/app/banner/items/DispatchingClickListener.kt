/*
 * Handles clicks for several unrelated widgets through one View.OnClickListener, where kind
 * decides how first and second are cast and used. Kind 0 pushes a line's tri-state checkbox state
 * to all its stations. Kind 1 checks a radio item, and kind 2 forwards to a single-choose view
 * model. Any other value hands the search input's text to an accept listener. Callers must pass
 * the types their kind expects, or the casts throw ClassCastException.
 */
package app.banner.items

import android.view.View
import app.ui.binding2.RadioButtonBinding
import app.ui.items3.RadioButtonWithTextItem
import ru.melrivel.app2.components.TriStateCheckbox
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.SingleChooseStateAdditionalInfo
import ru.melrivel.app2.features.resume.createbysteps.ui.base.BaseSingleChooseStepFragment
import ru.melrivel.app2.components.ui.view.SearchInputView
import singlechoose.SingleChooseViewModel

// Shared click listener: [kind] selects which pair of objects the click acts on
class DispatchingClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val triStateCheckbox = first as TriStateCheckbox
                val subwayLineItem = second as SubwayLineItem
                val checkedState = triStateCheckbox.checked
                val isChecked = triStateCheckbox.isChecked
                subwayLineItem.lineGroup?.let { group ->
                    val newState = checkedState || isChecked
                    group.onSubwayLineChanged(group.subwayLine)
                    for (stationItem in group.stationItems) {
                        val station = stationItem.subwayStation
                        station.isSelected = newState
                        // Each station's model flag is set first. The Boolean given to
                        // notifyChanged is the payload that SubwayStationItem's three-argument
                        // bind applies to its checkbox without a full rebind.
                        group.onStationSelected(station, false)
                        stationItem.notifyChanged(newState)
                    }
                }
                // Runs even when there is no group, recomputing the line checkbox from the
                // stations' current flags.
                subwayLineItem.updateCheckboxState()
            }
            1 -> {
                val item = first as RadioButtonWithTextItem
                val binding = second as RadioButtonBinding
                // The item's flag and the button are both set before onClick runs.
                item.checked = true
                binding.rbItem.isChecked = true
                item.onClick()
            }
            2 -> {
                val fragment = first as BaseSingleChooseStepFragment
                val item = second as SingleChooseStateAdditionalInfo
                (fragment.viewModel as SingleChooseViewModel).onAdditionalInfoClicked(item)
            }
            else -> {
                val index = SearchInputView.UNSET
                val view = second as SearchInputView
                // A null Editable becomes a null string, which is passed to onAccept unchanged.
                val text = view.editText.text?.toString()
                (first as SearchInputView.AcceptClickListener).onAccept(text)
            }
        }
    }
}
