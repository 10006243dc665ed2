/*
 * Shows one section heading in search results, with its text read from a string resource at bind
 * time. The resource id also serves as the Groupie item id, so two headings built from the same
 * string count as the same item.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemSearchContentTitleBinding

class ContentTitleItem(
    @StringRes private val titleResId: Int
) : BindableItem<ItemSearchContentTitleBinding>(titleResId.toLong()) {

    override fun bind(viewBinding: ItemSearchContentTitleBinding, position: Int) {
        with(viewBinding.tvSearchContentTitle) { text = context.getString(titleResId) }
    }

    override fun getLayout(): Int = R.layout.item_search_content_title

    override fun initializeViewBinding(view: View): ItemSearchContentTitleBinding = ItemSearchContentTitleBinding.bind(view)

    /**
     * Content matches when other is this very instance, or is exactly a ContentTitleItem with the
     * same resource id. Comparing javaClass exactly means a subclass never matches, and the cast
     * only runs after that check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = when (this) {
        other -> true
        else -> when (other.javaClass) {
            ContentTitleItem::class.java -> titleResId == (other as ContentTitleItem).titleResId
            else -> false
        }
    }
}
