/*
 * Shows a list of groups either in full or collapsed to the first group plus a trailing show-more
 * item. The expanded flag decides every result of the position lookup p, the count q and the index
 * lookup s. Flipping it changes all three together.
 */
package app.resume.groups

import C9.d_2
import C9.j_2
import app.vacancy.ui.ShowMoreItem
import kotlin.math.min

class ResumeGroupPagerAdapter(
    private val extraGroup: ShowMoreItem,
    private val groups: ArrayList<d_2>
) : j_2() {
    val initialCount = 1

    init {
        extraGroup.dataHolder = this
    }

    /**
     * A list with zero or one group starts expanded, because collapsing it would hide nothing.
     */
    var expanded: Boolean = groups.size <= initialCount

    // While collapsed, only the first groups are shown, followed by the "show more" group
    override fun p(pos: Int): d_2 {
        if (expanded) {
            return groups[pos]
        }
        if (pos < initialCount) {
            return groups[pos]
        }
        if (pos == initialCount) {
            return extraGroup
        }
        throw IllegalArgumentException(
            "Couldn't find group. Required position is $pos, group count: ${q()}"
        )
    }

    override fun q(): Int {
        return if (expanded) {
            groups.size
        } else {
            // Collapsed with three groups: min(1, 3) + 1 = 2. Positions 0 and 1 are valid, and
            // p(2) throws.
            min(initialCount, groups.size) + 1
        }
    }

    /**
     * The show-more item reports position initialCount. Any other group gets its index in the full
     * list, and a group that is not in the list gets -1.
     */
    override fun s(group: d_2): Int {
        if (group == extraGroup) {
            return initialCount
        }
        return groups.indexOf(group)
    }
}
