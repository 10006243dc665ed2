/*
 * Shows a station from search suggestions using the station row layout. The base suggest item gets
 * its text from suggestText and its target view from getSuggestTextView, and bind calls super
 * first so that part runs before the rest. This class then adds the line color and the saved
 * selection. Checkbox changes go to a SuggestStationCheckedListener built around this item, and
 * unbind removes that listener again.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import android.widget.TextView
import com.xwray.groupie.viewbinding.GroupieViewHolder
import suggests.SuggestStationCheckedListener
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.databinding.ItemSubwayStationBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.BaseSuggestItem

internal class SubwayStationSuggestItem(
    val suggestResult: SuggestResult<SubwayStation>,
    val onClick: (SubwayStation) -> Unit
) : BaseSuggestItem<ItemSubwayStationBinding>(
    suggestResult.data.id.toLong(),
    suggestResult
) {

    /**
     * Fixed when the item is built, from the station name at that moment.
     */
    override val suggestText: CharSequence = suggestResult.data.name

    override fun getSuggestTextView(viewBinding: ItemSubwayStationBinding): TextView {
        return viewBinding.tvSubwayStationName
    }

    override fun bind(viewBinding: ItemSubwayStationBinding, position: Int, payloads: List<Any>) {
        super.bind(viewBinding, position, payloads)
        viewBinding.csvSubwayStationColor.setColors(listOfNotNull(suggestResult.data.color))
        // setChecked runs before the listener is attached, and unbind clears any earlier listener,
        // so restoring the saved state reports no change.
        viewBinding.cbSubwayStationSelector.run {
            setChecked(suggestResult.data.isSelected)
            setOnCheckedChangeListener(SuggestStationCheckedListener(this@SubwayStationSuggestItem))
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSubwayStationBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.cbSubwayStationSelector.setOnCheckedChangeListener(null)
    }

    override fun getLayout(): Int {
        return R.layout.item_subway_station
    }

    override fun initializeViewBinding(view: View): ItemSubwayStationBinding {
        return ItemSubwayStationBinding.bind(view)
    }
}
