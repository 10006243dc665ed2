package ru.melrivel.app2.ui.screen.suggest.fragment.base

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
 * filterRegions.
 */
abstract class SuggestBaseFragmentViewModelImpl<D> : BaseViewModelImpl(), SuggestBaseFragmentViewModel<D>  {

    val searchLineTextData by lazy { MutableLiveData<String>() }

    val suggestionsData by lazy { MutableLiveData<List<D>>() }

    protected val onItemClickedData by lazy { SingleLiveEvent<D>() }

    private var searchDisposable: Disposable = EmptyDisposable.INSTANCE

    final override fun observeSuggestions(): MutableLiveData<List<D>> = suggestionsData

    final override fun observeSearchText(): MutableLiveData<String> = searchLineTextData

    override fun onSearchTextChanged(text: String?) {
        // Disposing the previous search first means only the latest text can publish results, so a
        // slow earlier filter cannot overwrite a newer list.
        searchDisposable.dispose()
        searchDisposable = filterRegions(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorData.i(it) },
                onSuccess = {
                    suggestionsData.i(it)
                }
            )
    }

    override fun onItemSelected(data: D) = Unit

    /**
     * Submitting a query does nothing here and is final, so subclasses cannot add submit handling.
     */
    final override fun submitQuery(query: String?) = Unit
}
