/*
 * A company suggestion view model whose final loadSuggestions passes the query straight to the
 * repository's suggestions loader.
 */
package app.ui.suggest

import io.reactivex.Single
import app.suggester.base.SuggestListViewModel
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import usecase.CommentUseCase

abstract class CompanySearchBase(
    val repository: CommentUseCase
) : SuggestListViewModel<CompanySuggester>(), BriveTorSource {
    final override fun loadSuggestions(query: String): Single<List<CompanySuggester>> {
        return repository.getSuggestions().load(query)
    }
}
