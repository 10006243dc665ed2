/*
 * A title row whose root view's selected state follows the selected flag, with clicks going to a
 * ClickHandler built from this item and code 6.
 */
package app.banner.items

import android.view.View
import app.search.binding.SelectableTitleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import listeners.ClickHandler
import ru.melrivel.app2.R

class SelectableTitleItem(
    private val title: String,
    private val selected: Boolean,
    val onClick: () -> Unit
) : BindableItem<SelectableTitleBinding>(title.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_select_title

    override fun initializeViewBinding(view: View): SelectableTitleBinding {
        return SelectableTitleBinding.bind(view)
    }

    override fun bind(viewBinding: SelectableTitleBinding, position: Int) {
        viewBinding.text.text = title
        // Setting isSelected lets state-list drawables and colours in the layout react to the
        // selection.
        viewBinding.root.isSelected = selected
        viewBinding.root.setOnClickListener(ClickHandler(this, 6))
    }

    /**
     * Comparing selected as well means a change in selection alone makes the row rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SelectableTitleItem && other.title == title && other.selected == selected
    }
}
