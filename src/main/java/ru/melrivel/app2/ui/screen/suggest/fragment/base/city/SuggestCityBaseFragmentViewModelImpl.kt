/*
 * Suggests regions from one list that is loaded when the view model is created and then filtered
 * in memory. The load runs on the io scheduler and drives the loading flag. When it arrives, the
 * list is filtered with whatever text was typed in the meantime. Every later text change runs the
 * base class lookup and also filters again through performFiltering, and each subscription
 * replaces its predecessor.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base.city

import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel
abstract class SuggestCityBaseFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
) : SuggestBaseFragmentViewModelImpl<ApiV3RegionDictionaryEntry>(), SuggestCityBaseFragmentViewModel {

    private var filterDisposable: Disposable = EmptyDisposable.INSTANCE
    private var loadDisposable: Disposable = EmptyDisposable.INSTANCE
    /**
     * Holds the last text seen by onSearchTextChanged and is read by the load callback. It is null
     * until the first text change.
     */
    private var searchText: String? = null
    /**
     * Empty until the load succeeds, so any search before then yields an empty list.
     */
    private var allRegions = emptyList<ApiV3RegionDictionaryEntry>()

    /**
     * The loading flag is cleared on both error and success; on success the full list is published
     * through filtering with the current search text.
     */
    init {
        isLoading().postValue(true)
        loadDisposable = dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().postValue(false)
                    errorData.postValue(it)
                },
                onSuccess = {
                    allRegions = it
                    isLoading().postValue(false)
                    performFiltering(searchText)
                }
            )
    }

    final override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        // Storing the text lets a load still in progress apply it when it finishes.
        searchText = text
        performFiltering(text)
    }

    /**
     * The local filter subscription and the initial region load are disposed here.
     */
    final override fun onCleared() {
        super.onCleared()
        loadDisposable.dispose()
        filterDisposable.dispose()
    }

    /**
     * The filter runs eagerly on the calling thread, since Single.just takes an already computed
     * list. Null text returns the whole list. Otherwise it keeps regions whose fullName contains
     * the text ignoring case, so "sib" matches "Novosibirsk" and an empty string matches every
     * region.
     */
    final override fun loadSuggestions(text: String?): Single<List<ApiV3RegionDictionaryEntry>> {
        return Single.just(
            text?.let { str ->
                allRegions.filter { region ->
                    region.fullName.contains(str, ignoreCase = true)
                }
            } ?: allRegions
        )
    }

    private fun performFiltering(text: String?) {
        // Disposing the previous subscription stops its pending main-thread delivery from landing
        // after a newer one.
        filterDisposable.dispose()
        filterDisposable = loadSuggestions(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorData.value = it },
                onSuccess = { suggestionsData.value = it },
            )
    }
}
