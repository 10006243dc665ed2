/*
 * Shows one subway station suggestion row built on BaseSuggestTextItem, with the station's id as
 * item id. The station name is the label, and the name TextView is the view returned for it. Every
 * bind, payload or not, runs the inherited bind and then sets the colour circle and checkbox from
 * the station.
 */
package app.banner.items

import android.view.View
import android.widget.TextView
import app.ui.binding.StationItemBinding
import app.ui.items.CheckedChangeListener
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.subway.SubwayStation
import search.SuggestResult
import suggest3.BaseSuggestTextItem

class SubwayStationSuggestItem(
    private val suggestResult: SuggestResult<SubwayStation>,
    val onStationSelected: (SubwayStation) -> Unit
) : BaseSuggestTextItem<StationItemBinding>(suggestResult.data.id, suggestResult) {

    private val label: String = suggestResult.data.name

    override fun getLayout(): Int = R.layout.item_station

    override fun unbind(viewHolder: GroupieViewHolder<StationItemBinding>) {
        super.unbind(viewHolder)

        val binding = viewHolder.binding
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    override fun bind(viewBinding: StationItemBinding, position: Int, payloads: List<Any>) {
        // Payloads are ignored, and the inherited bind runs first so the station-specific values
        // below are applied last.
        bind(viewBinding, position)
        viewBinding.circle.setColors(listOfNotNull(suggestResult.data.color))
        viewBinding.checkbox.isChecked = suggestResult.data.isSelected
        // The listener is attached only after the checkbox state is set, so this bind's own change
        // is not reported to it.
        viewBinding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    override fun initializeViewBinding(view: View): StationItemBinding {
        return StationItemBinding.bind(view)
    }

    override fun getLabel(): CharSequence = label

    override fun getTextView(viewBinding: StationItemBinding): TextView = viewBinding.tvSubwayStationName
}
