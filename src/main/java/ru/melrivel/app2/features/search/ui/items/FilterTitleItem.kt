/*
 * Shows a filter title from a string resource, clickable only when an onClick callback is given.
 * The resource id is both the item id and the only field compared for content.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemFilterTitleBinding

class FilterTitleItem(
    @StringRes val titleResId: Int,
    private val onClick: (() -> Unit)? = null
) : BindableItem<ItemFilterTitleBinding>(titleResId.toLong()) {

    val title: Int
        get() = titleResId

    override fun bind(viewBinding: ItemFilterTitleBinding, position: Int) {
        with(viewBinding.tvFilterTitle) {
            setText(titleResId)
            // The enabled state follows whether onClick exists, and the arrow drawable appears
            // only when enabled, so a title without a callback shows no arrow.
            isEnabled = onClick != null
            setOnClickListener {
                onClick?.invoke()
            }
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isEnabled) R.drawable.ic_blue_arrow_right else 0, 0)
        }
    }

    override fun getLayout(): Int = R.layout.item_filter_title

    override fun initializeViewBinding(view: View): ItemFilterTitleBinding {
        return ItemFilterTitleBinding.bind(view)
    }

    /**
     * onClick is left out of the comparison, so two titles with the same string but different
     * callbacks count as the same content and are not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is FilterTitleItem && other.titleResId == titleResId
}
