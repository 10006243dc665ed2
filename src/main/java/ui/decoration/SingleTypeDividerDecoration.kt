/*
 * Separates runs of adjacent items of one view type with colored strips of the given height.
 * getItemOffsets reserves space based on adapter neighbours. onDraw paints strips at the decorated
 * top and bottom edges, judging neighbours by the adjacent attached children by index. drawTop and
 * drawBottom control the outer edges of a run, and the Paint and Rect are shared across draws.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration for dividers of one viewType.
 * Groups adjacent items of the same viewType with dividers above and below.
 */
class SingleTypeDividerDecoration @JvmOverloads constructor(
    private val height: Int,
    color: Int,
    private val viewType: Int = R.layout.item_selection_header,
    private val inset: Int,
    private val drawTop: Boolean = true,
    private val drawBottom: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply { this.color = color }
    private val bounds: Rect = Rect()

    /**
     * A null type, from a missing layout manager or an out-of-range neighbour, never matches.
     */
    private fun matchesViewType(viewType: Int?): Boolean = viewType != null && viewType == this.viewType

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.layoutManager?.getItemViewType(view)

        // Items with no adapter position, or of another view type, keep RecyclerView's zeroed
        // offsets.
        if (position == RecyclerView.NO_POSITION || !matchesViewType(viewType)) return
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // takeIf drops positions outside the adapter, so the first and last items get a null
        // neighbour type.
        val nextViewType = (position + 1).takeIf { it in 0 until itemCount }
            ?.let { adapter.getItemViewType(it) }

        val previousViewType = (position - 1).takeIf { it in 0 until itemCount }
            ?.let { adapter.getItemViewType(it) }

        // Example with drawTop false and a run at positions 2 to 4: position 2 gets top 0, while
        // positions 3 and 4 get top height, so consecutive members are separated by one height.
        val top = if (matchesViewType(previousViewType) || drawTop) height else 0
        // Only the last member of a run reserves bottom space, and only when drawBottom is true.
        val bottom = if (matchesViewType(nextViewType) || !drawBottom) 0 else height
        outRect.set(0, top, 0, bottom)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = parent.childCount

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewType = layoutManager.getItemViewType(child)

            if (matchesViewType(viewType)) {
                if (drawTop || i - 1 >= 0 && matchesViewType(
                        layoutManager.getItemViewType(
                            parent.getChildAt(i - 1)
                        )
                    )
                ) {
                    // The decorated top includes the reserved top space, so the strip fills it
                    // from its outer edge; inset trims both sides equally.
                    val top = layoutManager.getDecoratedTop(child)
                    bounds.set(
                        layoutManager.getDecoratedLeft(child) + inset,
                        top,
                        layoutManager.getDecoratedRight(child) - inset,
                        top + height,
                    )
                    canvas.drawRect(bounds, paint)
                }

                // Draw bottom divider if next item is not same type
                if (drawBottom && (i + 1 >= childCount || !matchesViewType(
                        layoutManager.getItemViewType(
                            parent.getChildAt(i + 1)
                        )
                    ))
                ) {
                    // The decorated bottom includes the reserved bottom space, so the strip covers
                    // its last height pixels.
                    val bottom = layoutManager.getDecoratedBottom(child)
                    bounds.set(
                        layoutManager.getDecoratedLeft(child) + inset,
                        bottom - height,
                        layoutManager.getDecoratedRight(child) - inset,
                        bottom
                    )
                    canvas.drawRect(bounds, paint)
                }
            }
        }
    }
}
