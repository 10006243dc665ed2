/*
 * Pages whole groups rather than single rows, with each paged element being an `ExpandableGroup`.
 * `groupCount` is the differ's element count, while `itemCount` adds up the rows of every loaded
 * group. For loaded groups holding 2 and 3 rows, `itemCount` is 5 and `groupCount` is 2. The
 * differ's updates go to the callback object built with this list.
 */
package app.paging

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import app.dispatch.StringFormatter
import callbacks.VkAuthManager
import groups.ExpandableGroup
import groups.ExpandableList
import kotlinx.coroutines.Dispatchers

class ExpandableGroupList<T : ExpandableGroup> : ExpandableList() {

    val differ = AsyncPagingDataDiffer(
        GroupDiffCallback() as DiffUtil.ItemCallback<T>,
        VkAuthManager(this),
        Dispatchers.Main,
        Dispatchers.Default
    )

    // Total number of items across all loaded groups.
    override val itemCount: Int
        get() {
            // A new snapshot is taken and every group summed on each read, so the cost grows with
            // the number of loaded groups.
            return differ.snapshot().items.sumOf { it.itemCount }
        }

    /**
     * A null at the position raises a NullPointerException with a message built from the position.
     */
    override fun getGroup(position: Int): ExpandableGroup {
        val item = differ.getItem(position)
        return item as ExpandableGroup? ?: throw NullPointerException(
            StringFormatter.appendInt(
                position,
                "No group for position "
            )
        )
    }

    override val groupCount: Int
        get() {
            return differ.itemCount
        }

    /**
     * Only loaded groups are searched, matched by equality. The result is -1 if the group is not
     * found.
     */
    override fun indexOfGroup(item: ExpandableGroup): Int {
        return differ.snapshot().items.indexOf(item)
    }

}
