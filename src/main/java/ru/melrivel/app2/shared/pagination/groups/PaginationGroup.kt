/*
 * Adapts paged Groupie items into one Groupie group, so a Paging data source can sit inside a
 * Groupie adapter. An AsyncPagingDataDiffer holds the pages, diffs each new list on the worker
 * dispatcher and reports the changes through its update callback. That callback forwards each
 * change to the single registered GroupDataObserver, with this group as the source. Item count,
 * item lookup and listeners all delegate to the same differ.
 */
package ru.melrivel.app2.shared.pagination.groups

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PaginationGroup<T : Item<*>>(
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : Group {

    /**
     * Equality uses Groupie's own Item comparisons, so identity and content rules follow each item
     * type's implementation.
     */
    private val pagingDiffer = AsyncPagingDataDiffer<T>(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = newItem.isSameAs(oldItem)
            override fun areContentsTheSame(oldItem: T, newItem: T) =
                newItem.hasSameContentAs(oldItem)
        },
        updateCallback = object : ListUpdateCallback {
            // Each forwarded change names this group so the adapter can offset positions by the
            // group's place. When no observer is registered, changes are dropped silently.
            override fun onInserted(position: Int, count: Int) {
                dataObserver?.onItemRangeInserted(this@PaginationGroup, position, count)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                dataObserver?.onItemRangeChanged(this@PaginationGroup, position, count, payload)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                dataObserver?.onItemMoved(this@PaginationGroup, fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                dataObserver?.onItemRangeRemoved(this@PaginationGroup, position, count)
            }
        },
        mainDispatcher,
        workerDispatcher
    )

    /**
     * Holds at most one observer, and registering another replaces the first.
     */
    var dataObserver: GroupDataObserver? = null

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        dataObserver = groupDataObserver
    }

    /**
     * Clears the stored observer whatever argument is passed.
     */
    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        dataObserver = null
    }

    /**
     * Matches by the items' equals and returns -1 when the item is not among the loaded items.
     */
    override fun getPosition(item: Item<*>): Int =
        pagingDiffer.snapshot().items.indexOf(item)

    /**
     * A null from the differ, such as a placeholder slot, becomes a NullPointerException. Reading
     * through the differ also gives Paging the access hint it uses to load nearby pages.
     */
    override fun getItem(position: Int): Item<*> =
        pagingDiffer.loadStateFlow
            .let { pagingDiffer.getItem(position) ?: throw NullPointerException("No group for position $position") }

    override fun getItemCount(): Int = pagingDiffer.itemCount

    /**
     * The differ collects the data in the lifecycle's coroutine scope, so collection stops when
     * that lifecycle is destroyed.
     */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        pagingDiffer.submitData(lifecycle, pagingData)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        pagingDiffer.addLoadStateListener(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        pagingDiffer.removeLoadStateListener(listener)
    }

    fun addPageUpdateListener(listener: () -> Unit) {
        pagingDiffer.addOnPagesUpdatedListener(listener)
    }

    fun removePageUpdateListener(listener: () -> Unit) {
        pagingDiffer.removeOnPagesUpdatedListener(listener)
    }

    /**
     * Asks the current data source to reload from scratch. Results arrive as a new diff through
     * the same callbacks.
     */
    fun refresh() {
        pagingDiffer.refresh()
    }

    fun snapshot(): ItemSnapshotList<T> {
        return pagingDiffer.snapshot()
    }

}
