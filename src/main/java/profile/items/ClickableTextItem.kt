/*
 * Clickable row with one text. The text fills the first text view, and a tap calls the callback.
 * The item id is the text's hash, so equal texts share an id, and hasSameContentAs treats them as
 * unchanged.
 */
package profile.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.TextPairBinding

class ClickableTextItem(
    private val text: String,
    private val onClick: () -> Unit,
) : BindableItem<TextPairBinding>(text.hashCode().toLong()) {

    override fun getLayout(): Int = 2131558693

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ClickableTextItem && other.text == text
    }

    override fun bind(viewBinding: TextPairBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick() }
        viewBinding.firstText.text = text
    }

    override fun initializeViewBinding(view: View): TextPairBinding {
        // The cast requires the inflated root to be an AppCompatTextView; any other root throws
        // ClassCastException.
        return TextPairBinding.bind(view as AppCompatTextView)
    }
}
