/*
 * Suggest row in the suggest_search layout: its text view gets the highlighted label from the base
 * class and a click listener that hands the result data to onClick.
 */
package suggest3

import android.view.View
import android.widget.TextView
import databinding.SuggestSearchBinding
import items.ListItem
import search.SuggestResult

/**
 * элемент подсказки: показывает текст и по нажатию передаёт найденные данные в onClick
 */
internal abstract class BaseSuggestSearchItem<V>(
    private val suggestResult: SuggestResult<V>,
    private val onClick: (V) -> Unit,
) : BaseSuggestTextItem<SuggestSearchBinding>(suggestResult) {

    final override fun getViewHolder(v: View): SuggestSearchBinding =
        SuggestSearchBinding.bind(v)

    final override val layoutRes: Int = R.layout.suggest_search

    final override fun isItemTheSame(other: ListItem): Boolean {
        // Rows count as the same item when their result data are equal, whatever their query or
        // concrete subclass.
        return other is BaseSuggestSearchItem<*> && suggestResult.data == other.suggestResult.data
    }

    override fun bindView(viewBinding: SuggestSearchBinding, position: Int) {
        super.bindView(viewBinding, position)
        // Set after super so the text is already in place; the listener is replaced on every bind.
        viewBinding.tvSuggestSearchText.setOnClickListener { onClick(suggestResult.data) }
    }

    final override fun getTextView(viewBinding: SuggestSearchBinding): TextView =
        viewBinding.tvSuggestSearchText
}
