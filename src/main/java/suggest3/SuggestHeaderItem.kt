/*
 * Header row that shows its text in the suggest_header layout.
 */
package suggest3

import android.view.View
import bindable.BindableItem
import databinding.SuggestHeaderBinding
import com.xwray.groupie.Item
import ru.melrivel.app2.R

/** item-заголовок в списке подсказок
 */
internal class SuggestHeaderItem(val text: String) : BindableItem<SuggestHeaderBinding>(
    text.hashCode()
) {

    override fun createBinding(v: View): SuggestHeaderBinding =
        SuggestHeaderBinding.bind(v)

    override fun getLayoutId(): Int = R.layout.suggest_header

    /**
     * The item id is the text's hash code, so headers with equal text share an id; content counts
     * as the same when the objects are equal or their texts match.
     */
    override fun isContentTheSame(other: Item<*>): Boolean {
        return equals(other) || (other is SuggestHeaderItem && text == other.text)
    }

    override fun bind(viewBinding: SuggestHeaderBinding, position: Int) {
        viewBinding.suggestHeaderText.text = text
    }
}
