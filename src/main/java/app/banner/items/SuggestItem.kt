/*
 * Adapts a SuggestResult to BaseSuggestSearchItem by reducing its data to one display string. The
 * string is chosen by suggestType when the item is built.
 */
package app.banner.items

import formatter.FilterNameFormatter
import app.models.LocationSuggestData
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.models.resume.NativeLanguage
import search.SuggestResult
import suggest3.BaseSuggestSearchItem

/**
 * Because text is computed in the constructor, a data type that does not match suggestType fails
 * when the item is created, not when it is shown.
 */
class SuggestItem(
    val suggestType: Int,
    onSuggestClick: (String) -> Unit,
    suggestResult: SuggestResult
) : BaseSuggestSearchItem(suggestResult, onSuggestClick) {

    /**
     * The cast depends on suggestType: 1 expects NativeLanguage, 2 expects DataProfessionSuggest, and
     * every other value expects LocationSuggestData. Any other data type throws
     * ClassCastException.
     */
    val text: String = when (suggestType) {
        0 -> (suggestResult.data as LocationSuggestData).address
        1 -> (suggestResult.data as NativeLanguage).name
        // A profession with a null name shows as the empty string. A non-null name is passed
        // through FilterNameFormatter.format.
        2 -> (suggestResult.data as DataProfessionSuggest).name?.let { FilterNameFormatter.format(it) } ?: ""
        else -> (suggestResult.data as LocationSuggestData).address
    }

    /**
     * Every branch returns the same precomputed text, so the label does not vary with suggestType.
     */
    override val label: CharSequence
        get() = when (suggestType) {
            0 -> text
            1 -> text
            else -> text
        }
}
