/*
 * Loads company suggestions like CompanySearchBase but implements BriveTorListener;
 * loadSuggestions is final and forwards the query to the repository's suggestions loader.
 */
package app.ui.suggest

import io.reactivex.Single
import app.suggester.base.SuggestListViewModel
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import usecase.CommentUseCase

abstract class CompanySearchVariant(
    val repository: CommentUseCase
) : SuggestListViewModel<CompanySuggester>(), BriveTorListener {

    final override fun loadSuggestions(query: String): Single<List<CompanySuggester>> {
        return repository.getSuggestions().load(query)
    }
}
