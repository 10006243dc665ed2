/*
 * Clickable row that shows the given string as the hint of its text view, not as its text. The
 * item id is the string's hash.
 */
package profile.items

import android.view.View
import android.widget.LinearLayout
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.HintBinding

class HintItem(
    private val hint: String,
    private val onClick: () -> Unit,
) : BindableItem<HintBinding>(hint.hashCode().toLong()) {

    override fun getLayout(): Int = 2131558868

    override fun bind(viewBinding: HintBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick() }
        viewBinding.hintText.hint = hint
    }

    override fun initializeViewBinding(view: View): HintBinding {
        // The cast requires the inflated root to be a LinearLayout, or it throws
        // ClassCastException.
        return HintBinding.bind(view as LinearLayout)
    }
}
