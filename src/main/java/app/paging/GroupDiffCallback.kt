/*
 * Compares two groups row by row. They count as the same group only if their row counts match and
 * every pair at the same index `isSameAs`, and as having the same contents only if every pair
 * `hasSameContentAs`. Groups of 3 and 4 rows differ at once, without any row checks. Two empty
 * groups always match, because `all` over an empty range is true.
 */
package app.paging

import androidx.recyclerview.widget.DiffUtil
import com.xwray.groupie.ExpandableGroup

class GroupDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldGroup = oldItem as ExpandableGroup
        val newGroup = newItem as ExpandableGroup
        return if (oldGroup.itemCount == newGroup.itemCount) {
            (0..< oldGroup.itemCount).all { index ->
                oldGroup.getItem(index).isSameAs(newGroup.getItem(index))
            }
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldGroup = oldItem as ExpandableGroup
        val newGroup = newItem as ExpandableGroup
        return if (oldGroup.itemCount == newGroup.itemCount) {
            (0..< oldGroup.itemCount).all { index ->
                oldGroup.getItem(index).hasSameContentAs(newGroup.getItem(index))
            }
        } else {
            false
        }
    }
}
