/*
 * Keeps a working set of chosen items for a multi-choice suggestion list and commits it only on
 * confirm. The set is filled from getSelectedList on first use, and searchItems checks each
 * suggestion's selected flag against it. confirm hands the set to setSelectedItems and then fires
 * close, while clearSelection commits an empty list. Subclasses supply the suggestion source and
 * how the selection is loaded and stored.
 */
package ru.melrivel.app2.shared.suggester.presentation.multichoose

import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.models.Selected
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl
import viewmodel.MultiChooseSuggestViewModel

abstract class MultiChooseSuggestFragmentViewModelImpl<T : Selected> :
    BaseSingleListSuggestFragmentViewModelImpl<T>(),
    MultiChooseSuggestViewModel<T> {

    override val setAllChecked: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    override val close: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    // Working copy of the selection, seeded from getSelectedList()
    val selectedItems: MutableSet<T> by lazy { getSelectedList().toMutableSet() }

    /**
     * Edits to selectedItems stay local until this call, and the selection is handed over before
     * close emits.
     */
    override fun confirm() {
        setSelectedItems(selectedItems.toList())
        close.value = Unit
    }

    override fun searchItems(query: String): Single<List<T>> {
        return selectedItems.toList().let { localItems ->
            // With 20 or more items selected only the selection itself is offered
            if (localItems.size < 20) {
                // An empty query lists the selection first and leaves it out of the results
                val searchOnSelected = query.isEmpty()
                return requestSuggestions(query)
                    .flatMapObservable {
                        Observable.fromIterable(it)
                    }
                    .filter {
                        (searchOnSelected.not() || selectedItems.contains(it).not())
                    }
                    .doOnNext {
                        // The flag is recomputed for every suggestion, so a fresh object that
                        // equals a held item shows as checked; membership depends on T's equals
                        // and hashCode.
                        it.selected = selectedItems.contains(it)
                    }
                    .toList()
                    .map { items ->
                        if (searchOnSelected) {
                            (localItems + items).distinct()
                        } else {
                            items
                        }
                    }
            } else {
                Single.just(localItems)
            }
        }
    }

    override fun clearSelection() {
        // Flags are reset before clear(), since afterwards the set no longer holds these
        // references.
        selectedItems.forEach {
            it.selected = false
        }
        selectedItems.clear()
        setSelectedItems(emptyList())
        // postValue sends the value to the main thread later, so observers may see it after this
        // method returns.
        setAllChecked.postValue(false)
    }

    abstract fun requestSuggestions(query: String): Single<List<T>>

    abstract fun getSelectedList(): List<T>

    abstract fun setSelectedItems(items: List<T>)
}
