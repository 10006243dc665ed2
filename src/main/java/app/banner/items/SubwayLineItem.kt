/*
 * Shows one subway line as an expandable header row with its colour, name, an expand chevron and a
 * tri-state checkbox summarising its stations. Groupie hands it its ExpandableGroup, which is kept
 * only if it is a SubwayLineGroup. The binding is held from bind until unbind, so
 * updateCheckboxState can refresh the checkbox after a click handled elsewhere. While unbound it
 * does nothing.
 */
package app.banner.items

import android.view.View
import app.models.SubwayLine
import app.text.watchers.ClickAdapter
import app.ui.binding.ImageRowBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.ui.items.SubwayLineGroup

class SubwayLineItem(val subwayLine: SubwayLine) :
    BindableItem<ImageRowBinding>(subwayLine.id), ExpandableItem {

    var lineGroup: SubwayLineGroup? = null
    var binding: ImageRowBinding? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        // A group of any other type leaves lineGroup null. That shows the right-pointing chevron
        // and makes checkbox clicks skip the station updates.
        lineGroup = onToggleListener as? SubwayLineGroup
    }

    override fun getLayout(): Int = R.layout.item_line

    override fun initializeViewBinding(view: View): ImageRowBinding {
        return ImageRowBinding.bind(view)
    }

    override fun bind(viewBinding: ImageRowBinding, position: Int) {
        binding = viewBinding
        viewBinding.root.setOnClickListener(ClickAdapter(this, 8))
        // A null colour gives an empty list rather than a null entry.
        val colors = listOfNotNull(subwayLine.color)
        viewBinding.circles.setColors(colors)
        viewBinding.name.text = subwayLine.name
        // Kind 0 makes DispatchingClickListener treat this checkbox as the line's and apply its
        // state to every station.
        viewBinding.checkbox.setOnClickListener(DispatchingClickListener(0, viewBinding.checkbox, this))

        binding?.let { bind ->
            val group = lineGroup
            bind.icon.setImageResource(
                if (group != null && group.isExpanded) {
                    R.drawable.ic__chevron_down
                } else {
                    R.drawable.ic_chevron_right
                }
            )
        }
        updateCheckboxState()
    }

    override fun unbind(viewHolder: GroupieViewHolder<ImageRowBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    // Checked when any station is selected, partial when only some are
    fun updateCheckboxState() {
        val binding = binding ?: return
        var allChecked = true
        var anyChecked = false
        // Example: three stations with one selected give anyChecked true and allChecked false, so
        // the state is partial. A null or empty station list gives neither checked nor partial.
        subwayLine.subwayStations?.forEach { station ->
            if (station.isSelected) {
                anyChecked = true
            } else {
                allChecked = false
            }
        }
        val partial = anyChecked && !allChecked
        binding.checkbox.setState(anyChecked, partial)
    }
}
