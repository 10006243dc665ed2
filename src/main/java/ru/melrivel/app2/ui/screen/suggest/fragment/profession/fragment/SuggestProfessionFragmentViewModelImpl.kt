/*
 * Profession suggestion view model that keeps the search line and the shared filter's vacancy name
 * in step. Typed text and clicked suggestions are pushed into the filter handler. Suggestions come
 * from the dictionary use case on the io scheduler, with a loading flag set around each request.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestProfessionFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val filterHandler: FilterHandler
): SuggestBaseFragmentViewModelImpl<String>(), SuggestProfessionFragmentViewModel {

    /**
     * Seeds both the visible search line and the filter's search with the current vacancy name,
     * which may be null.
     */
    init {
        searchLineTextData.postValue(filterHandler.filterData.value?.vacancyName)
        onSearchTextChanged(filterHandler.filterData.value?.vacancyName)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        filterHandler.onVacancyNameChanged(text)
    }

    override fun loadSuggestions(query: String?): Single<out List<String?>> {
        isLoading().postValue(true)
        // A null query is sent as an empty string, and the loading flag is cleared on success and
        // on error alike.
        return dictionaryUseCase.getProfessions(query ?: "")
            .map { it.response }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        filterHandler.onVacancyNameChanged(data)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)
        // After submit, the search line is reset to whatever vacancy name the filter now holds.
        searchLineTextData.postValue(filterHandler.filterData.value?.vacancyName)
    }

}
