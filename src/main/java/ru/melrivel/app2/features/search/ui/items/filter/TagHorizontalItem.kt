/*
 * Shows one filter tag as a Groupie list item, styled by the selected flag of its FilterData.
 * Groupie inflates the layout and gets the binding from initializeViewBinding. It then calls bind,
 * which styles and fills the tag text and attaches a click handler built from this item.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import listeners.CityClickListener

import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.databinding.ItemFilterTagItemBinding

/**
 * The item id is the hash code of the tag name, so tags with equal names get equal ids.
 */
class TagHorizontalItem(
    filterCarouselData: FilterData,
    setOnClickListener: (FilterData) -> Unit
) : BindableItem<ItemFilterTagItemBinding>(filterCarouselData.name.hashCode().toLong()) {

    @JvmField
    val filterData: FilterData = filterCarouselData

    @JvmField
    val clickListener: (FilterData) -> Unit = setOnClickListener

    override fun getLayout(): Int = R.layout.item_filter_tag_item

    @SuppressLint("DefaultLocale")
    override fun bind(viewBinding: ItemFilterTagItemBinding, position: Int) {
        with(viewBinding) {
            val isSelected = filterData.selected
            val context = viewBinding.root.context
            // Selected tags get the selected background with white text. All others get the
            // unselected background with black text.
            val (background, textColor) = if (isSelected) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.background_tag_selected
                ) to Color.WHITE
            } else {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.background_tag_unselected
                ) to Color.BLACK
            }

            with(tvFilterTagName) {
                setBackground(background)
                setTextColor(textColor)
            }

            tvFilterTagName.text = filterData.name.capitalize()

            // The listener is handed the whole item, so both filterData and clickListener are
            // reachable from it.
            root.setOnClickListener(CityClickListener(this@TagHorizontalItem))
        }
    }

    /**
     * Wraps the view Groupie inflated from getLayout.
     */
    override fun initializeViewBinding(view: View): ItemFilterTagItemBinding {
        return ItemFilterTagItemBinding.bind(view)
    }

    companion object {
        const val defaultIndex = 0
    }
}
