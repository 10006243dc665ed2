/*
 * Reserves a strip offset pixels tall above the adapter's first item when that item's view type is
 * listed, and fills the strip with the given color. getItemOffsets creates the gap and onDraw
 * paints into it, so both must pick the same item. The Paint and Rect are built once and reused on
 * every draw.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class ListTypeFirstDividerDecoration @JvmOverloads constructor(
    private val offset: Int,
    color: Int,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * The insets are fixed at zero, so the strip spans the full decorated width.
     */
    private val startInset = 0
    private val endInset = 0
    private val paint = Paint().apply {
        this.color = color
    }
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val viewType = parent.layoutManager?.getItemViewType(view)
        if (adapterPosition == RecyclerView.NO_POSITION || viewType !in viewTypes) return

        // With offset 8, position 0 gets top 8 and every later matching item gets 0.
        val top = if (adapterPosition == 0) offset else 0
        outRect.set(0, top, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val viewType = parent.layoutManager?.getItemViewType(child)
            if (viewType !in viewTypes) {
                return@forEach
            }

            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position != 0) {
                return@forEach
            }

            if (position != 0) {
                return@forEach
            }

            // The decorated bounds include the top space reserved in getItemOffsets, so top to top
            // + offset covers exactly that gap.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            bounds.left += startInset
            bounds.right -= endInset
            bounds.bottom = bounds.top + offset

            canvas.drawRect(bounds, paint)
        }
    }
}
