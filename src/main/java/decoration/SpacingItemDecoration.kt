package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds the given space around the rows whose view type (their layout) is one of [viewTypes]. */
class SpacingItemDecoration(
    private val viewTypes: List<Int>,
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (parent.adapter?.getItemViewType(position) in viewTypes) outRect.set(left, top, right, bottom)
    }
}
