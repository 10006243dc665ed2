/*
 * Adds top spacing only to border views of one layout type. The spacing goes above the first item
 * and wherever a border directly follows a non-border item; other views get no offsets.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionSpacingItemDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    private val sideSpacing: Int = 0

    // view type of border views
    private val viewType: Int = R.layout.view_search_value_item_section_horizontal_border

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager, the method returns at once and sets no offsets.
        val viewType: Int = parent.layoutManager?.getItemViewType(view) ?: return

        if (viewType == this.viewType) {
            // Index of the item just before this one, which is -1 for the first item.
            val itemPosition = parent.getChildAdapterPosition(view) - 1

            // spacing above the first item and above a border that follows a non-border item
            val topSpacing = if (itemPosition < 0) spacing else itemPosition.takeIf { position ->
                position < (parent.adapter?.itemCount ?: 0) &&
                        this.viewType != parent.adapter?.getItemViewType(position) ?: 0
            }?.let { spacing } ?: 0

            // Example: view types [border, row, border, border] give spacing at positions 0 and 2,
            // and 0 at position 3.
            outRect.top = topSpacing
            // Both sides end up 0 here, because this branch runs only for border views.
            outRect.left = if (viewType == this.viewType) 0 else sideSpacing
            outRect.right = if (viewType == this.viewType) 0 else sideSpacing
        }
    }
}
