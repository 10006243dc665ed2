/*
 * Shows one subway station row with a colour circle, the station name and a checkbox tied to the
 * station's isSelected flag. A full bind sets everything. A bind whose first payload is a Boolean
 * only updates the flag and checkbox, which is how a line checkbox click reaches stations. One
 * listener instance is detached around every programmatic change and on unbind.
 */
package app.banner.items

import android.view.View
import android.view.ViewGroup
import app.ui.binding.StationItemBinding
import listeners.CheckedChangeHandler
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.subway.SubwayStation
import vacancy.ui.ClickHandler

class SubwayStationItem(
    val subwayStation: SubwayStation,
    private val lineCode: String?,
    val onSubwayStationSelectedChangeListener: (SubwayStation) -> Unit
) : BindableItem<StationItemBinding>(subwayStation.id) {

    /**
     * Always true, so the circle's start margin is always ds_normal.
     */
    private val indented: Boolean = true

    private val checkedChangeListener = CheckedChangeHandler(this, 2)

    override fun getLayout(): Int = R.layout.item_station

    override fun initializeViewBinding(view: View): StationItemBinding {
        return StationItemBinding.bind(view)
    }

    override fun bind(viewBinding: StationItemBinding, position: Int) {
        val colors = listOfNotNull(lineCode)
        val circle = viewBinding.circle
        circle.setColors(colors)
        // Assumes the circle's layout params support margins; the cast throws otherwise.
        val marginParams = circle.layoutParams as ViewGroup.MarginLayoutParams
        val marginDim = if (indented) R.dimen.ds_normal else R.dimen.ds_medium
        marginParams.marginStart = circle.context.resources.getDimensionPixelSize(marginDim)
        circle.layoutParams = marginParams
        val name = subwayStation.name
        viewBinding.tvSubwayStationName.text = name
        val checked = subwayStation.isSelected
        val checkbox = viewBinding.checkbox
        // Without detaching first, setting isChecked on a recycled row would fire the listener and
        // report a change the user never made.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checked
        checkbox.setOnCheckedChangeListener(checkedChangeListener)
        viewBinding.root.setOnClickListener(ClickHandler(2, viewBinding, viewBinding))
    }

    override fun bind(viewBinding: StationItemBinding, position: Int, payloads: List<Any>) {
        // An empty payload list or a non-Boolean first payload falls back to the full bind.
        val isChecked = (payloads.firstOrNull() as? Boolean)
        if (isChecked != null) {
            subwayStation.isSelected = isChecked

            val checkbox = viewBinding.checkbox
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = isChecked
            checkbox.setOnCheckedChangeListener(checkedChangeListener)
        } else {
            bind(viewBinding, position)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<StationItemBinding>) {
        super.unbind(viewHolder)

        val checkbox = viewHolder.binding.checkbox
        // Keeps a recycled view from calling back into this item once it shows another station.
        checkbox.setOnCheckedChangeListener(null)
    }
}
