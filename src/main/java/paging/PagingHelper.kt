package paging

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.xwray.groupie.Item
import com.xwray.groupie.Section

/**
 * A Groupie group over paging 3 [PagingData]: it shows the pages its [differ] has loaded, follows
 * their updates, and asks the differ for more around each item the adapter shows.
 */
class PagingHelper<T : Item<*>> : Section() {

    val differ: AsyncPagingDataDiffer<T> = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.isSameAs(newItem)
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem.hasSameContentAs(newItem)
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = showLoaded()
            override fun onRemoved(position: Int, count: Int) = showLoaded()
            override fun onMoved(fromPosition: Int, toPosition: Int) = showLoaded()
            override fun onChanged(position: Int, count: Int, payload: Any?) = showLoaded()
        }
    )

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) = differ.submitData(lifecycle, pagingData)

    fun refresh() = differ.refresh()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    fun addPageUpdateListener(listener: () -> Unit) = differ.addOnPagesUpdatedListener(listener)

    fun removePageUpdateListener(listener: () -> Unit) = differ.removeOnPagesUpdatedListener(listener)

    override fun getItem(position: Int): Item<*> {
        // Reading through the differ tells the pager which item is shown, so it loads the next page.
        if (position < differ.itemCount) differ.getItem(position)
        return super.getItem(position)
    }

    private fun showLoaded() = update(differ.snapshot().items)
}
