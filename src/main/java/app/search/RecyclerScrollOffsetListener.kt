/*
 * On every scroll, reports the first visible adapter position and how far that item's outer edge
 * sits from the list's start edge, so a caller can keep or restore a scroll position.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollOffsetListener(
    val callback: (PositionOffset) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager or a subclass of
        // it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // An empty list gives NO_POSITION here, no view is found, and the offset falls back to 0.
        val itemView = layoutManager.findViewByPosition(firstVisiblePosition)
        // Offset of the first visible item from the list's start edge, including margin and padding
        val scrollOffset = itemView?.let {
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                it.left - ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                        (if (recyclerView.clipChildren) recyclerView.paddingLeft else 0)
            } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                if (layoutManager.reverseLayout) {
                    // Reversed vertical lists measure from the bottom edge instead.
                    recyclerView.height - it.bottom -
                            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) -
                            (if (recyclerView.clipChildren) recyclerView.paddingBottom else 0)
                } else {
                    // Example: top 40, topMargin 8 and paddingTop 16 with clipChildren set give an
                    // offset of 16.
                    it.top - ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                            (if (recyclerView.clipChildren) recyclerView.paddingTop else 0)
                }
            } else {
                0
            }
        } ?: 0

        callback.invoke(PositionOffset(firstVisiblePosition, scrollOffset))
    }
}
