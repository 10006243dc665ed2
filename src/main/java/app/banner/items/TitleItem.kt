/*
 * A plain title row whose id is the title's hash and whose content counts as unchanged when the
 * title text matches.
 */
package app.banner.items

import android.view.View
import app.search.binding.TitleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

class TitleItem(
    private val title: String
) : BindableItem<TitleBinding>(title.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_info_title

    override fun initializeViewBinding(view: View): TitleBinding {
        return TitleBinding.bind(view)
    }

    override fun bind(viewBinding: TitleBinding, position: Int) {
        viewBinding.text.text = title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // equals is tried first; failing that, any TitleItem with an equal title counts as having
        // the same content.
        return equals(other) || (other is TitleItem && other.title == title)
    }
}
