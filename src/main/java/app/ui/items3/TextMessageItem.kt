/*
 * Text row with a click callback. bind writes the text to secondText and puts the click listener
 * on firstText. The binding is built from the root TextView, passed as both arguments.
 */
package app.ui.items3

import android.view.View
import android.widget.TextView
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.TextPairBinding

class TextMessageItem(
    private val text: String,
    private val onClick: () -> Unit
) : BindableItem() {

    override fun getLayout(): Int {
        return R.layout.item_text_pair
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as TextPairBinding) {
            secondText.text = text

            firstText.setOnClickListener { onClick() }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        with(view as TextView) {
            return TextPairBinding(this, this)
        }
    }
}
