/*
 * Draws one subway line row in a Groupie expandable list, with a color swatch, the line name, an
 * expand or collapse icon and a tri-state checkbox. Groupie hands the owning group to
 * setExpandableGroup, and the item keeps it only if it is a SubwayLineGroup. bind keeps the view
 * binding, sends row clicks to toggle expansion and checkbox clicks to the group's line callback,
 * then refreshes the icon and the checkbox. checkSelectedState works out the checkbox from the
 * stations' isSelected flags and can be called again while the row is bound. After unbind it does
 * nothing.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemSubwayLineBinding
import ru.melrivel.app2.features.search.domain.models.SubwayLine

class SubwayLineItem(
    val subwayLine: SubwayLine
) : BindableItem<ItemSubwayLineBinding>(subwayLine.id.toLong()), ExpandableItem {

    /**
     * Kept from bind until unbind so the icon and checkbox can be refreshed later without a
     * rebind. While it is null, updateExpandIcon and checkSelectedState do nothing.
     */
    private var binding: ItemSubwayLineBinding? = null
    /**
     * Stays null if the group is not a SubwayLineGroup, and then both click handlers have no
     * effect.
     */
    private var expandableGroup: SubwayLineGroup? = null

    private fun updateExpandIcon() {
        binding?.ibSubwayLineExpand?.setImageResource(
            if (expandableGroup?.isExpanded == true) {
                R.drawable.ic_subway_collapse
            } else {
                R.drawable.ic_subway_expand
            }
        )
    }

    override fun bind(viewBinding: ItemSubwayLineBinding, position: Int) {
        binding = viewBinding
        // The icon is refreshed straight after the toggle so it matches the group's new expanded
        // state.
        viewBinding.root.setOnClickListener { expandableGroup?.onToggleExpanded(); updateExpandIcon() }
        viewBinding.csvSubwayLineColor.setColors(listOfNotNull(subwayLine.color))
        viewBinding.tvSubwayLineName.text = subwayLine.name
        // Passes the checkbox state as it is after the click has toggled it.
        viewBinding.cbLineSelector.setOnClickListener { expandableGroup?.onLineChecked(viewBinding.cbLineSelector.isChecked) }
        updateExpandIcon()
        checkSelectedState()
    }

    fun checkSelectedState() {
        binding?.let { binding ->
            var isSomeSelected = false
            var isSomeNotSelected = false
            // With stations [selected, not selected] both flags become true, so the box is checked
            // and partial. With all stations selected it is checked only. A null or empty list
            // leaves both flags false, so the box is unchecked.
            subwayLine.subwayStations?.forEach { station ->
                if (station.isSelected) {
                    isSomeSelected = true
                } else {
                    isSomeNotSelected = true
                }
            }
            // Checked when any station is selected; the second flag marks a partial selection
            binding.cbLineSelector.setChecked(isSomeSelected, isSomeSelected && isSomeNotSelected)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSubwayLineBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    override fun getLayout(): Int {
        return R.layout.item_subway_line
    }

    override fun initializeViewBinding(view: View): ItemSubwayLineBinding {
        return ItemSubwayLineBinding.bind(view)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = if (onToggleListener is SubwayLineGroup) onToggleListener else null
    }
}
