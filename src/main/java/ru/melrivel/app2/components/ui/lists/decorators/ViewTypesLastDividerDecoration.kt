package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

/**
 * @property dividerHeight divider height
 * @property dividerColor divider color
 * @property viewTypes list of view types that will divided
 * @property leftInset left offset
 * @property rightInset right offset
 */
class ViewTypesLastDividerDecoration(
    private val dividerHeight: Int,
    @ColorInt dividerColor: Int,
    private val viewTypes: List<Int>,
    private val leftInset: Int = 0,
    private val rightInset: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    private val bounds = Rect()

    /**
     * Reserves dividerHeight under a matching item only when its position equals the count of
     * items in the adapter minus one.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemViewType = parent.layoutManager?.getItemViewType(view)
        if (adapterPosition == NO_POSITION || !viewTypes.contains(itemViewType)) return
        outRect.set(
            0,
            0,
            0,
            if (adapterPosition == state.itemCount - 1) {
                dividerHeight
            } else {
                0
            }
        )
    }

    /**
     * Draws a divider for the matching child at that same position, so a single item gets one too.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            val viewType = parent.layoutManager?.getItemViewType(it)
            if (viewTypes.contains(viewType)) {
                val adapterPosition = parent.getChildAdapterPosition(it)
                if (adapterPosition != NO_POSITION && adapterPosition == state.itemCount - 1) {
                    // Decorated bounds include the reserved bottom strip, so the line is placed
                    // against the bottom edge of those bounds.
                    parent.getDecoratedBoundsWithMargins(it, bounds)
                    bounds.set(
                        bounds.left + leftInset,
                        bounds.bottom - dividerHeight,
                        bounds.right - rightInset,
                        bounds.bottom
                    )
                    canvas.drawRect(bounds, paint)
                }
            }
        }
    }

}
