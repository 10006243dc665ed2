/*
 * Paging search presenter that filters results by matching each DataProfessionSuggest name against
 * the query with StringUtils.matches. It reports every selection, text edit and query submission
 * to the TextInputView picker through notifyChanged. A null initial query becomes an empty string.
 */
package app.search.picker

import app.text.StringUtils
import app.presenter.PresenterContext
import app.soltara.TextInputView
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import searchpaging.SearchPagingViewModel

class ResultPickerPresenter (
    initialQuery: String?,
    presenterContext: PresenterContext,
    private val picker: TextInputView
): SearchPagingViewModel(presenterContext), SearchPresenterView {

    override val initialQuery = initialQuery ?: ""


    /**
     * Throws ClassCastException unless each result is a DataProfessionSuggest.
     */
    override fun matchesQuery(resultData: Any, query: String?): Boolean =
        StringUtils.matches((resultData as DataProfessionSuggest).name, query, true)

    /**
     * The selected data is not passed on; the picker only learns that something changed.
     */
    override fun onItemSelected(data: Any) {
        picker.notifyChanged()
    }

    override fun onTextChanged(text: String) {
        picker.notifyChanged()
    }

    override fun onQuerySubmitted(query: String?) {
        picker.notifyChanged()
    }
}
