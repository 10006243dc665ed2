/*
 * Draws a colored strip at one edge of each run of RecyclerView items whose view type equals
 * groupId. getItemOffsets reserves dividerSize pixels above the first item of a run (START) or
 * below its last item (END). onDraw then paints a rectangle into that reserved space. Both methods
 * find run edges by comparing adapter view types of neighbouring positions, and they use the same
 * test, so strips land only where space was made for them.
 */
package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * groupId is matched against adapter view types, not a separate grouping key; color only seeds the
 * paint and is not stored.
 */
class GroupDividerDecoration(
    private val dividerSize: Int,
    color: Int,
    private val groupId: Int,
    private val dividerGravity: DividerGravity = DividerGravity.START,
    private val startInset: Int = 0,
    private val endInset: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * One Paint is built here and reused for every strip, using Paint's default fill style.
     */
    private val paint = Paint().apply { this.color = color }
    /**
     * Scratch rectangle reused for every child in onDraw, so no Rect is allocated per draw; each
     * iteration overwrites it before use.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val groupId =
            if (parent.layoutManager != null) parent.layoutManager!!.getItemViewType(view) else null
        // Only views with a known adapter position (not -1) whose view type equals groupId get an
        // offset; all other views leave outRect as passed in.
        if (itemPosition != -1 && groupId != null && groupId == this.groupId) {
            val adapter = parent.adapter ?: return
            when (dividerGravity) {
                DividerGravity.START -> {
                    // Example: view types [1, 2, 2] with groupId 2 give position 1 a top offset of
                    // dividerSize and position 2 none, since its predecessor shares the type;
                    // position 0 never gets one, so no strip sits above the list's first item.
                    val top = if (itemPosition > 0 && adapter.getItemViewType(itemPosition - 1) != groupId) {
                        dividerSize
                    } else {
                        0
                    }
                    outRect.set(0, top, 0, 0)
                }
                DividerGravity.END -> {
                    // Mirror of START: only the last item of a run gets a bottom offset, and the
                    // list's final item is skipped so no strip trails the list.
                    val bottom = if (itemPosition != adapter.itemCount - 1 && adapter.getItemViewType(
                            itemPosition + 1
                        ) != groupId
                    ) {
                        dividerSize
                    } else {
                        0
                    }
                    outRect.set(0, 0, 0, bottom)
                }
            }
        }
    }

    /**
     * Paints beneath the item views, inside the gaps that getItemOffsets reserved.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        if (childCount <= 0) return
        for (childIndex in 0 until childCount) {
            val child = parent.getChildAt(childIndex)
            // Uses the holder's view type, the same value getItemOffsets compares with groupId.
            val viewGroupId = parent.layoutManager!!.getItemViewType(child)
            if (viewGroupId == groupId) {
                // Decorated bounds include the offsets added in getItemOffsets, so the strip can
                // be placed inside that reserved space.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val position = parent.getChildAdapterPosition(child)
                // Same edge test as getItemOffsets, so a strip is drawn only where space was
                // reserved.
                val shouldDraw = when (dividerGravity) {
                    DividerGravity.START -> position > 0 && adapter.getItemViewType(position - 1) != viewGroupId
                    DividerGravity.END -> position != adapter.itemCount - 1 && adapter.getItemViewType(
                        position + 1
                    ) != viewGroupId
                }
                if (shouldDraw) {
                    val top: Int
                    val bottom: Int
                    when (dividerGravity) {
                        DividerGravity.START -> {
                            // Example: with bounds.top 200 and dividerSize 2, the strip covers y
                            // 200 to 202, the gap above the item's content.
                            top = bounds.top
                            bottom = top + dividerSize
                        }
                        DividerGravity.END -> {
                            bottom = bounds.bottom
                            top = bottom - dividerSize
                        }
                    }
                    // Insets shrink the strip horizontally: a child spanning 0..1080 with
                    // startInset 16 and endInset 0 gives a strip from 16 to 1080.
                    bounds.set(
                        bounds.left + startInset,
                        top,
                        bounds.right - endInset,
                        bottom
                    )
                    canvas.drawRect(bounds, paint)
                }
            }
        }
    }

    /**
     * Chooses whether the strip sits above the first item of a run or below its last.
     */
    enum class DividerGravity { START, END }
}
