package suggest3

import android.view.View
import bindable.BindableItem
import databinding.SuggestHeaderBinding
import items.ListItem

/** item-заголовок в списке подсказок
 */
internal class SuggestHeaderItem(val text: String) : BindableItem<SuggestHeaderBinding>(
    text.hashCode().toLong()
) {

    override fun getViewHolder(v: View): SuggestHeaderBinding =
        SuggestHeaderBinding.bind(v)

    override val layoutRes: Int = R.layout.suggest_header

    override fun isContentTheSame(other: ListItem): Boolean {
        // Content equality is by text alone.
        return equals(other) || (other is SuggestHeaderItem && text == other.text)
    }

    override fun bindView(viewBinding: SuggestHeaderBinding, position: Int) {
        viewBinding.suggestHeaderText.text = text
    }
}
