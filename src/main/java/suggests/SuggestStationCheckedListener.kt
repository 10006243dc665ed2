package suggests

import android.widget.CompoundButton
import ru.melrivel.app2.features.search.ui.items.SubwayStationSuggestItem

/**
 * Checkbox listener of a subway station suggestion row: the row's station takes the new checked
 * state (changed in place) and is passed to the row's click handler.
 */
internal class SuggestStationCheckedListener(
    private val item: SubwayStationSuggestItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val station = item.suggestResult.data
        station.isSelected = isChecked
        item.onClick(station)
    }
}
