package app.cv.items

import android.view.View
import binding2.TwoLabelBinding
import C9.i_2

class TextActionItem(
    val text: String,
    val clickListener: () -> Unit
) : E9.a_2<TwoLabelBinding>(text.hashCode().toLong()) {

    override fun g() = 2131558720
    override fun j(other: i_2<*>): Boolean {
        return other is TextActionItem && other.text == text
    }

    override fun v(view: View) = TwoLabelBinding.bind(view)

    override fun r(viewBinding: TwoLabelBinding, position: Int) {
        // Only the title view reacts to clicks; the subtitle shows the text.
        viewBinding.titleView.setOnClickListener { clickListener.invoke() }
        viewBinding.subtitleView.text = text
    }
}
