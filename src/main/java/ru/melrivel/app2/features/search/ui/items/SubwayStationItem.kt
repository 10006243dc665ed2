/*
 * Draws one selectable station row. bind sets the swatch color, a start margin chosen by
 * largeMargin, the name and the checkbox. A checkbox change writes isSelected into the shared
 * SubwayStation object and then calls the listener. A bind whose first payload is a Boolean
 * updates only the checkbox. Every time the checkbox is set from code, the listener is detached
 * first, so only user changes reach the callback.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import android.widget.CompoundButton
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.databinding.ItemSubwayStationBinding

class SubwayStationItem(
    val subwayStation: SubwayStation,
    private val color: String?,
    private val largeMargin: Boolean = false,
    val onSubwayStationSelectedChangeListener: (SubwayStation) -> Unit
) : BindableItem<ItemSubwayStationBinding>(subwayStation.id.toLong()) {

    /**
     * A single instance, so it can be detached and attached again around setChecked. It changes
     * the station model itself, so anything else holding the same SubwayStation sees the new
     * value.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        subwayStation.isSelected = isChecked
        onSubwayStationSelectedChangeListener(subwayStation)
    }

    override fun bind(viewBinding: ItemSubwayStationBinding, position: Int) {
        viewBinding.csvSubwayStationColor.setColors(listOfNotNull(color))
        // The cast fails if the parent does not give margin layout params. The params are assigned
        // back so the new margin takes effect.
        val lp = viewBinding.csvSubwayStationColor.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = viewBinding.csvSubwayStationColor.context.resources.getDimensionPixelSize(
            if (largeMargin) {
                R.dimen.subway_station_item_margin_large
            } else {
                R.dimen.subway_station_item_margin_default
            }
        )
        viewBinding.csvSubwayStationColor.layoutParams = lp

        viewBinding.tvSubwayStationName.text = subwayStation.name

        val isSelected = subwayStation.isSelected
        viewBinding.cbSubwayStationSelector.run {
            // Without this, setChecked would fire the old listener and report a change the user
            // never made each time a row is bound or recycled.
            setOnCheckedChangeListener(null)
            setChecked(isSelected)
            setOnCheckedChangeListener(checkedChangeListener)
        }

        // A click anywhere on the row toggles the box, which then goes through
        // checkedChangeListener just like a direct tap.
        viewBinding.root.setOnClickListener { viewBinding.cbSubwayStationSelector.toggle() }
    }

    override fun bind(viewBinding: ItemSubwayStationBinding, position: Int, payloads: List<Any>) {
        // With payloads [true], the station is marked selected and only the box is updated, with
        // no rebind of name or margin. An empty list or a non-Boolean payload goes to super.
        val payload = payloads.firstOrNull() as? Boolean
        if (payload != null) {
            subwayStation.isSelected = payload
            viewBinding.cbSubwayStationSelector.run {
                setOnCheckedChangeListener(null)
                setChecked(payload)
                setOnCheckedChangeListener(checkedChangeListener)
            }
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSubwayStationBinding>) {
        super.unbind(viewHolder)
        // Stops a recycled view from writing into this item's station.
        viewHolder.binding.cbSubwayStationSelector.setOnCheckedChangeListener(null)
    }

    override fun getLayout(): Int {
        return R.layout.item_subway_station
    }

    override fun initializeViewBinding(view: View): ItemSubwayStationBinding {
        return ItemSubwayStationBinding.bind(view)
    }
}
