package paging

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.xwray.groupie.Item
import com.xwray.groupie.Section

/**
 * A Groupie group over paging 3's [PagingData]: it shows the items its differ holds, follows the
 * pages as they load, and asks for more around each item the adapter shows.
 */
class PagingDataAdapter<T : Item<*>> : Section() {

    private val differ: AsyncPagingDataDiffer<T> = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.isSameAs(newItem)
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem.hasSameContentAs(newItem)
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = refresh()
            override fun onRemoved(position: Int, count: Int) = refresh()
            override fun onMoved(fromPosition: Int, toPosition: Int) = refresh()
            override fun onChanged(position: Int, count: Int, payload: Any?) = refresh()
        }
    )

    fun submitData(lifecycle: Lifecycle, data: PagingData<T>) = differ.submitData(lifecycle, data)

    /** Follows the load states (refresh, append) of the pages. */
    fun addListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    override fun getItem(position: Int): Item<*> {
        // Reading the differ's item is paging's access hint: it loads the pages near it.
        if (position < differ.itemCount) differ.getItem(position)
        return super.getItem(position)
    }

    private fun refresh() {
        update(differ.snapshot().items)
    }
}
