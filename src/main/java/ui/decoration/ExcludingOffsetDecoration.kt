/*
 * Pads items with fixed left and right offsets unless their view type appears in viewTypes.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExcludingOffsetDecoration(
    private val viewTypes: List<Int>,
    left: Int,
    right: Int,
) : RectOffsetDecoration(left, right = right) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewType = parent.layoutManager?.getItemViewType(view)
        // Skipping super leaves the outRect that RecyclerView already zeroed, so listed types get
        // no padding.
        if (viewType !in viewTypes) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
