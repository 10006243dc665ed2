/*
 * Handles a tap on an expandable group header: it toggles the group, turns the header's arrow and
 * reports the row position and the new expanded state.
 */
package adapters2

import android.view.View
import itembindings.ExpandableGroupItemBinding

class ExpandToggleClickListener(
    private val owner: ExpandableGroupItem,
    private val binding: ExpandableGroupItemBinding,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.expandableGroup?.onToggleExpanded()
        // This is read after the toggle, so the callback gets the new state. With no group set,
        // the toggle is skipped and this is false.
        val isExpanded = owner.expandableGroup?.isExpanded == true
        owner.animateArrow(binding, animate = true)
        owner.onToggled.invoke(position, isExpanded)
    }
}
