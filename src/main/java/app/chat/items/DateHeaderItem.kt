/*
 * Shows a date label as a list header. Its item id is the hash of the date string, and isSameAs
 * compares the strings themselves, so two headers built from equal dates count as the same item.
 */
package app.chat.items

import android.view.View
import app.chat.R
import app.chat.databinding.ItemDateHeaderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class DateHeaderItem(
    private val date: String
) : BindableItem<ItemDateHeaderBinding>(date.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_date_header

    override fun isSameAs(other: Item<*>): Boolean {
        return other is DateHeaderItem && other.date == this.date
    }

    override fun bind(viewBinding: ItemDateHeaderBinding, position: Int) {
        viewBinding.dateText.text = date
    }

    override fun initializeViewBinding(view: View): ItemDateHeaderBinding {
        return ItemDateHeaderBinding.bind(view)
    }
}
