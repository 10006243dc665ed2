/*
 * Drives a company search on CompanySearchBase. It supplies the starting query and filters each
 * item with j_2.n on its name. Choosing an item or a typed suggestion closes the TextInputScreen.
 */
package brivetor

import Xd.j_2
import app.soltara.TextInputScreen
import app.ui.suggest.CompanySearchBase
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import suggester.CommentUseCase

class CompanySuggestionPresenter(
    startQuery: String?,
    useCase: CommentUseCase,
    val suggestionListener: TextInputScreen
) : CompanySearchBase(useCase) {

    /**
     * A null start query becomes an empty string, so getInitialQuery never returns null.
     */
    val queryText: String = startQuery ?: ""

    override fun getInitialQuery() = queryText

    /**
     * Items that are not a CompanySuggester make this cast throw ClassCastException.
     */
    override fun isExcluded(item: Any?, query: String) =
            j_2.n((item as CompanySuggester).name, query, true)

    override fun onItemSelected(item: Any?) {
        // The same cast rule holds here: a non-CompanySuggester item throws before the screen is
        // closed.
        val data = item as CompanySuggester
        suggestionListener.close()
    }

    override fun onSuggestionSelected(suggestion: String) {
        suggestionListener.close()
    }
}
