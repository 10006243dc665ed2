/*
 * List item for one string suggestion that binds the suggest_search layout, supplies its text view
 * and label to the base item, and passes the suggestion text to the callback when the row is
 * tapped.
 */
package app.search6

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import databinding.SuggestSearchBinding
import search.SuggestResult
import suggest3.BaseSuggestTextItem

internal class SearchSuggestItem(
    suggestResult: SuggestResult<String>,
    private val onSuggestClick: (String) -> Unit,
) : BaseSuggestTextItem(suggestResult) {

    private val text = suggestResult.data

    override val layoutId: Int
        get() = R.layout.suggest_search

    override val label: CharSequence
        get() = text

    override fun createViewBinding(view: View): ViewBinding {
        return SuggestSearchBinding.bind(view)
    }

    override fun getTextView(viewBinding: ViewBinding): TextView {
        return (viewBinding as SuggestSearchBinding).tvSuggestSearchText
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        super.bind(viewBinding, position)

        val binding = (viewBinding as SuggestSearchBinding)
        // The listener is set on each bind and replaces any earlier one on the root view, so a
        // rebound view reports this item's text.
        binding.root.setOnClickListener {
            onSuggestClick.invoke(text)
        }
    }
}
