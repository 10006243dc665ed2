/*
 * Reserves a strip offset pixels tall above every listed-type item except the one at adapter
 * position 0, and paints it in the given color with optional side insets. getItemOffsets and
 * onDraw skip the same items, so the painted strip lands in the reserved gap.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class ViewTypeListDecoration @JvmOverloads constructor(
    private val offset: Int,
    color: Int,
    private val startInset: Int = 0,
    private val endInset: Int = 0,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {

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

        // With offset 2, a matching item at position 0 gets top 0 and one at position 5 gets top
        // 2, whatever type precedes it.
        val top = if (adapterPosition == 0) 0 else offset
        outRect.set(0, top, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val viewType = parent.layoutManager?.getItemViewType(child)
            if (viewType !in viewTypes) return@forEach

            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == 0) return@forEach

            // The decorated bounds include the reserved top space, so top to top + offset is
            // exactly that gap.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            bounds.left += startInset
            bounds.right -= endInset
            bounds.bottom = bounds.top.plus(offset)

            canvas.drawRect(bounds, paint)
        }
    }
}
