/*
 * Turns the query stream into LiveData of suggestion results. Each raw query posts true to
 * noResultsState. After the debounce, the latest query goes to searchItems, and each item is
 * wrapped with that query. Items that isExcluded rejects for the current text are then dropped,
 * and noResultsState is set back to false. resultEmptyMediator watches the results and reports an
 * empty list only while the query is not blank.
 */
package ru.melrivel.app2.shared.suggester.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import suggester.SingleListSuggestFragmentViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import java.util.concurrent.TimeUnit

abstract class BaseSingleListSuggestFragmentViewModelImpl<R> : BaseSuggestFragmentViewModelImpl<R>(),
    SingleListSuggestFragmentViewModel<R> {

    /**
     * By default nothing is excluded. The check runs after the search against
     * suggestTextLiveData's current value, which can differ from the searched query.
     */
    open fun isExcluded(item: R, query: String) = false

    override val suggestResultSource: LiveData<List<SuggestResult<R>>> by lazy {
        (
            suggestSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnNext { noResultsState.postValue(true) }
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .switchMapSingle { query -> searchItems(query)
                    .flatMap { list -> Single.fromCallable { list.map { SuggestResult(query, it) } } }
                    .doOnError { it.printStackTrace() }
                    .onErrorReturn { emptyList() }
                }
                .map { list -> // отбрасываем элементы, исключённые для текущего текста
                    list.filter { isExcluded(it.data, suggestTextLiveData.value ?: "").not() }
                }
                .doOnEach { noResultsState.postValue(false) }
                .doOnError { it.printStackTrace() }
                .onErrorReturn { emptyList() }
        ).toLiveData()
    }

    override val noResultsState = MutableLiveData<Boolean>()

    override val resultEmptyMediator by lazy {
        MediatorLiveData<Boolean>().apply {
            // For example, an empty list with query "" gives false, while an empty list with query
            // "ab" gives true.
            addSource(suggestResultSource) { value = it.isNullOrEmpty() && suggestSubject.value.isNullOrBlank().not() }
        }
    }

    abstract fun searchItems(query: String): Single<List<R>>
}
