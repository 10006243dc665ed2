/*
 * Presents a Paging 3 stream of `ListItem`s as a single group. Diffs are computed on
 * `Dispatchers.Default` and applied on `Dispatchers.Main`. Callers submit `PagingData` tied to a
 * lifecycle and may register load-state listeners. `itemCount`, `getItem` and `indexOfItem` read
 * what the differ currently presents. List updates go to the callback object built with this
 * group; `observer` holds whatever notifier was set last.
 */
package app.paging

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import app.banner.items.SubwayLineItem
import app.compose.input.AutoresponseDeleteUseCase
import app.dispatch.StringFormatter
import groups.ExpandableGroup
import groups.ItemChangeNotifier
import groups.ListItem
import kotlinx.coroutines.Dispatchers

class ExpandableGroupDiffer<T : ListItem<*>> : ExpandableGroup {
    var observer: ItemChangeNotifier? = null

    /**
     * The Any-typed `ItemDiffCallback` is cast to fit `T`, so rows are matched with `isSameItem`
     * and `isContentsEqual`.
     */
    val differ = AsyncPagingDataDiffer(
        ItemDiffCallback() as DiffUtil.ItemCallback<T>,
        AutoresponseDeleteUseCase(
            this
        ),
        Dispatchers.Main,
        Dispatchers.Default
    )

    override val itemCount: Int
        get() {
            return differ.itemCount
        }

    fun refresh() {
        differ.c()
    }

    /**
     * The search runs over a fresh snapshot of the loaded items and returns -1 if the item is not
     * among them.
     */
    override fun indexOfItem(item: SubwayLineItem): Int {
        return differ.snapshot().items.indexOf(item)
    }

    override fun setGroupDataObserver(groupDataObserver: ItemChangeNotifier) {
        observer = groupDataObserver
    }

    override fun clearGroupDataObserver(groupDataObserver: ItemChangeNotifier?) {
        observer = null
    }

    /**
     * A null at the position, for example one not yet loaded, raises a NullPointerException whose
     * message is built by `StringFormatter.appendInt` from the position.
     */
    override fun getItem(position: Int): ListItem<*> {
        val item = differ.getItem(position)
        return item as ListItem<*>? ?: throw NullPointerException(
            StringFormatter.appendInt(
                position,
                "No group for position "
            )
        )
    }

    /**
     * Removal only works when the same function instance that was added is passed.
     */
    fun removeListener(listener: (CombinedLoadStates) -> Unit) {
        differ.removeLoadStateListener(listener)
    }

    /**
     * This unregisters from the differ's pages-updated callbacks, not from its load-state
     * listeners.
     */
    fun removeLoadStateListener(listener: () -> Unit) {
        differ.removeOnPagesUpdatedListener(listener)
    }

    fun addListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    /**
     * The differ collects `pagingData` within the lifecycle's scope, and a later call replaces the
     * earlier stream.
     */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        differ.submitData(lifecycle, pagingData)
    }
}
