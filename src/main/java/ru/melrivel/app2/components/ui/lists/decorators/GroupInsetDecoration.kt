package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

/**
 * Add space to the first and last item in the group
 * @property viewType view type that will grouped by first and last item
 * @property outerTopOffset space above first item in group
 * @property bottomOffset space under last item in group
 * @property innerTopOffset space on top of item (without first) in group
 */
class GroupInsetDecoration(
    private val viewType: Int,
    private val outerTopOffset: Int = 0,
    private val bottomOffset: Int = 0,
    private val innerTopOffset: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Offsets apply along the scroll axis: "top" and "bottom" mean left and right for a horizontal
     * list.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only linear layouts are handled, because the orientation decides which sides get the
        // offsets; any other layout manager leaves the item with no offset.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter ?: return
        val itemViewType = layoutManager.getItemViewType(view)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == NO_POSITION || !isViewType(itemViewType)) return
        val itemCount = adapter.itemCount
        // Neighbours are read from the adapter, not from attached children, so a group edge is
        // found even when the neighbour is off screen; null at either end of the list counts as
        // "not in group".
        val prevItemViewType = if (adapterPosition - 1 in 0 until itemCount) adapter.getItemViewType(adapterPosition - 1) else null
        val nextItemViewType = if (adapterPosition + 1 in 0 until itemCount) adapter.getItemViewType(adapterPosition + 1) else null
        val prevIsGroup = isViewType(prevItemViewType)
        val nextIsGroup = isViewType(nextItemViewType)
        if (layoutManager.orientation == VERTICAL) {
            // Example for a group of three with outer 16, inner 8, bottom 24: tops are 16, 8, 8
            // and only the last item gets 24 below.
            outRect.set(
                0,
                if (prevIsGroup) innerTopOffset else outerTopOffset,
                0,
                if (nextIsGroup) 0 else bottomOffset
            )
        } else {
            outRect.set(
                if (prevIsGroup) innerTopOffset else outerTopOffset,
                0,
                if (nextIsGroup) 0 else bottomOffset,
                0
            )
        }
    }

    /**
     * Takes a nullable type so a missing neighbour can be passed straight in; null never matches.
     */
    private fun isViewType(viewType: Int?) = viewType != null && viewType == this.viewType
}
