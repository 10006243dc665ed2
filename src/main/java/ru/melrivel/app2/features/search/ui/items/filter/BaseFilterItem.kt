package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.Observer
import p00.FilterViewModel
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import recycler.ItemHolder as ViewHolder

abstract class BaseFilterItem<V, VM : FilterViewModel<V>> : BaseVMItem<VM> {

    constructor() : super()

    constructor(id: Long) : super(id)

    private var observer: Observer<V>? = null

    override fun bind(holder: ViewHolder, position: Int) {
        super.bind(holder, position)

        // A rebind drops the earlier observer, so only one observer per item feeds bindData with
        // the current holder.
        observer?.let { viewModel.liveData.removeObserver(it) }
        observer = Observer<V> { data -> this.bindData(holder, data) }.also {
            viewModel.liveData.observe(getLifecycleOwner(holder), it)
        }
    }

    abstract fun bindData(holder: ViewHolder, data: V?)
}
