package lists

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group

/**
 * An expandable group whose subclasses hear each toggle ([onExpanded], also on collapse) and read
 * the state as [expanded].
 */
open class SubwayRadiusSelection(header: Group) : ExpandableGroup(header) {

    val expanded: Boolean get() = isExpanded

    override fun onToggleExpanded() {
        super.onToggleExpanded()
        onExpanded()
    }

    open fun onExpanded() {}
}
