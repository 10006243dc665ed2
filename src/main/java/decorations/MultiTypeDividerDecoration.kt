/*
 * Reserves space below items of chosen adapter view types and paints a bar into that space. The
 * offset and the painting share one test of each item's type.
 */
package decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of the given thickness and colour under every item whose view type is in ids.
 */
class MultiTypeDividerDecoration(
    private val offset: Int,
    color: Int,
    private val ids: List<Int>
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = offset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDivider(child, parent)) {
                // The bar spans the child's width, from its bottom edge down by offset. For
                // example, a child ending at y=200 with offset 2 gets a bar from 200 to 202.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + offset).toFloat(), paint)
            }
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no divider. So does any view when the list has no
        // adapter, because null is never in ids.
        return position != RecyclerView.NO_POSITION && parent.adapter?.getItemViewType(position) in ids
    }
}
