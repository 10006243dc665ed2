/*
 * Keeps the organization name of the experience being edited in sync with the company search
 * field. On creation it seeds the search with the stored name. Every text change and every picked
 * suggestion writes back into the shared experience data. Suggestions come from the company
 * dictionary lookup, run on the io scheduler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company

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
) : SuggestBaseFragmentViewModelImpl<String>(),
  SuggestCvExperienceCompanyFragmentViewModel {

  private var loadSuggestionsDisposable: Disposable = Disposables.disposed()

  init {
    onSearchTextChanged(editCvExperienceHandler.experienceData.value?.organizationName)
    searchLineTextData.postValue(editCvExperienceHandler.experienceData.value?.organizationName)
  }

  override fun onSuggestionItemClicked(data: String) {
    super.onSuggestionItemClicked(data)
    editCvExperienceHandler.experienceData.postValue(
      editCvExperienceHandler.experienceData.value?.also {
        it.organizationName = data
      })
  }

  override fun loadSuggestions(query: String?): Single<List<String>> {
    loadSuggestionsDisposable.dispose()
    return dictionaryUseCase.getCompany(query.orEmpty())
      .subscribeOn(Schedulers.io())
      .map { response -> response.response!!.map { it.name } }
  }

  /**
   * Mutates the current experience object in place and reposts it so observers see the change; if
   * no experience is set, null is posted instead.
   */
  override fun onSearchTextChanged(text: String?) {
    super.onSearchTextChanged(text)
    editCvExperienceHandler.experienceData.postValue(
      editCvExperienceHandler.experienceData.value?.also { data ->
        data.organizationName = text
      })
  }
}
