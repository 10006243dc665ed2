/*
 * Clickable text row that shows a fixed string and passes that same string to onClick when tapped.
 */
package suggest3

import android.view.View
import bindable.BindableItem
import databinding.SuggestTextClickBinding
import com.xwray.groupie.Item
import ru.melrivel.app2.R

internal class SuggestTextClickItem(val text: String, val onClick: (String) -> Unit) :
    BindableItem<SuggestTextClickBinding>() {

    override fun createBinding(v: View): SuggestTextClickBinding =
        SuggestTextClickBinding.bind(v)

    override fun getLayoutId(): Int = R.layout.suggest_text_click

    override fun isContentTheSame(other: Item<*>): Boolean = other is SuggestTextClickItem &&
            other.text == text

    /**
     * Any two of these rows count as the same item, so a changed text is treated as a content
     * change of that row and rebound in place.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SuggestTextClickItem

    override fun bind(viewBinding: SuggestTextClickBinding, position: Int) {
        with(viewBinding.suggestTextClick) {
            this.text = this@SuggestTextClickItem.text
            setOnClickListener { onClick(this@SuggestTextClickItem.text) }
        }
    }
}
