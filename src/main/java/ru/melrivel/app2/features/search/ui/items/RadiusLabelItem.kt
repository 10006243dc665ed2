/*
 * Selectable radius chip for a Groupie list: the radius is also the item id, bind fills the km
 * label and uses the primary colour when the chip is selected, and a tap passes the radius back to
 * the caller.
 */
package ru.melrivel.app2.features.search.ui.items

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemRadiusLabelBinding

class RadiusLabelItem(
    val radius: Int,
    private val selected: Boolean,
    private val onClickListener: (radius: Int) -> Unit
) : BindableItem<ItemRadiusLabelBinding>(radius.toLong()) {

    override fun getLayout() =
        R.layout.item_radius_label

    override fun initializeViewBinding(view: View) =
        ItemRadiusLabelBinding.bind(view)

    override fun bind(viewBinding: ItemRadiusLabelBinding, position: Int) {
        viewBinding.tvRadiusLabel.text =
            String.format(
                viewBinding.root.context.getString(R.string.radius_label_km),
                radius
            )
        val (backgroundColor, textColor) = if (selected) {
            Pair(
                ContextCompat.getColor(viewBinding.root.context, R.color.colorPrimary),
                Color.WHITE
            )
        } else {
            Pair(Color.WHITE, Color.BLACK)
        }
        viewBinding.cvRadiusLabel.setCardBackgroundColor(backgroundColor)
        viewBinding.tvRadiusLabel.setTextColor(textColor)

        viewBinding.cvRadiusLabel.setOnClickListener {
            onClickListener(this.radius)
        }
    }

    /**
     * Because selected is part of the identity check, a change in selection counts as a different
     * item rather than an update in place. For example, radius 5 going from unselected to selected
     * is diffed as a removal plus an insertion.
     */
    override fun isSameAs(other: Item<*>) =
        other is RadiusLabelItem && radius == other.radius && selected == other.selected

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
