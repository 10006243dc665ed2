/*
 * Shows one clickable text label in a Groupie list, using the text's hash as its id and comparing
 * content by text.
 */
package app.cv.items

import android.view.View
import binding2.TwoLabelBinding
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

class TextActionItem(
    val text: String,
    val clickListener: () -> Unit
) : BindableItem<TwoLabelBinding>(text.hashCode().toLong()) {

    override fun getLayout() = R.layout.item_text_action
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TextActionItem && other.text == text
    }

    /**
     * The inflated layout is a single text view, so it serves as both the root and the subtitle
     * view of the binding.
     */
    override fun initializeViewBinding(view: View) = (view as AppCompatTextView).let { TwoLabelBinding(it, it) }

    override fun bind(viewBinding: TwoLabelBinding, position: Int) {
        viewBinding.rootView.setOnClickListener { clickListener.invoke() }
        viewBinding.subtitleView.text = text
    }
}
