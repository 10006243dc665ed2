/*
 * Keeps a suggest screen's state as LiveData: the text for the search field, the current
 * suggestion list and one-shot click events. Each change of search text cancels the previous
 * lookup before starting a new one from loadSuggestions, so only the latest query's result is
 * published. Failures from a lookup are written to errorData instead.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel
/**
 * Holds the search text, the suggestion list and one-shot click events; subclasses supply
 * loadSuggestions.
 */
abstract class SuggestBaseFragmentViewModelImpl<D> : BaseViewModelImpl(), SuggestBaseFragmentViewModel<D>  {

    @JvmField
    val searchLineTextData = MutableLiveData<String>()

    @JvmField
    val suggestionsData = MutableLiveData<List<D>>()

    @JvmField
    protected val onItemClickedData = SingleLiveEvent<D>()

    /**
     * It starts as an empty disposable, so the first dispose in onSearchTextChanged has nothing to
     * cancel.
     */
    private var searchDisposable: Disposable = EmptyDisposable.INSTANCE

    final override fun getSuggestionsData(): MutableLiveData<List<D>> = suggestionsData

    final override fun getSearchLineTextData(): MutableLiveData<String> = searchLineTextData

    /**
     * The click events are exposed only as read-only LiveData, while the other two getters hand
     * out the mutable objects.
     */
    final override fun getOnItemClickedData(): LiveData<D> = onItemClickedData

    override fun onSearchTextChanged(text: String?) {
        // Disposing first keeps a slower result for an older query from overwriting the list for a
        // newer one.
        searchDisposable.dispose()
        searchDisposable = loadSuggestions(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorData.value = it },
                onSuccess = {
                    suggestionsData.value = it
                }
            )
    }

    override fun onSuggestionItemClicked(dictionaryEntry: D & Any) {
        onItemClickedData.value = dictionaryEntry
    }

    /**
     * Submitting a query does nothing here; subclasses add their own submit handling.
     */
    override fun onSearchTextSubmitted(text: String?) = Unit
}
