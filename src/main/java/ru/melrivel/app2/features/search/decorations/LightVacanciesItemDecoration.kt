/*
 * Pads vacancy search result rows in a RecyclerView: every such row gets equal left and right
 * insets, and a row that begins a run of vacancy rows also gets a top inset. Rows of other view
 * types get no offsets from it.
 */
package ru.melrivel.app2.features.search.decorations

import android.graphics.Rect
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

import ru.melrivel.app2.R

internal class LightVacanciesItemDecoration(
    @Px private val firstItemTopInset: Int,
    @Px private val horizontalInset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // The view type is compared against a layout id, so the adapter must report that layout
        // resource as the vacancy row's view type. With no layout manager, nothing is set.
        if (layoutManager != null && layoutManager.getItemViewType(view) == ITEM_VIEW_TYPE) {
            outRect.top =
                if (isFirst(parent, parent.getChildAdapterPosition(view))) firstItemTopInset else 0
            outRect.left = horizontalInset
            outRect.right = horizontalInset
        }
    }

    /**
     * A row is first when its position is 0 or NO_POSITION, because -1 gives -2, or when the item
     * before it has another view type. For example, position 3 after a header at 2 gets the top
     * inset.
     */
    private fun isFirst(parent: RecyclerView, currentPosition: Int): Boolean {
        val previousPosition = currentPosition - 1
        return previousPosition < 0
                || (previousPosition < (parent.adapter?.itemCount ?: 0)
                && (parent.adapter?.getItemViewType(previousPosition) ?: 0) != ITEM_VIEW_TYPE)
    }

    companion object {
        @LayoutRes
        const val ITEM_VIEW_TYPE = R.layout.item_vacancy_search_result
    }
}
