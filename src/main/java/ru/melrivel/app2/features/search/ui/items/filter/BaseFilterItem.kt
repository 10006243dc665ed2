/*
 * A base for filter rows that observe a view model's filterValue LiveData and pass each value to
 * bindData for the currently bound holder.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.Observer
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel
import ru.melrivel.app2.shared.list.items.vm.BaseVMItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

abstract class BaseFilterItem<V, VM : BaseFilterItemViewModel<V>> : BaseVMItem<VM> {

    constructor() : super()

    constructor(id: Long) : super(id)

    /**
     * Holds at most one observer at a time, so this item never has two observers registered.
     */
    private var observer: Observer<V>? = null

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)

        // Dropping the previous observer keeps a rebind from also updating the holder from the
        // last bind.
        observer?.let { viewModel.filterValue.removeObserver(it) }
        observer = Observer<V> { data -> this.bindData(holder, data) }.also {
            viewModel.filterValue.observe(lifecycleOwner, it)
        }
    }

    /**
     * The value may be null, so each subclass decides how an empty value is shown.
     */
    abstract fun bindData(holder: GroupieViewHolder, data: V?)
}
