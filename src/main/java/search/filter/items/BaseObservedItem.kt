package search.filter.items

import app.filter.SearchFilterContract
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import viewholder.ItemHolder

abstract class BaseObservedItem<V, VM : SearchFilterContract<V>> : BaseVMItem<VM> {
    var observer: ItemBindObserver? = null
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun bind(viewHolder: ItemHolder, position: Int) {
        super.bind(viewHolder, position)
        // The previous observer is removed first, so rebinding leaves only one observer per item.
        val o = observer
        if (o != null) {
            viewModel.itemsLiveData.removeObserver(o)
        }
        val newO = ItemBindObserver(kind = 0, source = this, target = viewHolder)
        // Observation ends with the holder's lifecycle owner. Values arrive through bindItem.
        viewModel.itemsLiveData.observe(getLifecycleOwner(viewHolder), newO)
        observer = newO
    }

    abstract fun bindItem(viewHolder: ItemHolder, value: V?)
}
