package app.banner.items

import android.view.View
import app.ui.binding.VisibilityBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

class VisibilityItem(private val visible: Boolean) : BindableItem<VisibilityBinding>() {

    override fun getLayout(): Int = R.layout.item_filter_input

    override fun initializeViewBinding(view: View): VisibilityBinding {
        val textBinding = VisibilityBinding.bind(view)
        // Visibility is set once when the binding is created and bind does nothing, so a recycled
        // view keeps whatever visibility it first got.
        textBinding.text.visibility = if (visible) View.VISIBLE else View.GONE
        return textBinding
    }

    override fun bind(viewBinding: VisibilityBinding, position: Int) { }

    /**
     * Any item with the same layout counts as the same row, so at most one such row is expected in
     * a list.
     */
    override fun isSameAs(other: Item<*>): Boolean = getLayout() == other.viewType

    override fun hasSameContentAs(other: Item<*>): Boolean = other is VisibilityItem
}
