/*
 * Spaces out runs of adjacent items of one view type along a LinearLayoutManager's axis. A run
 * gets startOffset before its first item, groupOffset between members and endOffset after its last
 * item.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleTypeSpacingDecoration @JvmOverloads constructor(
    private val viewType: Int,
    private val startOffset: Int = 0,
    private val endOffset: Int,
    private val groupOffset: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // GridLayoutManager extends LinearLayoutManager and passes this cast; other layout
        // managers, or a missing adapter, leave the offsets at zero.
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        val adapter = parent.adapter
        if (layoutManager == null || adapter == null) return

        val itemViewType = layoutManager.getItemViewType(view)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) return
        if (itemViewType != viewType) return

        // Out-of-range neighbours become null, which never equals viewType, so the ends of the
        // list count as run boundaries.
        val previousViewType = (adapterPosition - 1)
            .takeIf { it in 0 until adapter.itemCount }
            ?.let { adapter.getItemViewType(it) }
        val nextViewType = (adapterPosition + 1)
            .takeIf { it in 0 until adapter.itemCount }
            ?.let { adapter.getItemViewType(it) }
        val matchesPrevious = previousViewType == viewType
        val matchesNext = nextViewType == viewType

        // Vertical example with a run at positions 5 to 7, startOffset 16, groupOffset 4 and
        // endOffset 24: the tops are 16, 4 and 4, and the bottoms are 0, 0 and 24.
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(
                /* left = */ 0,
                /* top = */ if (matchesPrevious) groupOffset else startOffset,
                /* right = */ 0,
                /* bottom = */ if (matchesNext) 0 else endOffset
            )
        } else {
            // Horizontal lists put the same values on left and right instead of top and bottom.
            outRect.set(
                /* left = */ if (matchesPrevious) groupOffset else startOffset,
                /* top = */ 0,
                /* right = */ if (matchesNext) 0 else endOffset,
                /* bottom = */ 0
            )
        }
    }
}
