/*
 * Looks up company names through the dictionary use case and keeps the edited experience's
 * organization name in step with the search field. The name held by the shared handler fills the
 * field on creation. Every text change or picked suggestion is written back into that handler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecompany

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestCvExperienceCompanyFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestCvExperienceCompanyFragmentViewModel {
    private var loadSuggestionsDisposable: Disposable = Disposables.disposed()

    init {
        // Feeds the stored name through onSearchTextChanged as if it were typed, then shows it in
        // the search line.
        onSearchTextChanged(
            editCvExperienceHandler.experienceData.value?.organizationName
        )
        searchLineTextData.postValue(editCvExperienceHandler.experienceData.value?.organizationName)
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        editCvExperienceHandler.experienceData.postValue(
            editCvExperienceHandler.experienceData.value?.apply {
                this.organizationName = data
            }
        )
    }

    override fun loadSuggestions(query: String?): Single<List<String>> {
        loadSuggestionsDisposable.dispose()
        // A null query is sent as an empty string, and each returned company model is reduced to
        // its name.
        return dictionaryUseCase
            .getCompany(query.orEmpty())
            .subscribeOn(Schedulers.io())
            .map { response -> response.response!!.map { companyModel -> companyModel.name } }
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        editCvExperienceHandler.experienceData.postValue(
            editCvExperienceHandler.experienceData.value?.apply {
                organizationName = text
            }
        )
    }
}
