/*
 * A paging view model for profession suggestions, bound to a resume wizard view. Query changes,
 * errors and successes all call showResults on that view.
 */
package app.search8

import app.soltara.ResumeWizardView
import searchpaging.SearchPagingViewModel
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import presentation.PresenterContext

class SearchResultCallback(
    searchText: String?,
    navigation: PresenterContext,
    private val view: ResumeWizardView
) : SearchPagingViewModel<DataProfessionSuggest>(navigation), MarkerDelegate {

    /**
     * A null search text becomes the empty string, so queryText is never null.
     */
    private val searchText = searchText ?: ""

    override val queryText: String get() = searchText

    override fun onQueryChanged(text: String) {
        view.showResults()
    }

    override fun matchesResult(resultData: DataProfessionSuggest, query: String?): Boolean {
        // A result matches only when its name equals the query, ignoring case. A null query never
        // matches.
        return resultData.name.equals(query, ignoreCase = true)
    }

    override fun onSearchError(error: String?) {
        view.showResults()
    }

    override fun onSearchSuccess(data: DataProfessionSuggest) {
        view.showResults()
    }
}
