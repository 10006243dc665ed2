/*
 * Suggests native languages for a resume. Each query loads the full language list, drops ids
 * listed in foreignLanguageIds, keeps names that contain the query (case-sensitive), and wraps the
 * rest as NativeLanguage. Picking one only closes the view.
 */
package ru.melrivel.app2.shared.resume.presentation.language.suggesters.nativelanguage

import io.reactivex.Observable
import io.reactivex.Single
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.resume.NativeLanguage
import app.suggester.base.SuggestListViewModel
import app.handlers.ExtendedHandler
import usecase.ResumeEducationUseCase

class NativeLanguageSuggestFragmentViewModelImpl(
    initialQuery: String?,
    private val foreignLanguageIds: IntArray,
    private val source: ResumeEducationUseCase,
    private val view: ResumeWizardView,
) : SuggestListViewModel<NativeLanguage>(), ExtendedHandler {

    /**
     * A null initial query becomes an empty string, which every name contains.
     */
    private val initialQuery4 = initialQuery.orEmpty()
    override fun getInitialQuery() = initialQuery4

    /**
     * Returning zero means no debounce delay on query changes.
     */
    override fun getDebounceMillis() = 0L

    // Языки, уже выбранные как иностранные, не предлагаются
    override fun suggestSingleRequest(query: String): Single<List<NativeLanguage>> =
        source.repository.getLanguages()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.languageId !in foreignLanguageIds }
            .filter { it.name.contains(query) }
            .map { NativeLanguage(it.languageId, it.name) }
            .toList()

    override fun onDataSelected(data: NativeLanguage) {
        view.close()
    }
}
