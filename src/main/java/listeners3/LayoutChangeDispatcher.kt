/*
 * Layout-change listener that, on each callback, either refreshes a subway fragment's list padding
 * or asks a view to re-apply window insets, chosen by targetType.
 */
package listeners3

import android.view.View
import android.view.View.OnLayoutChangeListener
import ru.melrivel.app2.features.search.ui.subwayradius.subway.SubwayFragment

// targetType 0: target is a SubwayFragment; any other value: target is a View
class LayoutChangeDispatcher(
    private val target: Any,
    private val targetType: Int,
) : OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = when (targetType) {
        // The casts are unchecked, so a target that does not match targetType throws
        // ClassCastException on the first layout change.
        0 -> (target as SubwayFragment).updateListPadding()
        else -> (target as View).requestApplyInsets()
    }
}
