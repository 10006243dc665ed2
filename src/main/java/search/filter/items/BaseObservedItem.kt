/*
 * Base for filter list items that mirror a view model's itemsLiveData into their views. bind first
 * removes any observer left from an earlier bind. It then registers a new ItemBindObserver under
 * the holder's lifecycle owner, so each later value reaches bindItem together with that holder.
 * Subclasses provide the view model and bindItem.
 */
package search.filter.items

import filteritems.FilterItemViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import com.xwray.groupie.GroupieViewHolder

abstract class BaseObservedItem<V, VM : FilterItemViewModel<V>> : BaseVMItem<VM> {
    /**
     * Holds the observer from the latest bind so that the next bind can remove it from
     * itemsLiveData before adding another; without this, a rebound item would keep updating
     * through stale observers.
     */
    var observer: ItemBindObserver? = null
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val o = observer
        if (o != null) {
            getViewModel().itemsLiveData.removeObserver(o)
        }
        // With kind 0, the observer calls this item's bindItem with this holder for every value it
        // receives.
        val newO = ItemBindObserver(kind = 0, source = this, target = viewHolder)
        getViewModel().itemsLiveData.observe(getLifecycleOwner(viewHolder), newO)
        observer = newO
    }

    /** The lifecycle owner that bind gave this holder. */
    protected fun getLifecycleOwner(viewHolder: GroupieViewHolder): LifecycleOwner = lifecycleOwners.getValue(viewHolder.hashCode())

    abstract fun bindItem(viewHolder: GroupieViewHolder, value: V?)

    /** The item's view model, made in the item's scope and kept in its store. */
    @OptIn(KoinInternalApi::class)
    inline fun <reified T : ViewModel> itemViewModel() = lazy {
        ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, T::class, null, null, scope = scope)).get(T::class.java)
    }
}
