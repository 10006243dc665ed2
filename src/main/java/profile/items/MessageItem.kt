/*
 * Clickable caption row that shows a message as text. The item id comes from the message's hash.
 */
package profile.items

import android.view.View
import android.widget.LinearLayout
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.CaptionBinding

class MessageItem(
    private val message: String,
    private val onClick: () -> Unit,
) : BindableItem<CaptionBinding>(message.hashCode().toLong()) {

    override fun getLayout(): Int = 2131558703

    override fun bind(viewBinding: CaptionBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick() }
        viewBinding.captionText.text = message
    }

    override fun initializeViewBinding(view: View): CaptionBinding {
        // The cast requires a LinearLayout root; any other view type throws ClassCastException.
        return CaptionBinding.bind(view as LinearLayout)
    }
}
