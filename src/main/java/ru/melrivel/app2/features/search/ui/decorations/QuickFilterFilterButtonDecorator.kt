/*
 * Shrinks and regrows a filter button as a horizontal RecyclerView scrolls. getItemOffsets leaves
 * a gap before adapter item 0 equal to the button's width range. On every draw pass, onDrawOver
 * reads how far item 0 still sits from the left edge and resizes the button to match. As item 0
 * scrolls left the button narrows to minWidth, and it widens back to maxWidth as item 0 returns.
 */
package ru.melrivel.app2.features.search.ui.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterFilterButton
import kotlin.math.min

class QuickFilterFilterButtonDecorator(
    private val filterButton: QuickFilterFilterButton,
    private val rightSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * For example, maxWidth 200 and minWidth 80 reserve a 120 px gap before the first item.
     */
    fun getFirstElementOffset(): Int {
        return filterButton.maxWidth - filterButton.minWidth
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
            getFirstElementOffset()
        } else {
            0
        }
        outRect.right = rightSpacing
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Child 0 is the first attached child. With no children nothing is resized.
        val topView = parent.getChildAt(0) ?: return

        // Once item 0 has scrolled out of the attached children, the distance is 0, which the
        // clamp below turns into minWidth.
        val parentScrolledDistance: Int = if (parent.getChildAdapterPosition(topView) == 0) {
            // The button's left and right margins are subtracted from the first item's left edge.
            // Params that are not MarginLayoutParams count as zero.
            topView.left - ((filterButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((filterButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        } else {
            0
        }

        setFilterButtonWidthByScroll(parentScrolledDistance)
    }

    /**
     * For example, with max 200 and min 80: a scroll of 150 gives 150, a scroll of 300 gives 200,
     * and a scroll of 30 or a negative value gives 80.
     */
    fun setFilterButtonWidthByScroll(scroll: Int) {
        // обрезаем ширину кнопки по скроллу, но не меньше минимальной
        filterButton.updateLayoutParams { width = min(scroll, filterButton.maxWidth).takeIf { it >= filterButton.minWidth }
                ?: filterButton.minWidth }
    }
}
