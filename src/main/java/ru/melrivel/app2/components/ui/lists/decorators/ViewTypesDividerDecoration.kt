/*
 * Reserves and paints a dividerHeight band above each item whose view type is in viewTypes,
 * skipping adapter position 0. getItemOffsets adds the band as a top offset, and onDraw paints it
 * at the top of each matching child's decorated bounds, narrowed by the side insets.
 */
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
class ViewTypesDividerDecoration(
    private val dividerHeight: Int,
    @ColorInt dividerColor: Int,
    private val viewTypes: List<Int>,
    private val leftInset: Int = 0,
    private val rightInset: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemViewType = parent.layoutManager?.getItemViewType(view)
        if (adapterPosition == NO_POSITION || !viewTypes.contains(itemViewType)) return
        // With dividerHeight 1, position 0 gets top 0 and position 5 gets top 1; the type of the
        // item above is never checked.
        outRect.set(0, if (adapterPosition == 0) 0 else dividerHeight, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            val viewType = parent.layoutManager?.getItemViewType(it)
            if (viewTypes.contains(viewType)) {
                val adapterPosition = parent.getChildAdapterPosition(it)
                if (adapterPosition != NO_POSITION && adapterPosition != 0) {
                    // These bounds include the offsets, so bounds.top is the top of the band
                    // reserved above; with right 100, leftInset 16 and rightInset 0 the bar spans
                    // 16 to 100.
                    parent.getDecoratedBoundsWithMargins(it, bounds)
                    bounds.set(
                        bounds.left + leftInset,
                        bounds.top,
                        bounds.right - rightInset,
                        bounds.top + dividerHeight
                    )
                    canvas.drawRect(bounds, paint)
                }
            }
        }
    }

}
