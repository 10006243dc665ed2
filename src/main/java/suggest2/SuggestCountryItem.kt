package suggest2

import android.graphics.Color
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import search.SuggestResult
import suggest3.BaseSuggestSearchItem
import suggestui.SuggestSearchBinding

class SuggestCountryItem(
    val type: Int,
    onClickListener: (SuggestCountryItem) -> Unit,
    suggestResult: SuggestResult
) : BaseSuggestSearchItem<SuggestResult>(suggestResult, onClickListener) {

    // The payload type depends on the item kind
    val text: String = when (type) {
        // Settings keyword items carry a DataDictionaryCountry; other types expect a raw String
        // payload.
        TYPE_SETTINGS_CUSTOM_KEYWORD -> (suggestResult.data as DataDictionaryCountry).name
        else -> suggestResult.data as String
    }

    override fun bindView(viewBinding: SuggestSearchBinding, position: Int) =
        when (type) {
            // Plain suggestions drop horizontal padding and get a white background, keeping the
            // vertical padding.
            TYPE_SUGGEST -> {
                super.bindView(viewBinding, position)
                with(viewBinding.tvSuggestSearchText) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                    setBackgroundColor(Color.WHITE)
                }
            }
            else -> super.bindView(viewBinding, position)
        }

    /**
     * Both branches return the same text.
     */
    override fun getLabel(): CharSequence =
        when (type) {
            TYPE_SUGGEST -> text
            else -> text
        }

    companion object {
        const val TYPE_SUGGEST = 0
        const val TYPE_SETTINGS_CUSTOM_KEYWORD = 1
    }
}
