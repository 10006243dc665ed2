/*
 * Groupie list item that shows one string. It finds the text view once, when the binding is
 * created, and sets the text on every bind.
 */
package app.ui.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemTextBinding

class TextAdapterItem(private val text: String) : BindableItem<ItemTextBinding>() {

    override fun getLayout(): Int = 2131558624

    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.textView.text = text
    }

    override fun initializeViewBinding(view: View): ItemTextBinding {
        val textView: TextView? = ViewBindings.findChildViewById(view, 2131363371)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131363371)
            // Fails at once, naming the missing resource, when the layout lacks the text view.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemTextBinding(view as LinearLayout, textView)
    }

}
