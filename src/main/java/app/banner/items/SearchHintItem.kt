/*
 * A single list row showing the search hint in an edit text, whose clicks go to an
 * OnClickDispatcher built from this item and code 11.
 */
package app.banner.items

import android.view.View
import app.dispatch.OnClickDispatcher
import app.ui.binding.ItemFilterBinding
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

/**
 * The fixed id -100 makes every instance of this item count as the same list entry.
 */
class SearchHintItem(
    val onClick: () -> Unit
) : BindableItem<ItemFilterBinding>(-100L) {

    override fun getLayout(): Int = R.layout.item_filter

    override fun initializeViewBinding(view: View): ItemFilterBinding {
        return ItemFilterBinding.bind(view)
    }

    override fun bind(viewBinding: ItemFilterBinding, position: Int) {
        with(viewBinding.editText) {
            hint = context.getString(R.string.search_hint)
            setOnClickListener(OnClickDispatcher(this@SearchHintItem, 11))
        }
    }
}
