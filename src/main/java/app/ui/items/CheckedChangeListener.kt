/*
 * Routes a CompoundButton's checked change to one of two list items chosen by type. Type 0
 * forwards the new state to the profile resume rows' view model. Any other type marks the subway
 * station suggestion as selected or not and reports it to the item.
 */
package app.ui.items

import adapter.ListItem
import android.widget.CompoundButton
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import app.banner.items.SubwayStationSuggestItem

internal class CheckedChangeListener(
    private val target: ListItem,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The target must match the type, or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val rows = target as ItemProfileResumeRows
                rows.viewModel.onSwitchCheckedChange(isChecked)
            }
            else -> {
                val item = target as SubwayStationSuggestItem
                val station = item.suggestResult.value
                // The station is changed in place before it is passed on, so the item receives it
                // already updated.
                station.selected = isChecked
                item.onStationSelected(station)
            }
        }
    }

}
