/*
 * Pads only items whose view type appears in viewTypes, using fixed offsets on all four sides.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IncludingOffsetDecoration @JvmOverloads constructor(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    private val viewTypes: List<Int>,
) : RectOffsetDecoration(left, top, right, bottom) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager the type is null and is never in the list, so no item gets
        // padding.
        val viewType = parent.layoutManager?.getItemViewType(view)
        if (viewType in viewTypes) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
