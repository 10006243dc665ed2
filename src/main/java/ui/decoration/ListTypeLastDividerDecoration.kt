/*
 * Reserves offset pixels below the adapter's last item when its view type is listed, and paints a
 * colored strip there, trimmed by startInset and endInset. getItemOffsets and onDraw apply the
 * same type and position checks. The Paint and Rect are created once and reused.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider below a matching item whose adapter position is the adapter's last one.
 */
class ListTypeLastDividerDecoration @JvmOverloads constructor(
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
        // Items without an adapter position, such as ones being removed, and items of unlisted
        // types keep the zeroed outRect that RecyclerView passes in.
        if (adapterPosition == RecyclerView.NO_POSITION || viewType !in viewTypes) return

        // Compares an adapter position with the adapter's item count, so only the last item matches.
        val bottom = if (adapterPosition == state.itemCount - 1) offset else 0
        outRect.set(0, 0, 0, bottom)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val viewType = parent.layoutManager?.getItemViewType(child)
            if (viewType !in viewTypes) {
                return@forEach
            }

            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                return@forEach
            }

            // Same item-count comparison as getItemOffsets, keeping drawing and reserved space in
            // step.
            if (position != state.itemCount - 1) {
                return@forEach
            }

            // These bounds include the bottom space reserved in getItemOffsets, so bounds.bottom
            // is the outer edge of that space.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The insets trim the strip horizontally: a 400-pixel-wide child with insets of 16 and
            // 16 gives a 368-pixel strip.
            bounds.left += startInset
            bounds.right -= endInset
            bounds.top = bounds.bottom
            bounds.bottom = bounds.bottom.minus(offset)

            canvas.drawRect(bounds, paint)
        }
    }
}
