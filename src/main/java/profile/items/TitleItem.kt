/*
 * Clickable row with a title and an optional subtitle, keyed by an id the caller supplies. Content
 * comparison covers only the title and subtitle, so a changed click callback alone does not count
 * as a change.
 */
package profile.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.ItemTitleBinding
import ru.melrivel.app2.components.ui.extensions.setTextOrHide

class TitleItem(
    id: Int,
    private val onClick: () -> Unit,
    private val title: String,
    private val subtitle: String?,
) : BindableItem<ItemTitleBinding>(id.toLong()) {

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is TitleItem) return false
        return title == other.title && subtitle == other.subtitle
    }

    override fun getLayout(): Int = 2131558694

    override fun bind(viewBinding: ItemTitleBinding, position: Int) {
        with(viewBinding) {
            // this@TitleItem is needed because, inside with(viewBinding), a plain title resolves
            // to the binding's title view.
            this.title.text = this@TitleItem.title
            tvSubtitle.setTextOrHide(subtitle)
            root.setOnClickListener { onClick() }
        }
    }

    override fun initializeViewBinding(view: View): ItemTitleBinding {
        return ItemTitleBinding.bind(view)
    }
}
