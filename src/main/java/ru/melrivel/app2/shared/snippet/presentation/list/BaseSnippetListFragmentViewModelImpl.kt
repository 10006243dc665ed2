/*
 * Builds the paged vacancy list for a snippet list screen and hides entries that were removed
 * locally. A Pager built from the subclass's pagingSourceFactory produces pages, which are cached
 * in the view model scope. Each page set is combined with the latest list from the modifications
 * relay, so pushing a new list filters the cached pages again without reloading them. The result
 * is built once and exposed as LiveData through getPagingData.
 */
package ru.melrivel.app2.shared.snippet.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.filter
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import relay.ValueRelay
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel
import ru.melrivel.app2.shared.snippet.presentation.list.SnippetListModification
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseSnippetListFragmentViewModelImpl : BaseViewModelImpl(), BaseSnippetListFragmentViewModel {

    val pageSize: Int = 10

    /**
     * Holds the full current list of removals, starting empty; combineLatest emits only after both
     * sources have emitted, so the starting value lets the first pages through before any removal
     * exists.
     */
    protected val modifications = ValueRelay.createDefault<List<SnippetListModification>>(emptyList())

    /**
     * The Pager calls this for every new PagingSource, for example after an invalidation, so it
     * has to return a fresh instance on each call.
     */
    abstract val pagingSourceFactory: () -> PagingSource<Int, DataVacancy>

    override fun getPagingData(): LiveData<PagingData<DataVacancy>> = vacancyPagingData

    /**
     * Lazy, because a plain initializer would run in the base constructor and read
     * pagingSourceFactory before the subclass has set it.
     */
    val vacancyPagingData: LiveData<PagingData<DataVacancy>> by lazy {
        // onErrorReturn turns a stream error into an empty list. cachedIn lets the same PagingData
        // be filtered again each time modifications changes.
        val vacancies = Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = pagingSourceFactory
        ).flowable
            .onErrorReturn { PagingData.empty() }
            .cachedIn(viewModelScope)

        // Each SnippetListModification.Modification removes items with its id; an empty list leaves
        // the pages unchanged, and repeated ids filter nothing extra.
        Flowables.combineLatest(vacancies, modifications.toFlowable(BackpressureStrategy.LATEST))
            .map { (vacancies, modifications) ->
                modifications.fold(vacancies) { selector, modification ->
                    when (modification) {
                        is SnippetListModification.Modification ->
                            selector.filter { it.id != modification.id }
                    }
                }
            }
            .toLiveData()
    }
}
