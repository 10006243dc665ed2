/*
 * Draws filled bars in dividerColor above and below items of one view type and reserves room for
 * them through item offsets. getItemOffsets decides each item's top and bottom space from its
 * adapter neighbours, while onDraw decides what to paint from neighbouring attached children in
 * child order, painting into that reserved space. The single Paint and Rect fields are shared by
 * every draw call, and the Rect is overwritten before each bar.
 */
package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

/**
 * Adds a divider above first item and under last item with passed [viewType]
 * @property dividerHeight divider height. Top and bottom dividerHeight are added around grouped items
 * @property dividerColor divider color
 * @property viewType view type that will grouped by first and last item
 */
class GroupRowDecoration(
    private val dividerHeight: Int,
    @ColorInt dividerColor: Int,
    private val viewType: Int,
    private val drawTopDivider: Boolean = true,
    private val drawBottomDivider: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemViewType = parent.layoutManager?.getItemViewType(view)
        if (adapterPosition == NO_POSITION || !isViewType(itemViewType)) return
        val itemCount = parent.adapter?.itemCount ?: return
        // Neighbours outside 0 until itemCount become null, which isViewType treats as
        // non-matching, so the ends of the list count as run edges.
        val nextItemViewType = if (adapterPosition + 1 in 0 until itemCount) {
            parent.adapter?.getItemViewType(adapterPosition + 1)
        } else {
            null
        }
        val previousItemViewType = if (adapterPosition - 1 in 0 until itemCount) {
            parent.adapter?.getItemViewType(adapterPosition - 1)
        } else { null }
        // Every matching item gets a top band except the first of a run when drawTopDivider is
        // false, and only the last of a run gets a bottom band. Example with dividerHeight 2,
        // drawTopDivider false and types A, A, B where A matches: item 0 gets top 0 and bottom 0,
        // and item 1 gets top 2 and bottom 2.
        outRect.set(
            0,
            if (isViewType(previousItemViewType)) dividerHeight else if (drawTopDivider) dividerHeight else 0,
            0,
            if (isViewType(nextItemViewType) || !drawBottomDivider) 0 else dividerHeight
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = parent.childCount
        for (i in 0 until parent.childCount) {
            val itemView = parent.getChildAt(i)
            if (isViewType(layoutManager.getItemViewType(itemView))) {
                // A missing child before i counts as non-matching, so the top bar is skipped only
                // for the start of a run while drawTopDivider is false.
                val topDividerHidden =
                    (!drawTopDivider && (i - 1 < 0 || !isViewType(layoutManager.getItemViewType(parent.getChildAt(i -1)))))
                if (!topDividerHidden) {
                    bounds.set(
                        itemView.left,
                        itemView.top - dividerHeight,
                        itemView.right,
                        itemView.top
                    )
                    canvas.drawRect(bounds, paint)
                }
                if (drawBottomDivider && (i + 1 >= childCount || !isViewType(layoutManager.getItemViewType(parent.getChildAt(i + 1))))) {
                    bounds.set(
                        itemView.left,
                        itemView.bottom,
                        itemView.right,
                        itemView.bottom + dividerHeight
                    )
                    canvas.drawRect(bounds, paint)
                }
            }
        }
    }

    private fun isViewType(viewType: Int?) = viewType != null && viewType == this.viewType
}
