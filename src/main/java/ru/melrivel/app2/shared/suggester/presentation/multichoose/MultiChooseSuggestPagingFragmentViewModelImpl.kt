/*
 * Handles selection the same way as the non-paging variant, on top of a paging base. selectedItems
 * is filled from getSelectedList on first use and edited in place. It is pushed through
 * setSelectedItems only when confirm runs, and close fires after that.
 */
package ru.melrivel.app2.shared.suggester.presentation.multichoose

import ru.melrivel.app2.components.models.Selected
import app.suggester.base.BaseSubwayPagingViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import viewmodel.MultiChooseViewModel

abstract class MultiChooseSuggestPagingFragmentViewModelImpl<T : Selected> :
    BaseSubwayPagingViewModel<T>(),
    MultiChooseViewModel<T> {

    override val setAllChecked: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    override val close: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    // Working copy of the selection, seeded from getSelectedList()
    val selectedItems: MutableSet<T> by lazy {
        getSelectedList().toMutableSet()
    }

    override fun confirm() {
        setSelectedItems(selectedItems.toList())
        close.value = Unit
    }

    override fun clearSelection() {
        // Each item is unchecked before the set is emptied, then an empty list is committed and
        // observers receive false.
        selectedItems.forEach {
            it.selected = false
        }
        selectedItems.clear()
        setSelectedItems(emptyList())
        setAllChecked.postValue(false)
    }

    abstract fun getSelectedList(): List<T>

    abstract fun setSelectedItems(items: List<T>)
}
