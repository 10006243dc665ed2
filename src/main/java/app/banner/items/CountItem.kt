/*
 * Shows one count as a card in a Groupie list. The count is formatted into the card's text and
 * also serves as the stable item id. The selected flag picks the card and text colours.
 */
package app.banner.items

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.ClickDispatcher2
import app.ui.binding.CountBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

class CountItem(private val count: Int, val onClick: (Int) -> Unit, private val selected: Boolean) : BindableItem<CountBinding>(count.toLong()) {

    override fun getLayout(): Int = R.layout.item_count

    /**
     * Items with the same count but a different selection are not the same item, so toggling
     * selection replaces the entry rather than only rebinding it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CountItem && count == other.count && selected == other.selected

    override fun bind(viewBinding: CountBinding, position: Int) {
        val root = viewBinding.root
        val countText = String.format(root.context.getString(R.string.search_count), count)
        viewBinding.count.text = countText
        val bgColor: Int
        val textColor: Int
        // Both colours are set on every bind, so a recycled card never keeps the colours of the
        // item it showed before.
        if (selected) {
            bgColor = ContextCompat.getColor(root.context, R.color.melrivel_accent)
            textColor = Color.WHITE
        } else {
            bgColor = Color.WHITE
            textColor = Color.BLACK
        }
        viewBinding.card.setCardBackgroundColor(bgColor)
        viewBinding.count.setTextColor(textColor)
        viewBinding.card.setOnClickListener(ClickDispatcher2(this, 20))
    }

    override fun initializeViewBinding(view: View): CountBinding {
        return CountBinding.bind(view)
    }
}
