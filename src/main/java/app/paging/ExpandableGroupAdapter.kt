/*
 * Holds a paged list of `ListItem`s in an `AsyncPagedListDiffer` and presents it as one group.
 * Changes the differ computes between list versions are reported to a single `listener`, with this
 * adapter as the source. The class also receives change events from child groups inside its list:
 * each one is re-reported at that child's index in the current list. Events are dropped while no
 * observer is set, and child events are dropped when the child is not in the list.
 */
package app.paging

import androidx.paging.AsyncPagedListDiffer
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.banner.items.SubwayLineItem
import groups.ExpandableGroup
import groups.ItemChangeNotifier
import groups.ListItem
import markers.StabilityMarker

@StabilityMarker
class ExpandableGroupAdapter<T : ListItem<*>> : ExpandableGroup, ItemChangeNotifier {
    /**
     * There is only one observer. `setGroupDataObserver` replaces it and `clearGroupDataObserver`
     * sets it to null whatever argument is passed.
     */
    var listener: ItemChangeNotifier? = null

    // List changes computed by the differ are reported to the observer with this group as source.
    val differ = AsyncPagedListDiffer(
        object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                listener?.onGroupRangeChanged(this@ExpandableGroupAdapter, position, count)
            }

            override fun onInserted(position: Int, count: Int) {
                listener?.onGroupInserted(this@ExpandableGroupAdapter, position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                listener?.onGroupMoved(this@ExpandableGroupAdapter, fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                listener?.onGroupRemoved(this@ExpandableGroupAdapter, position, count)
            }
        },
        AsyncDifferConfig.Builder(GroupItemDiffCallback() as DiffUtil.ItemCallback<T>).build()
    )

    override val itemCount: Int
        get() {
            return differ.itemCount
        }

    /**
     * Finds the group by `indexOf` (equality) in the current snapshot. It returns -1 when nothing
     * has been submitted yet or the group is absent.
     */
    fun indexOfChildGroup(group: ExpandableGroup?): Int {
        val snapshot = differ.currentList ?: return -1
        return snapshot.indexOf(group)
    }

    override fun indexOfItem(item: SubwayLineItem): Int {
        val snapshot = differ.currentList ?: return -1
        return snapshot.indexOf(item)
    }

    override fun setGroupDataObserver(groupDataObserver: ItemChangeNotifier) {
        listener = groupDataObserver
    }

    override fun clearGroupDataObserver(groupDataObserver: ItemChangeNotifier?) {
        listener = null
    }

    /**
     * Before returning, each item fetched is given this adapter as its `owner`. A null from the
     * differ, such as an unloaded placeholder, ends in a NullPointerException at the `!!`.
     */
    override fun getItem(position: Int): ListItem<*> {
        val item = differ.getItem(position) as ListItem<*>?
        item!!.owner = this
        return item
    }

    /**
     * The child's own `position` is not used. A child at index 2 that inserts 3 rows is reported
     * as (this, 2, 3).
     */
    override fun onGroupInserted(group: ExpandableGroup, position: Int, count: Int) {
        val index = indexOfChildGroup(group)
        if (index >= 0) {
            listener?.onGroupInserted(this, index, count)
        }
    }

    /**
     * Same lookup-and-forward pattern as above: the child's position argument is replaced by its
     * index in this list.
     */
    override fun onGroupChanged(group: ExpandableGroup, position: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupChanged(this, index)
        }
    }

    override fun onGroupPayloadChanged(group: ExpandableGroup?, position: Int, payload: Any) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupPayloadChanged(this, index, payload)
        }
    }

    override fun onGroupRangeChanged(group: ExpandableGroup, position: Int, count: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupRangeChanged(this, index, count)
        }
    }

    override fun onGroupRangePayloadChanged(
        group: ExpandableGroup,
        position: Int,
        count: Int,
        payload: Any
    ) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupRangePayloadChanged(this, index, count, payload)
        }
    }

    override fun onGroupRemoved(group: ExpandableGroup, position: Int, count: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupRemoved(this, index, count)
        }
    }

    /**
     * `fromPosition` is replaced by the child's index, while `toPosition` is passed on unchanged.
     */
    override fun onGroupMoved(group: ExpandableGroup, fromPosition: Int, toPosition: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupMoved(this, index, toPosition)
        }
    }

    override fun onGroupItemChanged(group: ExpandableGroup, position: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupItemChanged(this, index)
        }
    }

    override fun onGroupItemRemoved(group: ExpandableGroup, position: Int) {
        val index = indexOfChildGroup(group = group)
        if (index >= 0) {
            listener?.onGroupItemRemoved(this, index)
        }
    }

    /**
     * This event carries no group, so it is forwarded without any index lookup.
     */
    override fun onAllChanged() {
        listener?.onAllChanged()
    }

    /**
     * Identity is decided by calling `isSameItem` on the new item with the old one as argument.
     * Contents are compared with `equals`. Both casts fail with ClassCastException for anything
     * that is not a `ListItem`.
     */
    class GroupItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldMessage = oldItem as ListItem<*>
            val newMessage = newItem as ListItem<*>
            return newMessage.isSameItem(oldMessage)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldMessage = oldItem as ListItem<*>
            val newMessage = newItem as ListItem<*>
            return newMessage.equals(oldMessage)
        }
    }
}
