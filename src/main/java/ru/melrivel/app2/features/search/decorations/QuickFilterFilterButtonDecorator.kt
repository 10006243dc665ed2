/*
 * Resizes an external filter button as a horizontal quick-filter list scrolls. getItemOffsets
 * leaves a gap before item 0, and onDrawOver, which runs on every redraw, sets the button's width
 * from how far item 0 sits from the list start.
 */
package ru.melrivel.app2.features.search.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.annotation.Px
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterFilterButton

internal class QuickFilterFilterButtonDecorator(
    private val filterButton: QuickFilterFilterButton,
    @Px private val itemSpace: Int
) : RecyclerView.ItemDecoration() {

    private fun getFilterButtonMargins() =
        ((filterButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                ((filterButton.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

    /**
     * The gap before item 0 equals the extra width the button gains when fully expanded.
     */
    fun getFirstElementOffset() = filterButton.maxWidth - filterButton.minWidth

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        outRect.left = if (adapterPosition == 0) getFirstElementOffset() else 0
        outRect.right = itemSpace
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAt(0)?.let { firstVisibleView ->
            val isFirst = parent.getChildAdapterPosition(firstVisibleView) == 0
            // Once item 0 has scrolled out of view, the scroll is taken as 0, which the clamp
            // turns into minWidth.
            val scrollFromStart = if (isFirst) {
                val firstItemLeft = firstVisibleView.left
                firstItemLeft - getFilterButtonMargins()
            } else {
                0
            }

            setFilterButtonWidthByScroll(scrollFromStart)
        }
    }

    fun setFilterButtonWidthByScroll(scroll: Int) {
        // Clamps the scroll into [minWidth, maxWidth]. With min 40 and max 120, a scroll of 200
        // gives 120, 70 gives 70, and 10 gives 40.
        val width = min(scroll, filterButton.maxWidth)
            .takeIf { it >= filterButton.minWidth }
            ?: filterButton.minWidth

        filterButton.updateLayoutParams {
            this.width = width
        }
    }
}
