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
        // Visibility is set when the binding is created and again on every bind, so a recycled
        // view shows the state of the item it is bound to.
        textBinding.text.visibility = if (visible) View.VISIBLE else View.GONE
        return textBinding
    }

    override fun bind(viewBinding: VisibilityBinding, position: Int) {
        viewBinding.text.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Any item with the same layout counts as the same row, so at most one such row is expected in
     * a list.
     */
    override fun isSameAs(other: Item<*>): Boolean = getLayout() == other.viewType

    override fun hasSameContentAs(other: Item<*>): Boolean = other is VisibilityItem && other.visible == visible
}
