/*
 * Groupie nested group that shows only the first collapsedChildCount children followed by a
 * show-more group, or all children once expanded. The constructor hands itself to showMoreGroup,
 * and onToggleExpanded flips the state and notifies the adapter about the difference in item
 * counts.
 */
package ru.melrivel.app2.shared.list.groups

import com.xwray.groupie.Group
import com.xwray.groupie.NestedGroup

class ShowMoreExpandableGroup(
    private val showMoreGroup: ShowMoreGroup,
    private val child: List<Group>,
    private val collapsedChildCount: Int
) : NestedGroup() {

    /**
     * Starts expanded when nothing would be hidden, e.g. 3 children with a limit of 5.
     */
    private var expanded = child.size <= collapsedChildCount

    init {
        require(collapsedChildCount >= 0) {
            "childCountWhenCollapsed must be positive number, now: $collapsedChildCount"
        }
        showMoreGroup.setShowMoreExpandableGroup(this)
    }

    // When collapsed, the "show more" group follows the visible children
    override fun getGroupCount(): Int =
        if (expanded) {
            child.size
        } else {
            minOf(collapsedChildCount, child.size) + 1
        }

    override fun getGroup(position: Int): Group =
        if (expanded) {
            child[position]

        } else {
            if (position < collapsedChildCount) {
                child[position]

            } else if (position == collapsedChildCount) {
                showMoreGroup

            } else {
                throw IllegalArgumentException("Couldn't find group. Required position is $position, group count: ${getGroupCount()}")
            }
        }


    override fun getPosition(group: Group): Int =
        if (group == showMoreGroup) {
            collapsedChildCount
        } else {
            child.indexOf(group)
        }

    fun onToggleExpanded() {
        val formerItemCount = itemCount
        expanded = !expanded
        val newItemCount = itemCount

        if (formerItemCount == newItemCount) {
            // Equal counts occur with 3 single-item children and a limit of 2: collapsed is 2 plus
            // the show-more row, expanded is 3, so only row 2 is refreshed.
            notifyItemChanged(newItemCount - 1)

        } else if (formerItemCount > newItemCount) {
            // With 5 single-item children and a limit of 2, collapsing goes from 5 to 3 items,
            // removing 2 items starting at position 3.
            notifyItemRangeRemoved(newItemCount, formerItemCount - newItemCount)

        } else {
            // Expanding the same group from 3 to 5 items refreshes row 2, then inserts 2 items at
            // position 3.
            notifyItemChanged(formerItemCount - 1)
            notifyItemRangeInserted(formerItemCount, newItemCount - formerItemCount)
        }
    }
}
