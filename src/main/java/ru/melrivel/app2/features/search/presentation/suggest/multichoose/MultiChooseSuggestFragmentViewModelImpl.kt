/*
 * Keeps a set of chosen filter items, seeded from the stored filter, and merges it into suggestion
 * results that subclasses fetch and convert. Queries run through suggestRequest and clicks edit
 * the set. Apply writes the set back through the update use case and then closes. Clear empties
 * the set, stores an empty list and resets the checks.
 */
package ru.melrivel.app2.features.search.presentation.suggest.multichoose

import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.suggest.base.BaseSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

abstract class MultiChooseSuggestFragmentViewModelImpl<V>(
    private val getUseCase: BaseGetSearchFilterUseCase<List<@JvmSuppressWildcards FilterData>>,
    private val updateUseCase: BaseUpdateFilterUseCase<List<@JvmSuppressWildcards FilterData>>
) : BaseSuggestFragmentViewModelImpl<FilterData>(), MultiChooseSuggestFragmentViewModel {

    override val setAllChecked: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }
    override val close: SingleLiveEvent<Unit> by lazy {
        SingleLiveEvent<Unit>()
    }

    /**
     * Loaded lazily on first access, so the get use case runs once; later edits live only in this
     * set until apply or clear.
     */
    protected val selectedItems: MutableSet<FilterData> by lazy {
        mutableSetOf(*getUseCase().toTypedArray())
    }

    override fun suggestRequest(query: String): Single<List<FilterData>> {
        val selectedItems = selectedItems.toList()
        // Once 20 items are chosen, no request is made and only the chosen items are shown. With
        // an empty query, the chosen items lead the list and are dropped from the fresh results,
        // so none appears twice.
        return if (selectedItems.size < DEFAULT_LIMIT) {
            val filterSelected = query.isEmpty()
            suggestRequestInternal(query, filterSelected)
                .map { results -> if (filterSelected) selectedItems + results else results }
        } else {
            Single.just(selectedItems)
        }
    }

    /**
     * Maps each raw result to FilterData and marks it selected when the set already holds an equal
     * item.
     */
    private fun suggestRequestInternal(
        query: String,
        filterSelected: Boolean
    ): Single<List<FilterData>> =
        suggestMultiRequest(query, DEFAULT_LIMIT)
            .flatMapObservable { Observable.fromIterable(it) }
            .map(::createMultiChooseSuggestData)
            .filter { !filterSelected || !selectedItems.contains(it) }
            .doOnNext { it.selected = selectedItems.contains(it) }
            .toList()

    override fun onSuggestItemClick(data: FilterData) {
        if (data.selected) {
            selectedItems.add(data)
        } else {
            selectedItems.remove(data)
        }
    }

    abstract fun suggestMultiRequest(query: String, limit: Int): Single<List<V>>
    abstract fun createMultiChooseSuggestData(data: V): FilterData

    override fun onApplyClick() {
        val itemsArray = selectedItems.toList()
        updateUseCase.invoke(itemsArray)
        close.call()
    }

    override fun onClearClick() {
        // Unchecks the held objects before dropping them, since these same instances can be the
        // ones shown in the list.
        selectedItems.forEach { it.selected = false }
        selectedItems.clear()
        updateUseCase.invoke(listOf())
        setAllChecked.postValue(false)
    }

    companion object {
        private const val DEFAULT_LIMIT = 20
    }
}
