/*
 * Shows a single static string in a FrameLayout-rooted layout. The string's hash is passed to
 * BindableItem, and the string also drives isSameItem.
 */
package app.banner.items

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.banner.bindings.TextItemBinding
import app.ui.bindable.BindableItem
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.melrivel.app2.R
import com.xwray.groupie.Item

class TextItem(
    val text: String
) : BindableItem(text.hashCode().toLong()) {

    override val layoutId: Int
        get() = R.layout.static_item_text

    override fun isSameItem(other: Item<*>): Boolean {
        // Two TextItem instances with equal strings count as the same item even when they are
        // different objects.
        return this.equals(other) || (other is TextItem && this.text == other.text)
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as TextItemBinding
        binding.text.text = text
    }

    /**
     * Only the text child is checked. The root must be a FrameLayout, or the cast throws
     * ClassCastException.
     */
    override fun createBinding(view: View): ViewBinding {
        val textView = ViewBindings.findChildViewById(view, R.id.text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )

        val frameLayout = view as FrameLayout
        return TextItemBinding(frameLayout, textView)
    }
}
