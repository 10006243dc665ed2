/*
 * Reports, on every scroll, the first visible RecyclerView item and how far its leading edge sits
 * from the list's content edge. The result lets the caller restore the scroll later.
 */
package ru.melrivel.app2.components.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PositionOffsetScrollListener(
    private val onScroll: (PositionOffset) -> Unit
) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws if the layout manager is null or is not a LinearLayoutManager or a subclass of
        // it.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // This is the first visible item, which may be only partly visible. On an empty list it is
        // NO_POSITION, so the view below is null and the offset is 0.
        val firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val view =
            manager.findViewByPosition(firstCompletelyVisibleItemPosition)
        val offset = when (manager.orientation) {
            LinearLayoutManager.HORIZONTAL ->
                view?.run {
                    // For example, left 40, leftMargin 8, and clipChildren with paddingLeft 16
                    // give an offset of 40 - 8 - 16 = 16.
                    left - (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin.orZero() - if (recyclerView.clipChildren) recyclerView.paddingLeft else 0
                } ?: 0

            LinearLayoutManager.VERTICAL ->
                view?.run {
                    // With reversed layout the leading edge is the bottom, so the offset is
                    // measured from the RecyclerView's bottom edge.
                    if (manager.reverseLayout) {
                        recyclerView.height - bottom - (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero() -
                                if (recyclerView.clipChildren) recyclerView.paddingBottom else 0
                    } else {
                        top - (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero() -
                                if (recyclerView.clipChildren) recyclerView.paddingTop else 0
                    }
                } ?: 0

            else -> 0
        }
        onScroll(
            PositionOffset(
                firstCompletelyVisibleItemPosition,
                offset
            )
        )
    }
}
