/*
 * A suggestion row whose type decides both how the payload is read and how the row is drawn. The
 * text is computed once, at construction. A keyword-type row reads a DataDictionaryCountry's name,
 * and every other type expects a plain String. Suggest rows reuse the base binding, then remove
 * horizontal padding and set a white background.
 */
package suggest2

import android.graphics.Color
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem
import ru.melrivel.app2.shared.suggester.databinding.ItemSearchSuggestBinding

internal class SuggestCountryItem(
    val type: Int,
    onClickListener: (Any) -> Unit,
    suggestResult: SuggestResult<Any>
) : SingleChooseSuggestItem<Any>(suggestResult, onClickListener) {

    // The payload type depends on the item kind
    val text: String = when (type) {
        // A payload of another class throws ClassCastException here, while the item is being
        // constructed.
        TYPE_SETTINGS_CUSTOM_KEYWORD -> (suggestResult.data as DataDictionaryCountry).name
        else -> suggestResult.data as String
    }

    override fun bind(viewBinding: ItemSearchSuggestBinding, position: Int) =
        when (type) {
            TYPE_SUGGEST -> {
                super.bind(viewBinding, position)
                with(viewBinding.tvSuggestSearchText) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                    setBackgroundColor(Color.WHITE)
                }
            }
            else -> super.bind(viewBinding, position)
        }

    override val suggestText: CharSequence get() =
        when (type) {
            TYPE_SUGGEST -> text
            else -> text
        }

    companion object {
        const val TYPE_SUGGEST = 0
        const val TYPE_SETTINGS_CUSTOM_KEYWORD = 1
    }
}
