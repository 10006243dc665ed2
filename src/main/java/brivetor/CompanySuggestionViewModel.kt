/*
 * Gives CompanySearchBase a starting query and a name check through j_2.n. Selecting a result or
 * free text closes the TextInputView.
 */
package brivetor

import Xd.j_2
import app.soltara.TextInputView
import app.ui.suggest.CompanySearchBase
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import suggester.CommentUseCase

class CompanySuggestionViewModel(
    startQuery: String?,
    useCase: CommentUseCase,
    val listener: TextInputView
) : CompanySearchBase(useCase) {

    /**
     * With no start query, the search opens with an empty string instead of null.
     */
    val query: String = startQuery ?: ""

    override fun getInitialQuery() = query

    /**
     * The item must be a CompanySuggester, or the cast throws ClassCastException.
     */
    override fun isExcluded(item: Any?, query: String) =
            j_2.n((item as CompanySuggester).name, query, true)

    override fun onItemSelected(item: Any?) {
        // A wrong item type throws here, so listener.close is not reached.
        val data = item as CompanySuggester
        listener.close()
    }

    override fun onSuggestionSelected(suggestion: String) {
        listener.close()
    }
}
